/*
 * Shows a map on which a destination is picked at random from the spots or place names allowed by
 * the prefecture and category flags in the launching intent. onCreate sets up ads, the map
 * callback, a location request and API client, the buttons and a main-thread handler, then reads
 * the flags. When the map arrives in d, a background thread waits for cityDataLoaded and
 * spotDataLoaded and sends MSG_LOADED, and the handler builds pin markers or the place list,
 * chooses the destination, registers this activity with the map and dismisses the loading dialog.
 * The lists markers and markerSpots stay parallel by index, and destination pairs the chosen
 * SpotInfo with its marker.
 */
package chom.arikui.waffle.gpspra1;

import a4.b0_2;
import a4.c0_2;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.itinerary.ConfirmDialogFragment;
import app.itinerary.DetailDialogFragment;
import app.itinerary.PlaceActionDialog;
import app.itinerary.HideAdsFlag;
import app.itinerary.DismissListener;
import app.itinerary.LoadingDialogFragment;
import app.itinerary.CityPoint;
import app.itinerary.FlagSet;
import app.itinerary.SpotInfo;

import f4.d_2;
import f4.h_2;
import f4.i_2;
import f4.j_2;
import f4.k_2;

import g3.x_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import l3.f_2;

import n3.j0_2;

import w3.ao;
import w3.dp;
import w3.md0;
import w3.p30;
import w3.pl;
import w3.q2_2;
import w3.ww;
import w3.xw;
import w3.yo;

/**
 * The same instance is handed to the map fragment, the location client, the connection-callback
 * list and the failure-listener list in onCreate, and it handles the overridden methods d, e, f
 * and g below.
 */
public class MapsActivity extends CommonActivity implements f4.c_2.b_2, d_2, f4.c_2.a_2,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, e4.a_2 {
    /**
     * The handler acts on this value only; the init thread started in d sends it once both data
     * flags are true.
     */
    public static final int MSG_LOADED = 0;
    /**
     * Created in onCreate on the main looper, so the background thread in d can post work that
     * touches views and the map safely on the UI thread.
     */
    public Handler handler;
    /**
     * Stored in d so the handler can dismiss the same dialog after the markers are built.
     */
    public LoadingDialogFragment loadingDialog;
    /**
     * Null until d runs; the zoom and map-type buttons and the handler dereference it without a
     * check.
     */
    public f4.c_2 googleMap;
    /**
     * Index into places of the last randomly chosen place; only written in place mode.
     */
    public int destinationIndex;

    /**
     * Field k holds the chosen SpotInfo and l its marker; null until the first pick and replaced
     * by each new pick.
     */
    public o4.c_2<SpotInfo, h4.c_2> destination;
    /**
     * Built at the end of onCreate; the handler reads it only after MSG_LOADED, so it is set by
     * then.
     */
    public FlagSet selection;
    /**
     * Read from the "only_show_spot" extra; when true no destination is chosen, the zoom button is
     * disabled and all pins start visible.
     */
    public boolean onlyShowSpot;
    public ImageView switchMarkerButton;
    public ImageView zoomButton;
    //全マーカー表示か目的地のみ表示かの切り替え
    public boolean showAllMarkers = true;

    //Google Maps関連
    public GoogleApiClient googleApiClient;
    /**
     * Configured in onCreate and passed to the client in onConnected, so onCreate must run before
     * the client connects.
     */
    public LocationRequest locationRequest;
    public ww fusedLocationApi;

    //地名表示時
    public List<CityPoint> places = new ArrayList<>();
    //ピン表示時のマーカー
    public List<h4.c_2> markers = new ArrayList<>();
    //ピン表示の場合
    public List<SpotInfo> markerSpots = new ArrayList<>();

    /**
     * Handed to the two map wrappers in the handler; if it were null, null would be registered
     * instead.
     */
    public MapsActivity self = this;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        // Without the permission, no location updates are requested until the client connects
        // again with it.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Throws when the calling thread has no Looper, before any request is sent.
        Preconditions.checkNotNull(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
        // The request built in onCreate and this activity as listener go to the client in one
        // call; g, which receives Location objects, does nothing with them.
        googleApiClient.execute(new b0_2(googleApiClient, locationRequest, this));
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(l3.b_2 result) {
    }

    /**
     * Each location passed here is ignored; the map's own layer shows the position.
     */
    @Override
    public void g(Location location) {

    }

    /**
     * A tap on a marker's info window: the place destination opens its place dialog, a spot (or the
     * spot destination) its page dialog.
     */
    @Override
    public void e(h4.c_2 marker) {
        SpotInfo spot;
        // The destination marker is not stored in markers, so it must be matched by reference
        // first; otherwise indexOf would miss it.
        if (destination != null && marker == destination.l) {
            spot = destination.k;
        } else {
            // Because markers and markerSpots are appended together, a marker's index in one list
            // is its spot's index in the other; a marker found in neither path is ignored.
            int i = markers.indexOf(marker);
            if (i < 0) {
                return;
            }
            spot = markerSpots.get(i);
        }
        // Only the place destination has an empty name (it is tagged -1).
        if (spot.name.length() == 0) {
            PlaceActionDialog dialog = new PlaceActionDialog();
            // The dialog receives only the place name, which the handler set to "" when the picked
            // place had no name.
            dialog.placeName = spot.placeName;
            dialog.show(getSupportFragmentManager(), "MapsFreeModeActivity");
        } else {
            // The keys here are the argument names the detail dialog reads back.
            Bundle args = new Bundle();
            args.putString("key_title", spot.getTitle());
            args.putString("key_category", spot.info);
            args.putString("key_url", spot.url);
            args.putInt("key_icon_id", spot.iconResId);
            DetailDialogFragment dialog = new DetailDialogFragment();
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "MapsFreeModeActivity");
        }
    }

    /** A tap on a marker keeps the map's default: its info window opens. */
    @Override
    public boolean f(h4.c_2 marker) {
        return false;
    }
    /**
     * Passes 1 to the map's q0; a RemoteException is rethrown wrapped in h4.e_2, which must be
     * unchecked because the method declares no exceptions.
     */
    public void btnNormal(View v){
        try {
            googleMap.a.q0(1);
        } catch (RemoteException e) {
            throw new h4.e_2(e);
        }
    }
    /**
     * Same as btnNormal, but passes 2.
     */
    public void btnSatellite(View v){
        try {
            googleMap.a.q0(2);
        } catch (RemoteException e) {
            throw new h4.e_2(e);
        }
    }
    @SuppressLint("MissingPermission")
    @Override
    public void d(f4.c_2 map) {
        // Stored first, because the handler and both buttons read googleMap rather than this
        // parameter.
        googleMap = map;
        //画面表示
        f4.a_2 update = f4.b_2.a(new LatLng(35.670292 ,139.773006), 4.2f);

        try {
            map.a.y4(update.a);
        } catch (RemoteException e) {
            throw new h4.e_2(e);
        }
        // ローディング表示
        String loadingMsg = getResources().getString(R.string.now_loading);
        // The dialog goes to the platform fragment manager while every other dialog here uses the
        // support manager.
        Bundle args = new Bundle();
        args.putString("loading_message", loadingMsg);
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        dialog.setArguments(args);
        // Kept so the handler can dismiss it once the markers are built.
        loadingDialog = dialog;
        dialog.show(getFragmentManager(), "dialog_loading");

        //別スレッドで初期化処理を実行
        Thread initThread = new Thread(
                new Runnable() {
                    @Override
                    public void run() { //新スレッドでの実行
                        // Start time for a 20000 ms limit.
                        long startTime = System.currentTimeMillis();
                        //一定時間内に完了しなかったら画面を終了する
                        while ((System.currentTimeMillis() - startTime) <= 20000L) {
                            boolean isFinish = (cityDataLoaded && spotDataLoaded);
                            if (isFinish) {
                                // メインスレッドでダイアログを消す
                                handler.sendEmptyMessage(MSG_LOADED);
                                return;
                            }
                        }
                        // On timeout the activity is finished from this thread and no MSG_LOADED
                        // is sent, so the handler never dismisses the loading dialog.
                        finish();
                    }
                });

        //処理開始
        initThread.start();
    }
    /**
     * Besides the usual teardown, resets isDestination on every spot in spotDataMap.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("MapsFreeModeActivity", "onDestroy()");
        clearSelections();
    }

    /**
     * super is not called, so back does not close the screen by itself; the activity finishes only
     * when the confirm dialog calls onDismiss.
     */
    @Override
    public void onBackPressed() {
        //広告非表示でない場合は広告を表示する
        if (!CommonActivity.hideAdsFlag.hideAds) {
            // With ads not hidden, a loaded interstitial is shown; if none is loaded, a load is
            // started and nothing is shown this time.
            b3.a_2 ad = CommonActivity.interstitialAd;
            if (ad != null) {
                ad.d(this);
            } else {
                loadInterstitialAd();
            }
        }

        ConfirmDialogFragment dialog = ConfirmDialogFragment.createWithButtons(
                getResources().getString(R.string.alert_back_to_setting),
                getResources().getString(R.string.yes),
                getResources().getString(R.string.no)
        );
        dialog.listener = new DismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        };
        dialog.show(getSupportFragmentManager(), "MapsFreeModeActivity");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_maps);

        // A listener with an empty body; it is only queued or passed to the ads setup below.
        x2.c_2 initListener = new x2.c_2() {
            @Override
            public void a(x2.b_2 status) {
            }
        };
        f0_2 adsSettings = f0_2.a();
        Object lock = adsSettings.b;
        // Set to null inside the lock and later reused by the client-building loop to detect a
        // second client whose g() returns true.
        Api signInApi;
        // Three cases on the settings object's fields under its lock: d set queues the listener,
        // else e set calls c(), else d is set, the listener queued and the full setup run once.
        synchronized (lock) {
            boolean initializing = adsSettings.d;
            signInApi = null;
            if (initializing) {
                f0_2.a().a.add(initListener);
            } else if (adsSettings.e) {
                adsSettings.c();
            } else {
                adsSettings.d = true;
                f0_2.a().a.add(initListener);
                try {
                    if (md0.l == null) {
                        md0.l = new md0(14);
                    }
                    md0.l.I(this, null);
                    adsSettings.d(this);
                    adsSettings.c.p4(new ao(adsSettings));
                    adsSettings.c.L3(new xw());
                    adsSettings.c.b();
                    adsSettings.c.F2(null, new u3.d_2<>(null));
                    dp.a(this);
                    yo<Boolean> initFlag = dp.j3;
                    // When the flag read through pl.d.c.a is false and b() does not end in "0", a
                    // message is logged and the listener is posted to p30.b wrapped in q2_2.
                    if (!pl.d.c.a(initFlag).booleanValue() && !adsSettings.b().endsWith("0")) {
                        p0.d_2.g("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettings.g = new md0(adsSettings);
                        p30.b.post(new q2_2(adsSettings, initListener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException here is only logged, so onCreate continues without ads
                    // setup.
                    p0.d_2.k("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        //広告の設定
        CommonActivity.hideAdsFlag = new HideAdsFlag(this);
        AdView banner2 = findViewById(R.id.banner2);
        // When ads are hidden the banner's a() is called and it is removed from layout; otherwise
        // it becomes visible and a fresh request is made.
        if (CommonActivity.hideAdsFlag.hideAds){
            banner2.a();
            banner2.setVisibility(View.GONE);
        } else{
            banner2.setVisibility(View.VISIBLE);
            s2.d_2.a_2 requestBuilder = new s2.d_2.a_2();
            banner2.b(new s2.d_2(requestBuilder));
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Throws unless onCreate runs on the main thread.
        Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
        j_2 lifecycleDelegate = mapFragment.b0;
        u3.c_2 delegate = lifecycleDelegate.a;
        // If the fragment's delegate already exists, this activity is registered at once through
        // M3; otherwise it is added to list h to be handled once the delegate is ready.
        if (delegate != null) {
            i_2 mapDelegate = (i_2) delegate;
            try {
                mapDelegate.b.M3(new h_2(this));
            } catch (RemoteException e) {
                throw new h4.e_2(e);
            }
        } else {
            lifecycleDelegate.h.add(this);
        }
        // Fields j, k and l are set to 100, 1000 and a derived value, then l is overwritten with
        // 15 and m set.
        LocationRequest request = new LocationRequest();
        request.j = 100;
        LocationRequest.c(1000L);
        request.k = 1000L;
        long interval = request.k;
        if (!request.m) {
            double d = interval;
            // With m false, l is first k divided by 6 and truncated: 1000 / 6.0 is 166.67, so 166;
            // the next lines then replace it with 15.
            request.l = (long)(d / 6.0D);
        }
        LocationRequest.c(15L);
        request.m = true;
        request.l = 15L;
        locationRequest = request;
        fusedLocationApi = e4.b_2.b;
        //Google Play Service API生成
        Set scopes = new HashSet();
        Set requiredScopes = new HashSet();
        Map optionalApis = new ArrayMap();
        Map apis = new ArrayMap();
        f_2 availability = f_2.d;
        Api.AbstractClientBuilder<l4.a_2, k4.a_2> abstractClientBuilder = k4.b_2.a;
        ArrayList connectionCallbacks = new ArrayList();
        ArrayList failedListeners = new ArrayList();
        Looper looper = getMainLooper();
        String packageName = getPackageName();
        String className = getClass().getName();
        Api locationApi = e4.b_2.a;
        Preconditions.checkNotNull(locationApi, "Api must not be null");
        apis.put(locationApi, null);
        List emptyList = Collections.emptyList();
        // Both scope sets receive only an empty list, so they stay empty and equal, and the scope
        // check after the loop cannot throw.
        requiredScopes.addAll(emptyList);
        scopes.addAll(emptyList);
        connectionCallbacks.add(this);
        failedListeners.add(this);
        boolean hasApi = !apis.isEmpty();
        // Only fails if apis is empty, which cannot happen here after locationApi was put.
        Preconditions.checkArgument(hasApi, "must call addApi() to add at least one API");
        k4.a_2 signInOptions = k4.a_2.a;
        Api<k4.a_2> signInOptionsApi = k4.b_2.b;
        // The default sign-in options are replaced only when the sign-in options API is one of the
        // keys in apis.
        if (apis.containsKey(signInOptionsApi)) {
            signInOptions = (k4.a_2) apis.get(signInOptionsApi);
        }
        o3.c_2 clientSettings = new o3.c_2(null, scopes, optionalApis, 0, null, packageName, className, signInOptions, false);
        Map optionalApiSettings = clientSettings.d;
        ArrayMap apiOptionalFlags = new ArrayMap();
        ArrayMap clients = new ArrayMap();
        ArrayList apiCallbacks = new ArrayList();
        Iterator apiIterator = apis.keySet().iterator();
        while (apiIterator.hasNext()) {
            Api api = (Api) apiIterator.next();
            Object apiOptions = apis.get(api);
            // isOptional is true only when clientSettings.d has an entry for this API.
            boolean isOptional = optionalApiSettings.get(api) != null;
            apiOptionalFlags.put(api, Boolean.valueOf(isOptional));
            j0_2 logApi = new j0_2(api, isOptional);
            apiCallbacks.add(logApi);
            Preconditions.checkState(api.a != null, "This API was constructed with a SimpleClientBuilder. Use getSimpleClientBuilder");
            // Each API's builder creates its client with the same looper and settings; logApi
            // serves as both callbacks for that client.
            Api.Client client = api.a.a(this, looper, clientSettings, apiOptions, logApi, logApi);
            clients.put(api.a(), client);
            // At most one client may report true from g(); a second one throws with both API
            // names.
            if (client.g()) {
                if (signInApi != null) {
                    String value = api.c;
                    String otherValue = signInApi.c;
                    // The capacity adds 21, the length of " cannot be used with ", to the lengths
                    // of the two names.
                    StringBuilder sb = new StringBuilder(21 + String.valueOf(value).length() + String.valueOf(otherValue).length());
                    sb.append(value);
                    sb.append(" cannot be used with ");
                    sb.append(otherValue);
                    throw new IllegalStateException(sb.toString());
                }
                signInApi = api;
            }
        }
        if (signInApi != null) {
            boolean sameScopes = scopes.equals(requiredScopes);
            if (!sameScopes) {
                throw new IllegalStateException(String.format("Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.",
                        new Object[] { signInApi.c }));
            }
        }
        // The sign-in mode is derived from all created clients before the client object is
        // constructed.
        int signInMode = com.google.android.gms.common.api.internal.j_2.i(clients.values(), true);
        com.google.android.gms.common.api.internal.j_2 apiClient = new com.google.android.gms.common.api.internal.j_2(this,
                new ReentrantLock(), looper, clientSettings, availability, abstractClientBuilder, apiOptionalFlags,
                connectionCallbacks, failedListeners, clients, -1, signInMode, apiCallbacks);

        // The client is added to the static set GoogleApiClient.j under that set's lock, since the
        // set is shared across instances.
        Set<GoogleApiClient> allClients = GoogleApiClient.j;
        synchronized (allClients) {
            allClients.add(apiClient);
        }
        googleApiClient = apiClient;

        switchMarkerButton = findViewById(R.id.switch_marker_state);
        switchMarkerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag and reapplies it at once; with all pins shown, a press leaves
                // only destination pins visible.
                showAllMarkers = !showAllMarkers;
                updateMarkerVisibility(showAllMarkers);
            }
        });
        zoomButton = findViewById(R.id.btn_zoom_to_destination);
        zoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs destination set by the handler; with onlyShowSpot true no destination is
                // picked, which is why this button is disabled then.
                f4.c_2 map = googleMap;
                LatLng position = destination.k.position;
                // Same zoom 12 update as after a random pick, applied with k3.
                f4.a_2 update = f4.b_2.a(position, 12.0F);

                try {
                    Preconditions.checkNotNull(update, "CameraUpdate must not be null.");
                    map.a.k3(update.a);
                } catch (RemoteException e) {
                    throw new h4.e_2(e);
                }
            }
        });
        handler = new Handler(getMainLooper()) {
            @SuppressLint("MissingPermission")
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_LOADED) {
                    //カテゴリの選択状態を反映
                    for (Map.Entry<Integer, List<SpotInfo>> entry : spotDataMap.entrySet()) {
                        Iterator<SpotInfo> iterator = entry.getValue().iterator();
                        while (iterator.hasNext()) {
                            SpotInfo spot = iterator.next();
                            spot.categorySelected = selection.selectedCategories[entry.getKey().intValue()];
                        }
                    }

                    //選択状態から表示するマーカ-を作成
                    if (selection.isSpotMode()) {
                        //ピン表示の場合
                        for (List<SpotInfo> list : spotDataMap.values()) {
                            for (SpotInfo spot : list) {
                                // A spot matches only the i equal to prefectureCode - 1, so each
                                // spot gets at most one marker; for example prefectureCode 13
                                // needs selectedPrefectures[12] and its category selected.
                                for (int i = 0; i < 47; ++i) {
                                    if (selection.selectedPrefectures[i] && spot.categorySelected && spot.prefectureCode - 1 == i) {
                                        //選ばれた地域でピンを表示する
                                        f4.c_2 map = googleMap;
                                        h4.d_2 spotOptions = new h4.d_2();
                                        spotOptions.c(spot.position);
                                        spotOptions.k = spot.getTitle();
                                        spotOptions.l = spot.info;
                                        spotOptions.m = h4.b_2.a(spot.iconResId);
                                        h4.c_2 marker = map.a(spotOptions);

                                        // Visibility uses the current flag; updateMarkerVisibility
                                        // later in this handler overwrites it for every marker.
                                        marker.b(showAllMarkers);
                                        marker.a(spot.index);
                                        // Marker and spot are appended together so the same index
                                        // links them in e, f and updateMarkerVisibility.
                                        markers.add(marker);
                                        markerSpots.add(spot);

                                    }
                                }
                            }
                        }
                    } else {
                        //地名表示の場合
                        for (int i = 0; i < cityDataMap.size(); ++i) {
                            List<CityPoint> itemList = cityDataMap.get(i);
                            // A list index is a prefecture index. Null lists are skipped, and
                            // selectedPrefectures must have at least cityDataMap.size()
                            // entries.
                            if (itemList != null && selection.selectedPrefectures[i]) {
                                // Lists are appended to places without clearing it first.
                                places.addAll(itemList);
                            }
                        }
                    }
                    //目的地を特定
                    if (onlyShowSpot) {
                        // Only a notice is shown; destination stays unchanged and the camera does
                        // not move.
                        ConfirmDialogFragment.create(getResources().getString(R.string.msg_show_only_show_spot),
                                getResources().getString(R.string.confirm))
                                .show(getSupportFragmentManager(), "MapsFreeModeActivity");
                    } else {
                        Log.i("MapsFreeModeActivity", "determine destination by random.");
                        // Before a new pick, the earlier destination marker, if any, has its g()
                        // called.
                        if (destination != null) {
                            h4.c_2 previousMarker = destination.l;
                            if (previousMarker != null) {
                                try {
                                    previousMarker.a.g();
                                } catch (RemoteException e) {
                                    throw new h4.e_2(e);
                                }
                            }
                        }
                        boolean flag;
                        String toastMsg;
                        Random random = new Random();
                        if (selection.isSpotMode()) {
                            if (markerSpots.size() != 0) {
                                // Picks uniformly among the pinned spots; the destination gets its
                                // own flag marker tagged with the spot's index, separate from the
                                // pin.
                                int index = random.nextInt(markerSpots.size());
                                SpotInfo rand = markerSpots.get(index);
                                f4.c_2 map = googleMap;
                                h4.d_2 options = new h4.d_2();
                                options.c(rand.position);
                                options.k = getResources().getString(R.string.your_destination);
                                options.l = rand.getTitle();
                                options.m = h4.b_2.a(R.drawable.ico_goal_flag);
                                h4.c_2 destinationMarker = map.a(options);
                                destinationMarker.a(rand.index);
                                destination = new o4.c_2<>(rand, destinationMarker);

                                // Every spot with the same title, info and exact latitude and
                                // longitude is flagged isDestination, so identical entries in
                                // other categories are flagged too and stay visible when only
                                // destination pins are shown.
                                for (List<SpotInfo> list : spotDataMap.values()) {
                                    for (SpotInfo spot : list) {
                                        boolean isSame;
                                        if (spot.getTitle().equals(rand.getTitle()) && spot.info.equals(rand.info)) {
                                            LatLng randPosition = rand.position;
                                            LatLng spotPosition = spot.position;
                                            isSame = randPosition.latitude == spotPosition.latitude
                                                    && randPosition.longitude == spotPosition.longitude;
                                        } else {
                                            isSame = false;
                                        }
                                        spot.isDestination = isSame;
                                    }
                                }
                                flag = true;
                            } else {
                                //スポットがみつからなかった場合に表示
                                toastMsg = getResources().getString(R.string.toast_cant_determine_destination, 201);
                                showToast(toastMsg);
                                flag = false;
                            }
                        } else if (places.size() != 0) {
                            //スポットを選択してない状態
                            destinationIndex = random.nextInt(places.size());
                            LatLng position = places.get(destinationIndex).position;
                            SpotInfo placeSpot = new SpotInfo(position);
                            String title = places.get(destinationIndex).name;
                            f4.c_2 map = googleMap;
                            h4.d_2 options = new h4.d_2();
                            options.c(position);
                            options.k = getResources().getString(R.string.your_destination);
                            options.l = title;
                            options.m = h4.b_2.a(R.drawable.ico_goal_flag);
                            h4.c_2 destinationMarker = map.a(options);
                            o4.c_2<SpotInfo, h4.c_2> pair = new o4.c_2<>(placeSpot, destinationMarker);
                            destination = pair;
                            if (title == null) {
                                pair.k.placeName = "";
                            } else {
                                pair.k.placeName = title;
                            }
                            // Tag -1 marks the place destination, unlike pins tagged with
                            // spot.index.
                            destinationMarker.a(-1);

                            //選択状態クリア
                            clearSelections();
                            flag = true;
                        } else {
                                //スポットがみつからなかった場合に表示
                                toastMsg = getResources().getString(R.string.toast_cant_determine_destination, 202);
                                showToast(toastMsg);
                                flag = false;
                        }
                        // Without a destination the screen closes, and the return skips map setup
                        // and the loading dialog dismissal.
                        if (!flag) {
                            //エラー発生時
                            if (!isFinishing())
                                finish();
                            return;
                        } else {
                            StringBuilder builder = new StringBuilder();
                            builder.append(getResources().getString(R.string.notification_determine_destination_by_random));
                            builder.append("\n\n");
                            builder.append("※");
                            if (destination.k.name.length() == 0) {
                                builder.append(destination.k.placeName);
                            } else {
                                builder.append(destination.k.getTitle());
                                if (destination.k.info.length() > 0) {
                                    builder.append("\n");
                                    builder.append("   [");
                                    builder.append(destination.k.info);
                                    builder.append("]");
                                }
                            }
                            // The dialog is skipped while the activity is finishing, so it is
                            // never shown on a closing screen.
                            if (!isFinishing()) {
                                ConfirmDialogFragment dialog = ConfirmDialogFragment.create(builder.toString(), getResources().getString(R.string.confirm));
                                dialog.show(getSupportFragmentManager(), "MapsFreeModeActivity");
                            }
                            f4.c_2 map = googleMap;
                            LatLng position = destination.k.position;
                            f4.a_2 update = f4.b_2.a(position, 12.0F);
                            //カメラを目的地に動かす
                            try {
                                map.a.k3(update.a);
                            } catch (RemoteException e) {
                                throw new h4.e_2(e);
                            }
                        }
                    }
                    f4.c_2 map = googleMap;

                    x_2 uiSettings;

                    try {
                        // The map's b field is built from h1() on first use and cached on the map
                        // object, so later calls reuse it.
                        if (map.b == null) {
                            map.b = new x_2(map.a.h1());
                        }

                        uiSettings = map.b;
                    } catch (RemoteException e) {
                        throw new h4.e_2(e);
                    }

                    try {
                        ((g4.d_2) uiSettings.j).f4(true);
                    } catch (RemoteException e) {
                        throw new h4.e_2(e);
                    }

                    map = googleMap;
                    // Both registrations pass self wrapped in k_2 and f4.f_2 respectively, or null
                    // if self is null.
                    if (self == null) {
                        try {
                            map.a.R0(null);
                        } catch (RemoteException e) {
                            throw new h4.e_2(e);
                        }
                    } else {
                        try {
                            map.a.R0(new k_2(self));
                        } catch (RemoteException e) {
                            throw new h4.e_2(e);
                        }
                    }
                    map = googleMap;
                    if (self == null) {
                        try {
                            map.a.M2(null);
                        } catch (RemoteException e) {
                            throw new h4.e_2(e);
                        }
                    } else {
                        try {
                            map.a.M2(new f4.f_2(self));
                        } catch (RemoteException e) {
                            throw new h4.e_2(e);
                        }
                    }
                    //初期表示状態を表示
                    showAllMarkers = onlyShowSpot;
                    updateMarkerVisibility(showAllMarkers);

                    // The switch button is enabled when at least one category flag is true; flags
                    // {false, true, false} count 1 and enable it.
                    boolean hasSelections = false;
                    int count = 0;

                    for (boolean b : selection.selectedCategories) {
                        if (b)
                            count ++;
                    }
                    if ( count > 0)
                        hasSelections = true;
                    setButtonEnabled(switchMarkerButton, hasSelections);

                    //表示終了後のローディング終了処理
                    loadingDialog.dismissAllowingStateLoss();
                    // GPSの有効化
                    try {
                        f4.c_2 mapForGPS = googleMap;
                        boolean locationPermitted = ContextCompat.checkSelfPermission(MapsActivity.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;

                        try {
                            // The layer is set from whether fine location is granted; without it
                            // both permissions are requested with code 1000, which
                            // onRequestPermissionsResult checks.
                            mapForGPS.a.r3(locationPermitted);
                        } catch (RemoteException e) {
                            throw new h4.e_2(e);
                        }
                        // Without it, ask; onRequestPermissionsResult turns the layer on.
                        if (!locationPermitted) {
                            requestPermissions(new String[] {"android.permission.ACCESS_FINE_LOCATION",
                                    "android.permission.ACCESS_COARSE_LOCATION"}, 1000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        //選択状態取得
        boolean[] sp = getIntent().getBooleanArrayExtra("selected_pref_data");
        boolean[] ss = getIntent().getBooleanArrayExtra("selected_spot_data");
        selection = new FlagSet(sp, ss);

        onlyShowSpot = getIntent().getBooleanExtra("only_show_spot", false);
        // Zoom needs a destination, which is never chosen when onlyShowSpot is true.
        setButtonEnabled(zoomButton, !onlyShowSpot);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is ignored; permissions are rechecked, and either fine or coarse location
        // is enough to enable the layer, unlike the fine-only check in the handler.
        if (requestCode == 1000) {
            //権限が無い場合
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {return;}

            f4.c_2 mapForGPS = googleMap;
            try {
                mapForGPS.a.r3(true);
            } catch (RemoteException e) {
                throw new h4.e_2(e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The client is built in onCreate, so this only guards against it not being built.
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates are removed through c0_2 only while connected; disconnect is then called in any
        // case.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.execute(new c0_2(googleApiClient, this));
        }
        googleApiClient.disconnect();
    }

    /**
     * True shows every pin; false shows only pins whose spot is flagged isDestination, walking
     * markerSpots by index, so both lists must have equal length. With three pins where only the
     * second spot is flagged, only the second marker stays visible.
     */
    public void updateMarkerVisibility(boolean visible) {
        if (visible){
            for (h4.c_2 m : markers){
                m.b(true);
            }
            switchMarkerButton.setImageResource(R.drawable.switch_marker_hide_style);
        } else {
            for (int i = 0; i < markerSpots.size(); i ++){
                SpotInfo spot = markerSpots.get(i);
                h4.c_2 m = markers.get(i);
                boolean flag = spot.isDestination;
                m.b(flag);
            }
            switchMarkerButton.setImageResource(R.drawable.switch_marker_visible_style);
        }
    }
    /**
     * Resets isDestination on every spot in spotDataMap; called after a place pick and from
     * onDestroy.
     */
    public final void clearSelections(){
        for (List<SpotInfo> spots : spotDataMap.values()) {
            Iterator<SpotInfo> iterator = spots.iterator();

            while(iterator.hasNext()) {
                SpotInfo spot = iterator.next();
                spot.isDestination = false;
            }
        }
    }
}
