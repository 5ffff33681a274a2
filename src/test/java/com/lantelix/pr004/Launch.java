/*
 * Each activity that the manifest lists for the launcher intent in this package is built, given
 * time to settle on the main looper, and drawn into a bitmap that is written as a PNG. NATIVE
 * graphics mode makes the drawing produce real pixels. The target directory must already exist, or
 * FileOutputStream throws FileNotFoundException and the test fails.
 */
package com.lantelix.pr004;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The host's part: starts each launcher entry of the manifest and saves a picture of its screen under target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(main, 0)) {
            // Copies the launcher action and category but names the class explicitly, so the
            // activity receives the intent a launcher would send.
            Intent launch = new Intent(main).setClassName(context, entry.activityInfo.name);
            Activity activity = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
            // Six seconds is longer than the 5000 ms that MainActivityTest idles to get past the
            // splash, so delayed screen changes have already run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            String name = activity.getClass().getSimpleName();
            System.out.println("Shown: " + name);
            View screen = activity.getWindow().getDecorView();
            // createBitmap throws if the decor view has not been laid out to a non-zero width and
            // height.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
                // PNG is lossless, so the quality argument has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
