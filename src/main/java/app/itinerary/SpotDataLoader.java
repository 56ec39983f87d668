/*
 * Runs as an RxJava Completable source. Each index into SpotResources.spotTitles selects a CSV
 * asset, a category title and a marker icon. Every valid row becomes a SpotInfo, and each
 * category's list is stored in the map under its 0-based index. An IOException on any file stops
 * the loop with an error.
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

/**
 * Reads one Shift_JIS CSV asset per spot category into CommonActivity.spotDataMap, then calls
 * callback.onComplete().
 */
public class SpotDataLoader implements io.reactivex.rxjava3.core.CompletableOnSubscribe {

    /**
     * Used only to reach the asset manager.
     */
    public final CommonActivity activity;

    public SpotDataLoader(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.CompletableEmitter callback) {
        AssetManager assetManager = activity.getResources().getAssets();
        // The loop count comes from spotTitles, so markerIcons needs at least as many entries. For
        // example, i = 2 reads "select100_03.csv", uses title and icon index 2, and stores under
        // key 2.
        for (int i = 0; i < SpotResources.spotTitles.length; i++) {
            Log.i("AppCommonAct", "Loading Spot Data : index = " + (i + 1) + " / " + SpotResources.spotTitles.length );

            try {
                // InputStreamを取得
                ArrayList<SpotInfo> spotInfos = new ArrayList<>();
                InputStream inputStream = assetManager.open(String.format("select100_%02d.csv", i + 1));  // 対象csvファイル名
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
                    // A limit of -1 keeps trailing empty fields, so a row whose last columns are
                    // blank still counts toward the 16 required below.
                    String[] token = line.split(",", -1);
                    // Each row needs at least 16 columns; a shorter row, such as a blank line, is
                    // skipped.
                    if (token.length < 16) continue;
                    // Quotes are stripped from the first 16 columns only; any columns beyond that
                    // are never read.
                    for (int index = 0; index < 16; index++) {
                        token[index] = token[index].replace("\"", "");
                    }

                    try {
                        // Column layout: 0 number, 1 page URL, 2 name, 3 latitude, 4 longitude, 5
                        // prefecture, 6 prefecture code.
                        int number = Integer.parseInt(token[0]);
                        String name = token[2];
                        String prefecture = token[5];
                        double latitude = Double.parseDouble(token[3]);
                        double longitude = Double.parseDouble(token[4]);
                        LatLng data = new LatLng(latitude, longitude);
                        int prefectureCode = Integer.parseInt(token[6]);
                        String categoryTitle = SpotResources.spotTitles[i];
                        String pageUrl = token[1];
                        int icon = SpotResources.markerIcons[i];

                        // The first argument is the 1-based category number, one more than the map
                        // key.
                        SpotInfo spotInfo = new SpotInfo(
                                i + 1, number, name, prefecture,
                                data, prefectureCode, categoryTitle, pageUrl, icon
                        );
                        spotInfos.add(spotInfo);
                    } catch (NumberFormatException ignored) {
                    }
                }
                bufferReader.close();
                CommonActivity.spotDataMap.put(i, spotInfos);

            } catch (IOException e) {
                // Only a fixed message reaches the subscriber; the IOException's cause is not
                // attached.
                Throwable throwable = new Throwable("load failed select 100");
                // The first unreadable file ends loading. Lists already stored stay in the map,
                // and callback.onComplete() is not reached.
                callback.onError(throwable);
                // The stack trace is printed after the error has already been emitted.
                e.printStackTrace();
                return;
            }
        }
        Log.i("AppCommonAct", "Spot Data Loading from csv is Finished in background.");
        // Reached only when every category file has been read.
        callback.onComplete();
    }
}
