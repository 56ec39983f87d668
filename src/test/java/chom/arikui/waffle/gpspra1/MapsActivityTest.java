/*
 * Robolectric tests that reach MapsActivity only through TitleActivity's buttons, then read map
 * state from the fields of map.googleMap and from the markers that goal and pins pick out. Loaded
 * data and flags persist across tests, so reset clears the interstitial and e4.b_2.b.a before each
 * one. Random destinations are covered by reopening the map until two different ones appear.
 * Dialogs and fragments are read after idling the main looper, since their creation is posted.
 */
package chom.arikui.waffle.gpspra1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.itinerary.CityPoint;
import app.itinerary.DetailDialogFragment;
import app.itinerary.PlaceActionDialog;
import app.itinerary.SpotInfo;
import app.itinerary.SpotResources;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The map screen as the title screen opens it: the destination, the controls, taps, location, back. */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    /**
     * The order matters because the test compares it as a list with the permissions the screen
     * requests.
     */
    private static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};

    @Before
    public void reset() {
        // The static interstitial would otherwise carry over from an earlier test and hide whether
        // this screen loaded its own.
        CommonActivity.interstitialAd = null;
        e4.b_2.b.a.clear();
    }

    /** The title screen with no category checked and no prefecture selected. */
    private static TitleActivity titleWithNothingChosen() throws InterruptedException {
        TitleActivity title = AppTestSupport.startTitle();
        title.findViewById(R.id.all_check).performClick();
        title.excludeAllOnClick(null);
        return title;
    }

    /** The marker with the goal flag, or null. */
    private static h4.c_2 goal(MapsActivity map) {
        for (h4.c_2 marker : map.googleMap.a.j) {
            // Found by its icon resource rather than by list position, so marker order does not
            // matter.
            if (marker.a.m.a == R.drawable.ico_goal_flag) {
                return marker;
            }
        }
        return null;
    }

    private static List<h4.c_2> pins(MapsActivity map) {
        // A copy of the marker list without the goal. When there is no goal, removing null leaves
        // the list unchanged.
        List<h4.c_2> pins = new ArrayList<>(map.googleMap.a.j);
        pins.remove(goal(map));
        return pins;
    }

    private static void clickLabelled(MapsActivity map, int label) {
        ArrayList<View> found = new ArrayList<>();
        // Clicks the first view whose text matches the string resource; found.get(0) throws if
        // there is none.
        map.getWindow().getDecorView().findViewsWithText(found, map.getString(label), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The dialog fragment the map screen opened last. */
    private static <T> T latestFragment(MapsActivity map, Class<T> type) {
        // Idles first so that pending fragment transactions commit; the last fragment in the
        // manager's list is taken as the newest, and the cast throws if it is of another type.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = map.getSupportFragmentManager().getFragments();
        return type.cast(fragments.get(fragments.size() - 1));
    }

    private static String latestDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static String destinationText(MapsActivity map, String place) {
        // Expected text of the random-destination dialog: the notification string, a blank line,
        // then ※ and the place.
        return map.getString(R.string.notification_determine_destination_by_random) + "\n\n※" + place;
    }

    /**
     * Goes to the map from the title screen until two destinations have come up, checking each
     * map: the camera at its destination at zoom 12, and the rest by the test.
     */
    private static void goUntilTwoDestinations(TitleActivity title, Consumer<MapsActivity> check)
            throws InterruptedException {
        Set<LatLng> picked = new HashSet<>();
        // A set, so a repeated destination does not count. Up to 30 openings to see two distinct
        // ones; otherwise the final assert fails.
        for (int i = 0; i < 30 && picked.size() < 2; i++) {
            MapsActivity map = AppTestSupport.startMap(title, false);
            check.accept(map);
            picked.add(goal(map).a.j);
            // After each opening the camera fields must equal the goal's j, at zoom 12.
            assertEquals(goal(map).a.j, map.googleMap.a.d);
            assertEquals(12f, map.googleMap.a.e, 0f);
        }
        assertEquals(2, picked.size());
    }

    @Test
    public void goWithoutCategoryPicksRandomTownOfSelectedPrefecture() throws Exception {
        TitleActivity title = titleWithNothingChosen();
        title.tokyoOnClick(null);

        goUntilTwoDestinations(title, map -> {
            h4.c_2 goal = goal(map);
            // With no category chosen, the goal is the only marker.
            assertEquals(Arrays.asList(goal), map.googleMap.a.j);
            assertEquals(-1, goal.a.n);
            assertEquals(map.getString(R.string.your_destination), goal.a.k);
            boolean town = false;
            // The goal must be one of the towns under key 12, matched by both name and position.
            for (CityPoint point : CommonActivity.cityDataMap.get(12)) {
                town |= point.name.equals(goal.a.l) && point.position.equals(goal.a.j);
            }
            assertTrue(town);
            assertEquals(destinationText(map, goal.a.l), latestDialogMessage());
            // Marker switching is off when there are no spot pins.
            assertFalse(map.switchMarkerButton.isEnabled());
        });
    }

    @Test
    public void goWithCategoriesPinsChosenSpotsAndPicksOne() throws Exception {
        TitleActivity title = titleWithNothingChosen();
        title.hokkaidoOnClick(null);
        title.kanagawaOnClick(null);
        title.spotChecks[0].performClick();
        title.spotChecks[5].performClick();
        List<String> expected = new ArrayList<>();
        List<SpotInfo> chosen = new ArrayList<>(CommonActivity.spotDataMap.get(0));
        chosen.addAll(CommonActivity.spotDataMap.get(5));
        for (SpotInfo spot : chosen) {
            // Only spots of the two chosen categories whose prefectureCode is 1 or 14 are expected
            // as pins.
            if (spot.prefectureCode == 1 || spot.prefectureCode == 14) {
                expected.add(spot.getTitle() + "|" + spot.info);
            }
        }
        expected.sort(null);
        // The loaded data must yield exactly three such spots.
        assertEquals(3, expected.size());

        goUntilTwoDestinations(title, map -> {
            List<String> pinned = new ArrayList<>();
            String destination = null;
            h4.c_2 goal = goal(map);
            for (h4.c_2 pin : pins(map)) {
                pinned.add(pin.a.k + "|" + pin.a.l);
                // The destination pin matches the goal on k, j and n. In the dialog it appears as
                // k, a newline, three spaces and l in brackets.
                if (pin.a.k.equals(goal.a.l) && pin.a.j.equals(goal.a.j) && pin.a.n.equals(goal.a.n)) {
                    destination = pin.a.k + "\n   [" + pin.a.l + "]";
                }
            }
            pinned.sort(null);
            assertEquals(expected, pinned);
            assertEquals(destinationText(map, destination), latestDialogMessage());
        });
    }

    @Test
    public void goWithNothingToPickToastsAndCloses() throws Exception {
        TitleActivity title = titleWithNothingChosen();
        title.aomoriOnClick(null);
        title.spotChecks[0].performClick();
        MapsActivity map = AppTestSupport.startMap(title, false);

        // 201 is the format argument the toast string receives.
        assertEquals(map.getString(R.string.toast_cant_determine_destination, 201), ShadowToast.getTextOfLatestToast());
        assertTrue(map.isFinishing());
    }

    @Test
    public void showSpotsOnlyPinsEverySpotWithoutDestination() throws Exception {
        MapsActivity map = AppTestSupport.startMap(AppTestSupport.startTitle(), true);

        assertEquals(map.getString(R.string.msg_show_only_show_spot), latestDialogMessage());
        // With only spots shown there is no destination to zoom to, so the zoom button is
        // disabled.
        assertFalse(map.zoomButton.isEnabled());
        assertNull(map.destination);
        assertNull(goal(map));
        int spots = 0;
        // Every loaded spot of every category becomes a pin.
        for (List<SpotInfo> list : CommonActivity.spotDataMap.values()) {
            spots += list.size();
        }
        assertEquals(spots, pins(map).size());
        for (h4.c_2 pin : pins(map)) {
            assertTrue(pin.a.o);
        }
    }

    @Test
    public void mapControlsSwitchMarkersZoomAndType() throws Exception {
        TitleActivity title = titleWithNothingChosen();
        title.selectAllOnClick(null);
        title.spotChecks[0].performClick();
        MapsActivity map = AppTestSupport.startMap(title, false);
        // shown is the state the controls change, and the assertions read it directly.
        f4.g_2 shown = map.googleMap.a;
        h4.c_2 goal = goal(map);

        assertTrue(map.switchMarkerButton.isEnabled());
        // Three rounds, each ending in one click. Round one expects o only on pins sharing the
        // goal's j, round two on all pins, and round three on the goal's pins again, so each click
        // toggles.
        for (boolean all : new boolean[] {false, true, false}) {
            for (h4.c_2 pin : pins(map)) {
                assertEquals(all || pin.a.j.equals(goal.a.j), pin.a.o);
            }
            map.switchMarkerButton.performClick();
        }

        // Moves the camera fields away first, so the zoom button visibly brings them back to the
        // goal at 12.
        shown.d = new LatLng(0, 0);
        shown.e = 3f;
        map.zoomButton.performClick();
        assertEquals(goal.a.j, shown.d);
        assertEquals(12f, shown.e, 0f);

        clickLabelled(map, R.string.label_map_satellite);
        // The satellite label sets c to 2, and the normal label sets it back to 1.
        assertEquals(2, shown.c);
        clickLabelled(map, R.string.label_map_normal);
        assertEquals(1, shown.c);
    }

    @Test
    public void infoWindowTapOnSpotShowsItsPage() throws Exception {
        TitleActivity title = titleWithNothingChosen();
        title.hokkaidoOnClick(null);
        title.spotChecks[0].performClick();
        MapsActivity map = AppTestSupport.startMap(title, false);
        f4.g_2 shown = map.googleMap.a;
        h4.c_2 pin = pins(map).get(0);
        // With checkActivities on, starting an Intent that nothing resolves throws, so the
        // positive-button click passes only if the screen copes with that.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no search app here

        // Tapping the goal and tapping the first pin both open a detail for the same spot, so the
        // goal sits on that spot. Each round checks the arguments, the loaded page and the
        // category label, then presses the positive button and dismisses the dialog.
        for (h4.c_2 marker : Arrays.asList(goal(map), pin)) {
            shown.b(marker);
            DetailDialogFragment detail = latestFragment(map, DetailDialogFragment.class);
            Bundle args = detail.getArguments();
            assertEquals(pin.a.k, args.getString("key_title"));
            assertEquals(SpotResources.spotTitles[0], args.getString("key_category"));
            String url = "https://ja.wikipedia.org/wiki/%E5%A4%A7%E9%80%9A%E5%85%AC%E5%9C%92";
            assertEquals(url, args.getString("key_url"));
            assertEquals(SpotResources.markerIcons[0], args.getInt("key_icon_id"));
            assertEquals(url, shadowOf(detail.webView).getLastLoadedUrl());
            assertEquals(SpotResources.spotTitles[0],
                    ((TextView) detail.getDialog().findViewById(R.id.category)).getText().toString());
            ((AlertDialog) detail.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            detail.dismiss();
        }

        assertFalse(shown.a(pin));
        assertTrue(pin.a.q);
        assertEquals(pin.a.j, shown.d);
    }

    @Test
    public void infoWindowTapOnPlaceCopiesItsName() throws Exception {
        TitleActivity title = titleWithNothingChosen();
        title.okinawaOnClick(null);
        MapsActivity map = AppTestSupport.startMap(title, false);
        h4.c_2 goal = goal(map);

        // With no category chosen the goal is not a spot, so tapping it opens PlaceActionDialog
        // instead of the detail dialog.
        map.googleMap.a.b(goal);
        PlaceActionDialog place = latestFragment(map, PlaceActionDialog.class);
        assertEquals(goal.a.l, place.placeName);
        // The positive button needs an app to start, and with checkActivities on nothing resolves;
        // the test only needs the click to complete.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no search app here
        ((AlertDialog) place.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        map.googleMap.a.b(goal);
        // The dialog is reopened because the positive press closed it; the neutral button then
        // copies the name and toasts a message ending in the name in parentheses.
        place = latestFragment(map, PlaceActionDialog.class);
        ((AlertDialog) place.getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) map.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(goal.a.l, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("(" + goal.a.l + ")"));
    }

    @Test
    public void locationIsAskedForAndItsLayerTurnsOnWhenGranted() throws Exception {
        TitleActivity title = titleWithNothingChosen();
        title.okinawaOnClick(null);
        MapsActivity map = AppTestSupport.startMap(title, false);

        // The screen asks for both permissions with request code 1000 as it opens. A result of -1
        // for both keeps f false.
        ShadowActivity.PermissionsRequest request = shadowOf(map).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertEquals(Arrays.asList(LOCATION), Arrays.asList(request.requestedPermissions));
        assertFalse(map.googleMap.a.f);
        assertFalse(map.fusedLocationApi.a.containsKey(map));
        map.onRequestPermissionsResult(1000, LOCATION, new int[] {-1, -1});
        assertFalse(map.googleMap.a.f);
        // A grant in the shadow application as well as in the result array is what turns f on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        map.onRequestPermissionsResult(1000, LOCATION, new int[] {0, 0});
        assertTrue(map.googleMap.a.f);
    }

    @Test
    public void locationUpdatesAreRequestedOnResumeAndRemovedOnPause() throws Exception {
        // Granted before the screen starts, so no request is made and f is already true once it
        // has loaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        TitleActivity title = AppTestSupport.startTitle();
        title.goButton.performClick();
        ActivityController<MapsActivity> controller =
                Robolectric.buildActivity(MapsActivity.class, shadowOf(title).getNextStartedActivity()).setup();
        MapsActivity map = controller.get();
        AppTestSupport.until(() -> map.loadingDialog != null && !map.loadingDialog.isAdded());

        assertTrue(map.googleMap.a.f);
        assertNull(shadowOf(map).getLastRequestedPermission());
        // Entries in fusedLocationApi.a are keyed by the activity: pause removes this screen's
        // entry, and resume puts the same locationRequest back.
        assertSame(map.locationRequest, map.fusedLocationApi.a.get(map));
        controller.pause();
        assertFalse(map.fusedLocationApi.a.containsKey(map));
        controller.resume();
        assertSame(map.locationRequest, map.fusedLocationApi.a.get(map));
    }

    @Test
    public void backAsksShowsTheInterstitialAndYesCloses() throws Exception {
        MapsActivity map = AppTestSupport.startMap(AppTestSupport.startTitle(), false);
        // The interstitial loaded by the time the map opened. The back press must replace it with
        // a fresh one.
        b3.a_2 loaded = CommonActivity.interstitialAd;
        assertNotNull(loaded);

        map.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(loaded, CommonActivity.interstitialAd);
        assertNotNull(CommonActivity.interstitialAd);
        assertEquals(map.getString(R.string.alert_back_to_setting), latestDialogMessage());
        // The negative button keeps the screen open; a second back press followed by the positive
        // button finishes it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(map.isFinishing());

        map.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map.isFinishing());
    }

    @Test
    public void backWithAdsHiddenShowsNoInterstitial() throws Exception {
        TitleActivity title = AppTestSupport.startTitle();
        b3.a_2 loaded = CommonActivity.interstitialAd;
        // Written with commit, which is synchronous, after the title screen loaded its ad and
        // before the map starts. The map screen therefore sees ads hidden: the interstitial stays
        // unreplaced and banner2 is gone.
        title.getSharedPreferences("shop_items_manager", Context.MODE_PRIVATE).edit()
                .putBoolean("hide_advertisement", true).commit();
        MapsActivity map = AppTestSupport.startMap(title, false);

        map.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(loaded, CommonActivity.interstitialAd);
        assertEquals(View.GONE, map.findViewById(R.id.banner2).getVisibility());
        // The exit question is still asked while ads are hidden.
        assertEquals(map.getString(R.string.alert_back_to_setting), latestDialogMessage());
    }
}
