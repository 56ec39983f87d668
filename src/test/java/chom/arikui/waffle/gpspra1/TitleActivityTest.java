/*
 * Robolectric tests of the application object and the title screen: version parsing and the API
 * client, loading the spot and city CSVs with their failure dialogs, prefecture and category
 * selection driving the go and show-spots buttons, sharing, the launch dialog's store link and
 * interstitial, the ad-removal purchase through the billing stubs, and the back confirmation.
 * Static state kept in the stubs and CommonActivity lives for the whole JVM, so resetSharedState
 * clears it before each test. The helpers drain the main looper after each click, so that dialogs
 * and toasts exist before they are asserted. OtherCsvTitle swaps the assets seen by chosen loader
 * classes, so the tests can feed them missing or altered CSV files.
 */
package chom.arikui.waffle.gpspra1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.itinerary.AppLaunchDialog;
import app.itinerary.CityDataLoader;
import app.itinerary.SpotDataLoader;
import app.itinerary.SpotResources;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The application object and the title screen. */
@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {
    /**
     * The application Robolectric builds from the manifest; applicationReadsVersionAndBuildsApi
     * casts it to ShiorinApplication, so the manifest must name that class.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The title screen as the loaders see it with other CSV files: called from a class in readers,
     * getResources() answers with Resources over the AssetManager assets.
     */
    public static class OtherCsvTitle extends TitleActivity {
        /**
         * Static because Robolectric creates the activity itself and nothing can be passed to it;
         * each test sets both fields before buildActivity, and they keep their values from the
         * previous test until then.
         */
        static List<String> readers;
        static AssetManager assets;

        @Override
        public Resources getResources() {
            Resources resources = super.getResources();
            // Element 1 of a fresh stack trace is the direct caller of getResources(). For
            // example, a method of app.itinerary.SpotDataLoader matches, but a lambda or inner
            // class of it (SpotDataLoader$1) does not, and neither does a call made through
            // another class.
            return readers.contains(new Throwable().getStackTrace()[1].getClassName())
                    ? new Resources(assets, resources.getDisplayMetrics(), resources.getConfiguration())
                    : resources;
        }
    }

    @Before
    public void resetSharedState() {
        // The billing stubs read products from b_2.h and remove consumed purchases from b_2.i; a
        // purchase left over from one test would otherwise be seen by the next.
        b_2.h.clear();
        b_2.i.clear();
        // Cleared so that the interstitial checks, such as assertNull in savedFlagHidesAdsAtStart,
        // see only what this test loaded.
        CommonActivity.interstitialAd = null;
    }

    @Test
    public void applicationReadsVersionAndBuildsApi() {
        ShiorinApplication application = (ShiorinApplication) app;
        // The three numbers come from the manifest's versionName.
        assertArrayEquals(new int[] {1, 3, 2}, application.versionParts);
        // No server answers here, so the empty handlers swallow the error; blockingSubscribe only
        // waits for the call, whose request line the logger writes first.
        application.api.fetchItinerary("get_spot_data_all").blockingSubscribe(entries -> {}, error -> {});
        assertTrue(ShadowLog.getLogsForTag("ShiroinApplic").get(0).msg.startsWith("--> GET https://"));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0.1.7";
        application.onCreate();
        assertArrayEquals(new int[] {2, 0, 1}, application.versionParts);
    }

    @Test
    public void titleOpensWithLaunchDialogAndBothDataSetsFromCsv() throws Exception {
        TitleActivity title = AppTestSupport.startTitle();
        assertTrue(launchDialog(title).getDialog().isShowing());
        assertTrue(CommonActivity.spotDataLoaded && CommonActivity.cityDataLoaded);
        // Rows are grouped per key: 39 for spots and 47 for cities, matching the 39 spotChecks and
        // 47 prefImages that the selection tests index from 0.
        assertEquals(39, CommonActivity.spotDataMap.size());
        assertEquals(47, CommonActivity.cityDataMap.size());
        assertFalse(CommonActivity.spotDataMap.get(38).isEmpty());
        assertFalse(CommonActivity.cityDataMap.get(46).isEmpty());
    }

    @Test
    public void unreadableSpotOrTownCsvShowsItsCodeAndOkCloses() throws Exception {
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        // Replaces RxJava's global handler, which by default passes an error that has no
        // subscriber to the thread's uncaught-exception handler, so that each such error is
        // counted in the list instead.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        try {
            // 105 and 106 are the numbers each loader puts into the shared failure message.
            assertUnreadableCsvFails(SpotDataLoader.class, 105);
            assertUnreadableCsvFails(CityDataLoader.class, 106);
        } finally {
            // Reset in finally so that the handler does not leak into later tests when an
            // assertion fails.
            RxJavaPlugins.reset();
        }
        // The failure reaches its dialog once; none is left for the thread's crash handler.
        assertEquals("undelivered failures", 0, undelivered.size());
    }

    private void assertUnreadableCsvFails(Class<?> loader, int code) throws Exception {
        // Only the named loader sees the empty AssetManager, so only its CSV fails while the other
        // loader reads the real assets.
        OtherCsvTitle.readers = Arrays.asList(loader.getName());
        OtherCsvTitle.assets = new AssetManager();
        TitleActivity title = Robolectric.buildActivity(OtherCsvTitle.class).setup().get();
        // Waits for the failure dialog tagged AppCommonAct before reading it;
        // blankLinesInTheCsvFilesAreSkipped asserts that the same tag is absent when loading
        // succeeds.
        AppTestSupport.until(() -> title.getSupportFragmentManager().findFragmentByTag("AppCommonAct") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) title.getSupportFragmentManager()
                .findFragmentByTag("AppCommonAct")).getDialog();
        assertEquals(title.getString(R.string.error_msg_loading_spot_data_is_failed, code), shadowOf(dialog).getMessage());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(title.isFinishing());
    }

    @Test
    public void blankLinesInTheCsvFilesAreSkipped() throws Exception {
        File zip = File.createTempFile("assets", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Copies every file of src/main/assets under "assets/", the folder an APK keeps them
            // in, and appends '\n' to each, so a file ending in "x\n" becomes "x\n\n" with one
            // blank last line. This needs the module root as working directory (listFiles gives
            // null otherwise) and a folder holding only files.
            for (File csv : new File("src/main/assets").listFiles()) {
                out.putNextEntry(new ZipEntry("assets/" + csv.getName()));
                out.write(Files.readAllBytes(csv.toPath()));
                out.write('\n');
            }
        }
        // Both loaders now read the zip copies.
        OtherCsvTitle.readers = Arrays.asList(SpotDataLoader.class.getName(), CityDataLoader.class.getName());
        OtherCsvTitle.assets = new AssetManager();
        OtherCsvTitle.assets.addAssetPath(zip.getPath());
        TitleActivity title = Robolectric.buildActivity(OtherCsvTitle.class).setup().get();
        AppTestSupport.until(() -> CommonActivity.spotDataLoaded && CommonActivity.cityDataLoaded);
        assertTrue(CommonActivity.spotDataLoaded && CommonActivity.cityDataLoaded);
        assertFalse(CommonActivity.spotDataMap.get(38).isEmpty());
        assertFalse(CommonActivity.cityDataMap.get(46).isEmpty());
        // No failure dialog means that neither loader failed on the blank lines.
        assertNull(title.getSupportFragmentManager().findFragmentByTag("AppCommonAct"));
    }

    @Test
    public void prefectureClicksAndBulkButtonsSetIconsAndButtons() throws Exception {
        TitleActivity title = AppTestSupport.startTitle();
        // All prefectures start selected. At step i, 47 − i are still selected, so both buttons
        // stay enabled until the 47th click deselects the last one.
        for (int i = 0; i < 47; i++) {
            assertButtons(title, true, true);
            title.prefImages[i].performClick();
            assertIcon(SpotResources.prefecturePushingIcons[i], title.prefImages[i]);
        }
        assertButtons(title, false, false);
        // Go with no prefecture selected only shows a toast and starts no activity.
        title.goButton.performClick();
        assertEquals(title.getString(R.string.must_select_at_least_one_pref), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(title).getNextStartedActivity());

        // clickLabel clicks the first view showing this text, so the label must be unique in the
        // window.
        clickLabel(title, R.string.label_select_all);
        for (int i = 0; i < 47; i++) {
            assertIcon(SpotResources.prefectureNormalIcons[i], title.prefImages[i]);
        }
        assertButtons(title, true, true);
        clickLabel(title, R.string.label_exclude_all);
        for (int i = 0; i < 47; i++) {
            assertIcon(SpotResources.prefecturePushingIcons[i], title.prefImages[i]);
        }
        assertButtons(title, false, false);
        // A single selected prefecture is enough to enable both buttons again.
        title.prefImages[12].performClick();
        assertIcon(SpotResources.prefectureNormalIcons[12], title.prefImages[12]);
        assertButtons(title, true, true);
    }

    @Test
    public void categoryBoxesAndAllBoxEnableShowSpots() throws Exception {
        TitleActivity title = AppTestSupport.startTitle();
        CheckBox all = title.findViewById(R.id.all_check);
        // The first click on the all box clears every category: go stays enabled because
        // prefectures are still selected, but show spots needs at least one category.
        all.performClick();
        assertButtons(title, true, false);
        for (int i = 0; i < 39; i++) {
            // Each box toggled on alone enables show spots, and toggled off again disables it, for
            // all 39 categories.
            title.spotChecks[i].performClick();
            assertTrue(title.spotSelected[i]);
            assertButtons(title, true, true);
            title.spotChecks[i].performClick();
            assertButtons(title, true, false);
        }
        all.performClick();
        for (CheckBox box : title.spotChecks) {
            assertTrue(box.isChecked());
        }
        assertButtons(title, true, true);
    }

    @Test
    public void shareOffersTheAppTextUnderItsTitle() throws Exception {
        TitleActivity title = AppTestSupport.startTitle();
        title.findViewById(R.id.button_share_app).performClick();
        Intent chooser = shadowOf(title).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(title.getString(R.string.lets_share_app), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text is joined with the platform line separator, so the test builds its prefix and
        // suffix with the same one.
        assertTrue(text.startsWith("さぁ、自由気ままに旅に出よう!!" + System.lineSeparator()));
        assertTrue(text.endsWith(System.lineSeparator() + "https://apps.example/app/id0000000000"));
    }

    @Test
    public void launchDialogBackShowsInterstitialAndShopLinkOpensPlayStore() throws Exception {
        TitleActivity title = AppTestSupport.startTitle();
        AppLaunchDialog dialog = launchDialog(title);
        dialog.getView().findViewById(R.id.button_launch_shop).performClick();
        assertEquals("com.android.vending", shadowOf(title).getNextStartedActivity().getPackage());
        // From here, Robolectric throws ActivityNotFoundException for an intent that no activity
        // resolves, so the second click passes only if the dialog handles that failure itself.
        shadowOf(app).checkActivities(true); // no store app here
        dialog.getView().findViewById(R.id.button_launch_shop).performClick();
        assertNull(shadowOf(title).getNextStartedActivity());
        b3.a_2 loaded = CommonActivity.interstitialAd;
        assertNotNull(loaded);
        // Back shows the ad loaded at start (the stub reports shown, then dismissed), and a new ad
        // is then loaded, which is why the reference changes.
        dialog.getView().findViewById(R.id.button_back).performClick();
        // Runs the posted dismissal and reload before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertNotNull(CommonActivity.interstitialAd);
        assertNotSame(loaded, CommonActivity.interstitialAd);
    }

    @Test
    public void withoutStoreSetupFailsAndUpgradeIsDisabled() throws Exception {
        TitleActivity title = AppTestSupport.startTitle();
        // No billing service is registered here, so setup fails, the message shows and the upgrade
        // entry stays disabled.
        assertEquals(title.getString(R.string.failed_to_access_google_play), latestMessage());
        assertFalse(title.upgradeLayout.isEnabled());
    }

    @Test
    public void purchaseFromPopupHidesAdsSavesFlagAndConsumes() throws Exception {
        TitleActivity title = startTitleWithStore(1);
        b3.a_2 loaded = CommonActivity.interstitialAd;
        clickUpgradeInPopup(title);
        // ConsumeTask removes the purchase from b_2.i with an OK result, so an empty list means
        // that the consume finished.
        AppTestSupport.until(() -> b_2.i.isEmpty());
        assertTrue(b_2.i.isEmpty());
        assertEquals(View.GONE, title.adView.getVisibility());
        assertEquals(View.GONE, title.upgradeLayout.getVisibility());
        assertTrue(title.getSharedPreferences("shop_items_manager", 0).getBoolean("hide_advertisement", false));
        assertTrue(CommonActivity.hideAdsFlag.hideAds);
        assertFalse(title.upgradePopup.popupWindow.isShowing());
        assertEquals(title.getString(R.string.msg_upgrade_completed), latestMessage());
        launchDialog(title).getView().findViewById(R.id.button_back).performClick();
        // Once ads are hidden, back neither shows nor replaces the interstitial, so the same
        // object remains.
        assertSame(loaded, CommonActivity.interstitialAd);
    }

    @Test
    public void pendingPurchaseShowsItsMessageAndKeepsAds() throws Exception {
        TitleActivity title = startTitleWithStore(4);
        clickUpgradeInPopup(title);
        assertEquals(title.getString(R.string.msg_update_premium_state_pending), latestMessage());
        assertEquals(View.VISIBLE, title.adView.getVisibility());
        assertFalse(CommonActivity.hideAdsFlag.hideAds);
        // A pending purchase is not consumed and stays in b_2.i.
        assertEquals(1, b_2.i.size());
    }

    @Test
    public void savedFlagHidesAdsAtStart() throws Exception {
        app.getSharedPreferences("shop_items_manager", 0).edit().putBoolean("hide_advertisement", true).commit();
        TitleActivity title = AppTestSupport.startTitle();
        assertEquals(View.GONE, title.adView.getVisibility());
        assertEquals(View.GONE, title.upgradeLayout.getVisibility());
        // With the saved flag set, neither the billing client nor an interstitial is ever created.
        assertNull(title.billingClient);
        assertNull(CommonActivity.interstitialAd);
    }

    @Test
    public void backAsksAndOnlyYesCloses() throws Exception {
        TitleActivity title = AppTestSupport.startTitle();
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            // The first pass presses No and the check at the top of the second pass proves the
            // activity is still open; only the second pass's Yes finishes it.
            assertFalse(title.isFinishing());
            title.onBackPressed();
            assertEquals(title.getString(R.string.alert_finishing_app), latestMessage());
            press(ShadowAlertDialog.getLatestAlertDialog(), button);
        }
        assertTrue(title.isFinishing());
    }

    /** The title screen with a store that sells the ad removal and holds a purchase in that state. */
    private TitleActivity startTitleWithStore(int purchaseState) throws Exception {
        // Registers a service for the billing bind intent and a Binder for its component, so
        // bindService connects instead of failing as it does in
        // withoutStoreSetupFailsAndUpgradeIsDisabled.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), new Binder());
        b_2.h.add(new SkuDetails("{\"productId\":\"hide_advertisement\",\"price\":\"¥120\"}"));
        // Both are seeded before start, so the first product query and purchase check see them; a
        // purchaseState of 1 is handled as completed and 4 as pending, as the two tests that use
        // them expect.
        b_2.i.add(new Purchase("{\"productId\":\"hide_advertisement\",\"purchaseState\":" + purchaseState
                + ",\"purchaseToken\":\"tok\"}"));
        TitleActivity title = AppTestSupport.startTitle();
        // skuDetails is set once the product query answers, and only then does the upgrade entry
        // become enabled.
        AppTestSupport.until(() -> title.skuDetails != null);
        assertTrue(title.upgradeLayout.isEnabled());
        return title;
    }

    /** Opens the upgrade popup, checks the price on its button and clicks that button. */
    private static void clickUpgradeInPopup(TitleActivity title) {
        title.upgradeLayout.performClick();
        assertTrue(title.upgradePopup.popupWindow.isShowing());
        TextView upgrade = title.upgradePopup.contentView.findViewById(R.id.button_upgrade_popup);
        // The price on the button comes from the seeded product JSON.
        assertEquals(title.getString(R.string.button_upgrade_text, "¥120"), upgrade.getText().toString());
        upgrade.performClick();
        // Runs the purchase handling posted by the click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestMessage() {
        // Idles first because the dialog may be posted; getLatestAlertDialog returns the last
        // dialog ever shown, so reading it before idling could give an older one.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AppLaunchDialog launchDialog(TitleActivity title) {
        for (Fragment fragment : title.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppLaunchDialog) {
                return (AppLaunchDialog) fragment;
            }
        }
        // The callers dereference the result directly, so a missing launch dialog fails there with
        // a NullPointerException.
        return null;
    }

    private static void clickLabel(TitleActivity title, int label) {
        ArrayList<View> views = new ArrayList<>();
        title.getWindow().getDecorView().findViewsWithText(views, title.getString(label), View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    private static void assertIcon(int drawable, ImageView view) {
        // Compares the resource id the view's drawable was created from, which works only for
        // drawables set from a resource id.
        assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private static void assertButtons(TitleActivity title, boolean go, boolean showSpots) {
        assertEquals(go, title.goButton.isEnabled());
        assertEquals(showSpots, title.showSpotButton.isEnabled());
    }
}
