/*
 * Runs as a single JUnit test. It opens the title screen under Robolectric, waits up to about ten
 * seconds for both data sets, draws the window's decor view into a bitmap and saves it under
 * target. The NATIVE graphics mode is what makes drawing produce real pixels.
 */
package chom.arikui.waffle.gpspra1;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric, its host here: Robolectric creates ShiorinApplication from the
 * manifest, this starts TitleActivity through its lifecycle, lets the data load, and writes a PNG
 * of the screen. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        TitleActivity activity = Robolectric.buildActivity(TitleActivity.class).setup().get();
        // 200 rounds of 50 ms. On timeout it still takes the picture, showing whatever state the
        // screen has reached.
        for (int i = 0; i < 200 && !(CommonActivity.spotDataLoaded && CommonActivity.cityDataLoaded); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        // Sized from the decor view after setup's layout; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory, then made absolute so the printed path can be opened
        // directly.
        File file = new File("target/title-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Title screen: " + file);
    }
}
