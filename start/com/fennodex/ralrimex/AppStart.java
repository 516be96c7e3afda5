/*
 * A runner, not one of the tests. It starts NamesApiServer on a free port, points api_url at it
 * and launches SplashScreen as the app would start. It advances the clock two seconds, prints
 * which activity the splash opened, and launches MainActivity with that same intent. It then
 * prints each main-menu label and draws the main window into target/main-screen.png. The server is
 * stopped in finally even if a step throws.
 */
package com.fennodex.ralrimex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import app.babyname.support.PrefsManager;

import com.fennodex.ralrimex.activities.MainActivity;
import com.fennodex.ralrimex.activities.SplashScreen;

import java.io.FileOutputStream;
import java.time.Duration;

import namesapi.NamesApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn -Pstart test, not part of the tests): runs the app under Robolectric as its host
 * would, with the names API stand-in, prints the main menu and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        NamesApiServer server = NamesApiServer.start(0);
        try {
            System.out.println("Names API stand-in: " + server.url());
            // The manifest merger would install lifecycle-process's initializer; Robolectric doesn't.
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
            System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
            // api_url is set before any screen starts, so every request goes to the local server.
            PrefsManager.getInstance(RuntimeEnvironment.getApplication()).putString("api_url", server.url());

            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            // Advances the looper's clock by two seconds, so tasks the splash posted with a delay
            // of up to two seconds run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // This is null if the splash started nothing within those two seconds, and the next
            // line would then throw.
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("SplashScreen opened " + next.getComponent().getClassName());

            // Launching with the splash's own intent gives MainActivity the same extras it would
            // get on a device.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView menu = main.findViewById(R.id.rv_menu);
            System.out.println("Main menu:");
            // Only attached rows are counted, so a menu taller than the window would print only
            // its visible entries.
            for (int i = 0; i < menu.getChildCount(); i++) {
                TextView label = menu.getChildAt(i).findViewById(R.id.menuName);
                System.out.println("  " + label.getText());
            }

            View screen = main.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, which follows from the
            // w411dp-h891dp qualifiers.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the write fails if target/ does
            // not exist.
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote target/main-screen.png");
        } finally {
            server.stop();
        }
    }
}
