/*
 * Runs the title screen, where the user picks any of 47 prefectures and 39 spot types and then
 * opens MapsActivity with those choices. The choices live in prefSelected and spotSelected, start
 * all true, and are kept in step with the prefecture icons and spot checkboxes; each change ends
 * by recomputing whether the go and show-spot buttons are enabled. onCreate also sets up the
 * banner and interstitial ads unless hideAdsFlag hides them. It starts two background loads, spot
 * data through apiService and city data through CityDataLoader, on the io scheduler with results
 * observed on the main thread. When ads are shown it also connects the billing client and queries
 * past in-app purchases for the upgrade popup.
 */
package chom.arikui.waffle.gpspra1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.itinerary.AppLaunchDialog;
import app.itinerary.BillingSetupListener;
import app.itinerary.CityDataLoader;
import app.itinerary.CityLoadCompleteTask;
import app.itinerary.CityLoadErrorHandler;
import app.itinerary.ConfirmDialogFragment;
import app.itinerary.DataLoadCallback;
import app.itinerary.DataLoadFunction;
import app.itinerary.DismissListener;
import app.itinerary.HideAdsFlag;
import app.itinerary.PurchaseFetchListener;
import app.itinerary.PurchaseUpdateListener;
import app.itinerary.RxErrorConsumer;
import app.itinerary.SpotResources;

import billing.BillingResponses;

import popup.PopupCloseListener;
import popup.PopupUpgradeListener;
import popup.UpgradePopup;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdView;

import d4.n_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;

import androidx.activity.EdgeToEdge;

import n1.p_2;
import n1.u_2;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import s2.d_2;

/**
 * Relies on CommonActivity for hideAdsFlag, interstitialAd, apiService, the data maps and flags,
 * showToast, setButtonEnabled and initCommon.
 */
public class TitleActivity extends CommonActivity {


    /**
     * One entry per prefecture, index 0 to 46 in the order of the per-prefecture click handlers
     * below (0 is hokkaidoOnClick, 46 is okinawaOnClick); true means selected.
     */
    public boolean[] prefSelected = new boolean[47];

    /**
     * One entry per spot checkbox, index i matching the view id check(i + 1); true means the box
     * is checked.
     */
    public boolean[] spotSelected = new boolean[39];

    /**
     * Filled in onCreate from views btnPref1 to btnPref47; togglePref and the select-all and
     * exclude-all handlers swap their images.
     */
    public ImageView[] prefImages = new ImageView[47];

    public CheckBox[] spotChecks = new CheckBox[39];

    public ImageButton goButton;
    public ImageButton showSpotButton;

    public AdView adView;

    public UpgradePopup upgradePopup;
    public com.android.billingclient.api.a_2 billingClient;
    public SkuDetails skuDetails;
    public RelativeLayout upgradeLayout;

    /**
     * Formats to "watch_spot_movie0.dat", a file in the app's private storage read in onResume.
     */
    public static final String WATCH_SPOT_MOVIE_FILE = String.format("watch_spot_movie%s.dat", "0");

    /**
     * Starting with every entry true matches onCreate, which draws every prefecture with its
     * normal icon and checks every spot box and the all-check box.
     */
    public TitleActivity() {
        for(int i = 0; i < 47; i++) {
            prefSelected[i] = true;
        }
        for(int i = 0; i < 39; i++) {
            spotSelected[i] = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        setContentView(R.layout.title_activity);

        // Hide ads.
        hideAdsFlag = new HideAdsFlag(this);

        // When ads are hidden the banner is set to GONE and gets no request; otherwise it is made
        // visible and given a request built from a fresh d_2.a_2 builder.
        adView = findViewById(R.id.banner1);
        if(hideAdsFlag.hideAds) {
            adView.a();
            adView.setVisibility(View.GONE);
        }else{
            adView.setVisibility(View.VISIBLE);
            d_2.a_2 builder = new d_2.a_2();
            d_2 adRequest = new d_2(builder);
            adView.b(adRequest);

        }

        // Load full-screen ad.
        loadInterstitialAd();
        initCommon();

        // Load spot data
        spotDataLoaded = false;
        cityDataLoaded = false;
        spotDataMap = new HashMap<>();
        final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        // The "get_spot_data_all" request is turned into a Completable by DataLoadFunction through
        // flatMapCompletable, subscribed on the io scheduler, and its outcome is delivered on the
        // main thread to RxErrorConsumer or DataLoadCallback.
        final Single request = apiService.fetchItinerary("get_spot_data_all");
        DataLoadFunction mapper = new DataLoadFunction();
        io.reactivex.rxjava3.core.Completable mapped = request.flatMapCompletable(mapper);
        Scheduler ioScheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        io.reactivex.rxjava3.core.Completable spotSource = mapped.subscribeOn(ioScheduler);
        Scheduler mainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        RxErrorConsumer spotOnError = new RxErrorConsumer(this, disposables);
        DataLoadCallback spotOnSuccess = new DataLoadCallback(disposables);
        // CallbackCompletableObserver takes the error consumer first and the completion action
        // second.
        io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver spotObserver = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(spotOnError, spotOnSuccess);
        try {
            spotSource.observeOn(mainScheduler).subscribe(spotObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
            app.errors.ErrorReporter.report(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
        // Adding the observer to the same CompositeDisposable that both callbacks were given lets
        // them reach this subscription through it.
        disposables.add(spotObserver);

        // City data
        cityDataMap = new HashMap<>();
        final io.reactivex.rxjava3.disposables.CompositeDisposable disposablesForCity = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        CityDataLoader cityDataLoader = new CityDataLoader(this);
        // City data follows the same pattern but comes from Completable.create with
        // CityDataLoader, with its own CompositeDisposable shared by CityLoadErrorHandler and
        // CityLoadCompleteTask.
        io.reactivex.rxjava3.core.Completable citySource = io.reactivex.rxjava3.core.Completable.create(cityDataLoader).subscribeOn(ioScheduler);
        Scheduler cityMainScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
        CityLoadErrorHandler cityOnError = new CityLoadErrorHandler(this, disposablesForCity);
        CityLoadCompleteTask cityOnSuccess = new CityLoadCompleteTask(disposablesForCity);
        io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver cityObserver = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(cityOnError, cityOnSuccess);
        try {
            citySource.observeOn(cityMainScheduler).subscribe(cityObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
            app.errors.ErrorReporter.report(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
        disposablesForCity.add(cityObserver);

        // Set up prefectures
        for(int i = 0; i < 47; i++) {
            // Ids are looked up by name, so the layout must define btnPref1 through btnPref47; for
            // example i = 0 looks up btnPref1 and fills prefImages[0].
            ImageView image = findViewById(getResources().getIdentifier("btnPref" + (i + 1), "id", getPackageName()));
            prefImages[i] = image;

            // A selected prefecture shows its normal icon and a deselected one its pushing icon;
            // togglePref and the bulk handlers keep to the same rule.
            if(prefSelected[i]){
                prefImages[i].setImageResource(SpotResources.prefectureNormalIcons[i]);
            }else{
                prefImages[i].setImageResource(SpotResources.prefecturePushingIcons[i]);
            }
        }

        // Spot checkbox
        for(int i = 0; i < 39; i++) {
            // Ids check1 through check39 must exist in the layout; i = 0 binds check1 to
            // spotSelected[0].
            CheckBox cb = findViewById(getResources().getIdentifier("check" + (i + 1), "id", getPackageName()));
            spotChecks[i] = cb;
            // Each box is checked before its listener is attached, so this initial check does not
            // run the listener.
            spotChecks[i].setChecked(true);
            // A copy of the loop index that never changes, so the anonymous listener can capture
            // it.
            final int spotIndex = i;
            spotChecks[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Each checkbox change writes its own spot entry and then rechecks the
                    // show-spot button; the go button depends only on prefectures and is left
                    // alone.
                    spotSelected[spotIndex] = b;
                    updateShowSpotButton();
                }
            });
        }

        CheckBox allCheckBox = findViewById(R.id.all_check);
        allCheckBox.setChecked(true);
        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CompoundButton.setChecked calls the change listener only when the state actually
                // changes, so only boxes that differ from the all-check box update spotSelected
                // through their listeners.
                if(((CheckBox)view).isChecked()) {
                    for(int i = 0; i < 39; i++) {
                        spotChecks[i].setChecked(true);
                    }
                }else{
                    for(int i = 0; i < 39; i++) {
                        spotChecks[i].setChecked(false);
                    }
                }
                // Called again after the loop so the button is recomputed even when no box changed
                // state.
                updateShowSpotButton();
            }
        });

        // Share app button
        RelativeLayout shareAppButton = findViewById(R.id.button_share_app);
        shareAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The separator comes from the system property, so each part of the shared text
                // begins on its own line.
                final String lineSeparator = System.getProperty("line.separator") ;
                shareText("さぁ、自由気ままに旅に出よう!!"
                        + lineSeparator
                        + "ダーツを投げて、きまぐれに日本100選を巡ろう!"
                        + lineSeparator
                        + "https://play.example/store/apps/details?id=com.example.app"
                        + lineSeparator
                        + lineSeparator
                        + "iPhoneはこちら!"
                        + lineSeparator
                        + "https://apps.example/app/id0000000000"
                );
            }
        });

        // Upgrade button.
        upgradeLayout = findViewById(R.id.button_upgrade);
        // The upgrade button is only wired when ads are shown; with ads hidden it is GONE and no
        // billing client is created in this method.
        if(hideAdsFlag.hideAds) {
            upgradeLayout.setVisibility(View.GONE);
        }else{
            upgradeLayout.setVisibility(View.VISIBLE);
            upgradeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If skuDetails is still null when tapped, a confirm dialog with the
                    // failed_to_access_google_play message is shown instead of the popup.
                    SkuDetails details = skuDetails;
                    if(details != null) {
                        upgradePopup = new UpgradePopup(TitleActivity.this, details);
                        UpgradePopup popup = upgradePopup;
                        popup.contentView.findViewById(R.id.button_popup_close)
                                .setOnClickListener(new PopupCloseListener(popup));
                        // The price string from the product details is inserted into the
                        // button_upgrade_text format for the popup's upgrade button.
                        TextView upgradeText = popup.contentView.findViewById(R.id.button_upgrade_popup);
                        upgradeText.setText(popup.activity.getString(R.string.button_upgrade_text,
                                popup.skuDetails.b.optString("price")));
                        upgradeText.setOnClickListener(new PopupUpgradeListener(popup));
                        popup.popupWindow.setContentView(popup.contentView);
                        popup.popupWindow.setOutsideTouchable(true);
                        popup.popupWindow.setFocusable(true);
                        // Show the popup centered, as wide as the screen.
                        Display defaultDisplay = popup.activity.getWindowManager().getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getSize(point);
                        double width = point.x;
                        // Width mode 0 with height WRAP_CONTENT lets the height follow the
                        // content, while the width is set by the update call after the popup is
                        // shown.
                        popup.popupWindow.setWindowLayoutMode(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                        popup.popupWindow.showAtLocation(popup.contentView, Gravity.CENTER, 0, 0);
                        // The factor 1.0 makes the popup exactly as wide as the screen; for a 1080
                        // px wide display the width passed is 1080.
                        popup.popupWindow.update((int) (width * 1.0), 0);
                    }else{
                        ConfirmDialogFragment newFragment = ConfirmDialogFragment.create(
                                getResources().getString(R.string.failed_to_access_google_play),
                                getResources().getString(R.string.ok)
                                );
                        newFragment.show(getSupportFragmentManager(), "TitleActivity");
                    }
                }
            });
            // Billing client
            PurchaseUpdateListener purchaseUpdateListener
                    = new PurchaseUpdateListener(this);
            // The client is built with the activity as context and PurchaseUpdateListener for
            // purchase updates, and is kept in billingClient for the purchase query below.
            com.android.billingclient.api.b_2 newClient
                    = new com.android.billingclient.api.b_2(null, true, this, purchaseUpdateListener);
            billingClient = newClient;
            final BillingSetupListener setupListener = new BillingSetupListener(this);
            // The first three branches report to setupListener at once without binding: OK when
            // newClient.a() is true, DEVELOPER_ERROR when newClient.a is 1, and CLIENT_NOT_READY
            // when it is 3.
            if (newClient.a()) {
                d4.a_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupListener.onBillingSetupFinished(BillingResponses.OK);
            } else if (newClient.a == 1) {
                d4.a_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                setupListener.onBillingSetupFinished(BillingResponses.DEVELOPER_ERROR);
            } else if (newClient.a == 3) {
                d4.a_2.f("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                setupListener.onBillingSetupFinished(BillingResponses.CLIENT_NOT_READY);
            } else {
                // Setting newClient.a to 1 before binding makes another setup call on this client
                // take the DEVELOPER_ERROR branch; each failure path below sets it back to 0,
                // which lands a later call in this branch again.
                newClient.a = 1;
                q0.a_2 broadcastManager = newClient.d;
                p_2 receiver = (p_2) broadcastManager.k;
                Context context = (Context) broadcastManager.j;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // Checking receiver.b and setting it true afterwards keeps the PURCHASES_UPDATED
                // receiver from being registered a second time.
                if (!receiver.b) {
                    context.registerReceiver((p_2) receiver.c.k, filter);
                    receiver.b = true;
                }
                d4.a_2.e("BillingClient", "Starting in-app billing setup.");
                newClient.g = new n1.l_2(newClient, setupListener);
                // The bind intent is restricted to the com.android.vending package, and only the
                // first matching service is used.
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = newClient.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        // The bind goes ahead only when that service belongs to
                        // com.android.vending and has a class name; otherwise setup reports
                        // BILLING_UNAVAILABLE.
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(componentName);
                            // The client's library version string goes along as the
                            // playBillingLibraryVersion extra on the bind intent.
                            bindIntent.putExtra("playBillingLibraryVersion", newClient.b);
                            // BIND_AUTO_CREATE starts the service if needed; newClient.g, built
                            // with setupListener, receives the connection callbacks, while a false
                            // return reports BILLING_UNAVAILABLE at once.
                            if (newClient.e.bindService(bindIntent, newClient.g, Context.BIND_AUTO_CREATE)) {
                                d4.a_2.e("BillingClient", "Service was bonded successfully.");
                            } else {
                                d4.a_2.f("BillingClient", "Connection to Billing service is blocked.");
                                newClient.a = 0;
                                d4.a_2.e("BillingClient", "Billing service unavailable on device.");
                                setupListener.onBillingSetupFinished(BillingResponses.BILLING_UNAVAILABLE);
                            }
                        } else {
                            d4.a_2.f("BillingClient", "The device doesn't have valid Play Store.");
                            newClient.a = 0;
                            d4.a_2.e("BillingClient", "Billing service unavailable on device.");
                            setupListener.onBillingSetupFinished(BillingResponses.BILLING_UNAVAILABLE);
                        }
                    } else {
                        // Each of these fallbacks ends the same way: newClient.a goes back to 0
                        // and setupListener gets BILLING_UNAVAILABLE.
                        newClient.a = 0;
                        d4.a_2.e("BillingClient", "Billing service unavailable on device.");
                        setupListener.onBillingSetupFinished(BillingResponses.BILLING_UNAVAILABLE);
                    }
                } else {
                    newClient.a = 0;
                    d4.a_2.e("BillingClient", "Billing service unavailable on device.");
                    setupListener.onBillingSetupFinished(BillingResponses.BILLING_UNAVAILABLE);
                }
            }

            //Query past purchases.
            PurchaseFetchListener purchaseFetchListener
                    = new PurchaseFetchListener(this);
            // This query starts right after the bind begins, without waiting for setupListener.
            // When clientImpl.a() is false, the listener gets BillingResponses.CLIENT_NOT_READY, the same code reported
            // above for a closed client, together with n_2.m.
            com.android.billingclient.api.b_2 clientImpl = (com.android.billingclient.api.b_2) billingClient;
            if (!clientImpl.a()) {
                billing.BillingResponse result = BillingResponses.CLIENT_NOT_READY;
                purchaseFetchListener.onPurchasesResponse(result, (List) n_2.m);
            } else if (TextUtils.isEmpty("inapp")) {
                d4.a_2.f("BillingClient", "Please provide a valid SKU type.");
                billing.BillingResponse result = BillingResponses.INVALID_PARAMS;
                purchaseFetchListener.onPurchasesResponse(result, (List) n_2.m);
            } else if (clientImpl.e(new com.android.billingclient.api.c_2(clientImpl, "inapp", purchaseFetchListener),
                    30000L, new u_2(purchaseFetchListener), clientImpl.b()) == null) {
                billing.BillingResponse result = clientImpl.d();
                purchaseFetchListener.onPurchasesResponse(result, (List) n_2.m);
            }
        }

        // Go button.
        goButton = findViewById(R.id.button_go_to_destination);
        // The go button opens the map with only_show_spot false, the show-spot button with true;
        // both pass through the same prefecture check in startMapsActivity.
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startMapsActivity(false);
            }
        });
        // Show spot button.
        showSpotButton = findViewById(R.id.button_show_selected_spot);
        showSpotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startMapsActivity(true);
            }
        });
        // Sets the initial enabled states after both buttons exist; both start enabled because
        // every prefecture and spot starts selected.
        updateGoButton();
        updateShowSpotButton();

        // When the launch dialog closes, an interstitial that is already loaded is shown;
        // otherwise a new load starts. Nothing happens when ads are hidden.
        AppLaunchDialog dialog = new AppLaunchDialog();
        dialog.dismissListener = new DismissListener() {
            @Override
            public void onDismiss() {
                // Load full-screen ad.
                if(!hideAdsFlag.hideAds) {
                    b3.a_2 ad = interstitialAd;
                    if (ad != null) {
                        ad.d(TitleActivity.this);
                    } else {
                        loadInterstitialAd();
                    }
                }
            }
        };
        dialog.show(getSupportFragmentManager(), "TitleActivity");

    }

    /**
     * Only a prefecture selection is checked here; the show-spot button can only be tapped while a
     * spot is also selected because updateShowSpotButton disables it otherwise.
     */
    public void startMapsActivity(boolean only_show_spot) {
        if (hasSelectedPref()) {
            Intent intent = new Intent(TitleActivity.this, MapsActivity.class);
            // The whole arrays go into the intent, 47 and 39 booleans, indexed the same way as in
            // this activity.
            intent.putExtra("selected_pref_data", prefSelected);
            intent.putExtra("selected_spot_data", spotSelected);
            intent.putExtra("only_show_spot", only_show_spot);
            startActivity(intent);
        }else{
            // With every prefecture deselected, a toast is shown and no activity starts.
            String message = getResources().getString(R.string.must_select_at_least_one_pref);
            showToast(message);
        }
    }

    /**
     * Flips one prefecture and its icon; for example hokkaidoOnClick calls togglePref(0), which
     * turns a selected prefSelected[0] false and shows the pushing icon, and if it was the last
     * one selected both buttons become disabled.
     */
    public final void togglePref(int i) {
        if(prefSelected[i]) {
            prefSelected[i] = false;
            prefImages[i].setImageResource(SpotResources.prefecturePushingIcons[i]);
        }else{
            prefSelected[i] = true;
            prefImages[i].setImageResource(SpotResources.prefectureNormalIcons[i]);
        }
        updateGoButton();
        updateShowSpotButton();
    }

    /**
     * Returns at the first selected prefecture, so the loop runs all 47 entries only when nothing
     * is selected.
     */
    public final boolean hasSelectedPref() {
        for(int i = 0; i < 47; i++){
            if(prefSelected[i]) {
                return true;
            }
        }
        return false;
    }

    public final void updateGoButton() {
        setButtonEnabled(goButton, hasSelectedPref());
    }
    /**
     * If any pref and spot are both selected.
     */
    public final void updateShowSpotButton() {
        // Stops at the first checked spot; with all 39 unchecked the button is disabled whatever
        // the prefectures are.
        boolean hasSelectedSpot = false;
        for(int i = 0; i < 39; i++){
            if(spotSelected[i]) {
                hasSelectedSpot = true;
                break;
            }
        }

        setButtonEnabled(showSpotButton, (hasSelectedSpot && hasSelectedPref()));
    }

    /**
     * Reselects every prefecture and restores the normal icons, then recomputes both buttons; the
     * spot checkboxes are not touched.
     */
    public void selectAllOnClick(View view) {
        for(int i = 0; i < 47; i++) {
            prefSelected[i] = true;
            prefImages[i].setImageResource(SpotResources.prefectureNormalIcons[i]);
        }
        updateGoButton();
        updateShowSpotButton();
    }

    /**
     * With no prefecture selected both buttons would be computed as disabled anyway, so they are
     * disabled directly instead of through the update methods.
     */
    public void excludeAllOnClick(View view) {
        for(int i = 0; i < 47; i++) {
            prefSelected[i] = false;
            prefImages[i].setImageResource(SpotResources.prefecturePushingIcons[i]);
        }
        setButtonEnabled(goButton, false);
        setButtonEnabled(showSpotButton, false);
    }

    /**
     * Each handler below maps one prefecture to a fixed index from 0 to 46 in prefSelected and
     * prefImages.
     */
    public void hokkaidoOnClick(View view) {
        togglePref(0);
    }

    public void aomoriOnClick(View view) {
        togglePref(1);
    }

    public void iwateOnClick(View view) {
        togglePref(2);
    }

    public void miyagiOnClick(View view) {
        togglePref(3);
    }

    public void akitaOnClick(View view) {
        togglePref(4);
    }

    public void yamagataOnClick(View view) {
        togglePref(5);
    }

    public void hukushimaOnClick(View view) {
        togglePref(6);
    }

    public void ibarakiOnClick(View view){
        togglePref(7);
    }

    public void tochigiOnClick(View view) {
        togglePref(8);
    }

    public void gunmaOnClick(View view) {
        togglePref(9);
    }

    public void saitamaOnClick(View view) {
        togglePref(10);
    }

    public void chibaOnClick(View view) {
        togglePref(11);
    }

    public void tokyoOnClick(View view) {
        togglePref(12);
    }

    public void kanagawaOnClick(View view) {
        togglePref(13);
    }

    public void nigataOnClick(View view) {
        togglePref(14);
    }

    public void toyamaOnClick(View view) {
        togglePref(15);
    }

    public void ishikawaOnClick(View view) {
        togglePref(16);
    }

    public void fukuiOnClick(View view) {
        togglePref(17);
    }

    public void yamanashiOnClick(View view) {
        togglePref(18);
    }

    public void naganoOnClick(View view) {
        togglePref(19);
    }

    public void gifuOnClick(View view) {
        togglePref(20);
    }

    public void shizuokaOnClick(View view) {
        togglePref(21);
    }

    public void aichiOnClick(View view) {
        togglePref(22);
    }

    public void mieOnClick(View view) {
        togglePref(23);
    }

    public void shigaOnClick(View view) {
        togglePref(24);
    }

    public void kyotoOnClick(View view) {
        togglePref(25);
    }

    public void osakaOnClick(View view) {
        togglePref(26);
    }

    public void hyogoOnClick(View view) {
        togglePref(27);
    }

    public void naraOnClick(View view) {
        togglePref(28);
    }

    public void wakayamaOnClick(View view) {
        togglePref(29);
    }

    public void tottoriOnClick(View view) {
        togglePref(30);
    }

    public void shimaneOnClick(View view) {
        togglePref(31);
    }

    public void okayamaOnClick(View view) {
        togglePref(32);
    }

    public void hiroshimaOnClick(View view) {
        togglePref(33);
    }

    public void yamaguchiOnClick(View view) {
        togglePref(34);
    }

    public void tokushimaOnClick(View view) {
        togglePref(35);
    }

    public void kagawaOnClick(View view) {
        togglePref(36);
    }

    public void ehimeOnClick(View view) {
        togglePref(37);
    }

    public void kochiOnClick(View view) {
        togglePref(38);
    }

    public void fukuokaOnClick(View view) {
        togglePref(39);
    }

    public void sagaOnClick(View view) {
        togglePref(40);
    }

    public void nagasakiOnClick(View view) {
        togglePref(41);
    }

    public void kumamotoOnClick(View view) {
        togglePref(42);
    }

    public void oitaOnClick(View view) {
        togglePref(43);
    }

    public void miyazakiOnClick(View view) {
        togglePref(44);
    }

    public void kagoshimaOnClick(View view) {
        togglePref(45);
    }

    public void okinawaOnClick(View view) {
        togglePref(46);
    }

    /**
     * Sends the message as plain text through the system chooser, titled with the lets_share_app
     * string.
     */
    public void shareText(String message) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.lets_share_app)));
    }

    @Override
    public void onResume() {
        super.onResume();

        BufferedReader reader=null;
        try{
            // openFileInput reads WATCH_SPOT_MOVIE_FILE from the app's private files; a missing
            // file raises FileNotFoundException, an IOException, which is only printed.
            reader = new BufferedReader(new InputStreamReader(openFileInput(WATCH_SPOT_MOVIE_FILE)));
            String s = reader.readLine();
            // readLine returns null on an empty file, so only a present first line is parsed.
            if (s != null) {
                Boolean.parseBoolean(s);
            }
        }catch(IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally whether the read succeeded or failed; a failure
            // while closing is only printed.
            if(reader != null) {
                try {
                    reader.close();
                }catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The back press does not finish the activity itself; finish() runs only when the confirm
     * dialog's listener reports a dismissal.
     */
    @Override
    public void onBackPressed() {

        ConfirmDialogFragment newFragment = ConfirmDialogFragment.createWithButtons(
                getResources().getString(R.string.alert_finishing_app),
                getResources().getString(R.string.yes),
                getResources().getString(R.string.no)
        );
        newFragment.listener = new DismissListener() {

            @Override
            public void onDismiss() {
                finish();
            }
        };
        newFragment.show(getSupportFragmentManager(), "dialog_finish");

    }

}
