/*
 * Loads the city list for each of 47 prefectures from Shift_JIS CSV assets into
 * CommonActivity.cityDataMap, run as an RxJava Completable source. Files are numbered 01 to 47,
 * and each file's list is stored under its 0-based index. Rows that are short or have unparsable
 * coordinates are dropped. When every file is read, the emitter completes; the first IOException
 * emits an error and stops the loop, leaving the lists stored so far in the map.
 */
package app.itinerary;

import android.content.res.AssetManager;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import chom.arikui.waffle.gpspra1.CommonActivity;

public class CityDataLoader implements io.reactivex.rxjava3.core.CompletableOnSubscribe {

    /**
     * Used only to reach the asset manager.
     */
    public final CommonActivity activity;

    public CityDataLoader(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.CompletableEmitter callback) {
        AssetManager assetManager = activity.getResources().getAssets();
        // Index i runs 0 to 46 and selects file i+1; for example, i = 0 reads "01_2017.csv" and
        // stores its list under key 0.
        for (int i = 0; i < 47; i++) { // 47都道府県
            Log.i("AppCommonAct", "Loading City Data : index = " + (i + 1) + " / " + 47 );
            try {
                ArrayList<CityPoint> cityPositions = new ArrayList<>();
                // InputStreamを取得
                InputStream inputStream = assetManager.open(String.format("%02d_2017.csv", i + 1));
                // inputstreamをreaderに変換
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "Shift_JIS");

                BufferedReader bufferReader = new BufferedReader(inputStreamReader);
                String line;
                boolean isFirstLine = true; // 最初の行をスキップするためのフラグ

                while ((line = bufferReader.readLine()) != null) {
                    if (isFirstLine) {
                        isFirstLine = false; // 最初の行はタイトルなのでスキップ
                        continue;
                    }
                    // Limit 0 drops trailing empty fields. A row without eight fields through the
                    // longitude, such as a blank line, is skipped.
                    String[] token = line.split(",", 0);
                    if (token.length < 8) continue;
                    // Double quotes are stripped only from the five columns read below.
                    token[1] = token[1].replace("\"", "");
                    token[3] = token[3].replace("\"", "");
                    token[5] = token[5].replace("\"", "");
                    token[6] = token[6].replace("\"", "");
                    token[7] = token[7].replace("\"", "");
                    try {
                        // The place name joins columns 1, 3 and 5 with no separator between them.
                        String place = token[1];
                        place += token[3];
                        place += token[5];
                        // Columns 6 and 7 hold latitude and longitude; a value that fails to parse
                        // lands in the catch below and drops only that row.
                        double latitude = Double.parseDouble(token[6]);
                        double longitude = Double.parseDouble(token[7]);
                        LatLng data = new LatLng(latitude, longitude);
                        CityPoint city = new CityPoint(place, data);
                        cityPositions.add(city);
                    } catch (NumberFormatException ignored) { // 空行が来たときなど除外
                    }
                }
                bufferReader.close();
                // The list is stored under the 0-based key, which is one less than the file
                // number.
                CommonActivity.cityDataMap.put(i, cityPositions);
            } catch (IOException e) {
                // Only a fixed message reaches the subscriber; the IOException itself is not
                // passed on.
                Throwable throwable = new Throwable("load failed city data");
                callback.onError(throwable);
                // The first unreadable file ends loading: an emitter takes one error.
                return;
            }
        }
        Log.i("AppCommonAct", "City Data Loading from csv is Finished in background.");
        // Reached only after all 47 files have been read.
        callback.onComplete();
    }
}
