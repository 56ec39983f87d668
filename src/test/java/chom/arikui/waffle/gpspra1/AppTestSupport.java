/*
 * Robolectric helpers behind the screen tests. until sleeps and idles the main looper between
 * checks, so results posted back from background threads get delivered. The starters open the
 * title screen, then the map screen through the title screen's own click and Intent. A load that
 * never finishes just returns after the bound and leaves the failure to the test's assertions.
 */
package chom.arikui.waffle.gpspra1;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** What the app's tests share: waiting for background work, and the screens as a user opens them. */
final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Idles the main looper until the condition holds (work posted from other threads included). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 25 ms, about ten seconds. The loop ends early once the condition
        // holds and never throws on timeout.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One final idle runs whatever the last successful check's work posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The title screen, started from the launcher, once both data sets have loaded. */
    static TitleActivity startTitle() throws InterruptedException {
        // setup runs the activity through create, start and resume before the wait begins.
        TitleActivity title = Robolectric.buildActivity(TitleActivity.class).setup().get();
        // Both flags are static and never reset here, so after an earlier test's load this wait
        // can end at once.
        until(() -> CommonActivity.spotDataLoaded && CommonActivity.cityDataLoaded);
        return title;
    }

    /** The map screen the title screen starts with its current selection; Go or show spots. */
    static MapsActivity startMap(TitleActivity title, boolean onlyShowSpot) throws InterruptedException {
        (onlyShowSpot ? title.showSpotButton : title.goButton).performClick();
        // Under Robolectric the click only records the Intent; the MapsActivity is then built from
        // it here.
        Intent intent = shadowOf(title).getNextStartedActivity();
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        // Done once the loading dialog existed and is no longer added, or once the screen is
        // closing, as in the case with nothing to pick.
        until(() -> map.loadingDialog != null && !map.loadingDialog.isAdded() || map.isFinishing());
        return map;
    }
}
