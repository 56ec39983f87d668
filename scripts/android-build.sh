#!/usr/bin/env bash
# The Android part of the Maven build (generate-sources): puts the AAR libraries' classes on the
# class path, writes R for each library, and has aapt make the app's R and resource APK for
# Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

# 1. Each AAR's classes.jar, unpacked into target/classes.
# 2. R for each library, its ids renumbered into a range of its own (R.txt may list them as 0x0).
n=0
for aar in "$target"/aars/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aars/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    n=$((n + 1))
    [ -s "$dir/R.txt" ] || continue
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    out="$target/generated-sources/r/${package//.//}"
    mkdir -p "$out"
    awk -v pkg="$package" -v base=$((0x7e000000 + n * 0x10000)) '
        { rows[$2] = rows[$2] "\n" $0 }
        END {
            print "package " pkg ";\n\npublic final class R {"
            k = 0
            for (type in rows) {
                print "    public static final class " type " {"
                split(substr(rows[type], 2), lines, "\n")
                for (i = 1; i in lines; i++) {
                    split(lines[i], f, " ")
                    if (f[1] == "int[]") {
                        value = lines[i]; sub(/^[^{]*/, "", value)
                        print "        public static int[] " f[3] " = " value ";"
                    } else if (type == "styleable") {
                        print "        public static int " f[3] " = " f[4] ";"
                    } else {
                        printf "        public static int %s = 0x%x;\n", f[3], base + k++
                    }
                }
                print "    }"
            }
            print "}"
        }' "$dir/R.txt" > "$out/R.java"
done

# 3. The app: R and the resource APK, then Robolectric's test_config.
aapt package -f -m -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/resources.ap_" --auto-add-overlay
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONFIG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=chom.arikui.waffle.gpspra1
CONFIG
