/*
 * Starts the app at SplashActivity, runs two seconds of main-looper work so the splash can hand
 * over to MainActivity, then waits until AppController holds a non-empty list of home grids. After
 * five more settle rounds it lays the window's decor view out at a fixed 1080 by 1920 pixels,
 * prints the text screen reads from it, and draws the same view into a bitmap saved as
 * target/screen.png.
 */
package com.mitano.shiboat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): starts the app from SplashActivity against the stand-in server, lets the
 * splash hand over to MainActivity, prints what the screen shows and saves a picture of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        // MainActivity is only looked up after the main-looper tasks due within these two seconds
        // have run.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        MainActivity main = next(splash, MainActivity.class);
        waitFor(() -> AppController.getInstance().getHomeGrids() != null && !AppController.getInstance().getHomeGrids().isEmpty());
        for (int i = 0; i < 5; i++) {
            settle(); // lets the images arrive
        }
        View root = main.getWindow().getDecorView();
        // The tree is measured and laid out at exactly the bitmap's size, so the draw below fills
        // the whole picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("SCREEN: " + screen(main));
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("PICTURE: " + out.getAbsolutePath());
    }
}
