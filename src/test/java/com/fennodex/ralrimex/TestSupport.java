/*
 * Static helpers shared by the Robolectric tests. They clear PrefsManager's static state between
 * tests, pump the main looper until a condition holds, tap a RecyclerView row or a main-menu entry
 * as a finger would, and write solid-colour PNG files. Both the taps and the pump drain the main
 * looper, so whatever they trigger has already run when the caller asserts.
 */
package com.fennodex.ralrimex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.ralrimex.R;

import app.babyname.support.PrefsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Shared test plumbing.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * PrefsManager keeps its instance and preferences in static fields, which outlive one test's
     * Application inside a Robolectric sandbox; this drops them so a test starts from fresh
     * preferences.
     */
    public static void resetPrefs() throws Exception {
        for (String name : new String[]{"instance", "preferences"}) {
            // Fields are looked up by name, so renaming either static field in PrefsManager makes
            // this throw NoSuchFieldException.
            Field field = PrefsManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Runs the main looper (where Volley, Glide and the ads stand-in deliver) until the condition
     * holds, for at most ten seconds.
     */
    public static boolean pumpUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        // Sleeps 5 ms between looper drains so callbacks posted from background threads, such as
        // network responses, have time to arrive. The condition is read once more after the loop,
        // so the result reflects its state at the deadline.
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return done.getAsBoolean();
    }

    /**
     * Taps the row at the adapter position as a finger would, through the RecyclerView's touch
     * listeners (RecyclerItemClickListener reads taps there).
     */
    public static void tapItem(RecyclerView list, int position) {
        // Only rows that are laid out have a view holder; a position that is off screen gives null
        // and a NullPointerException here.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The centre of the row is taken in the list's own coordinates, which is what the list's
        // dispatchTouchEvent expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up follows the down by 50 ms at the same point, making a short, stationary press.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Drains the main looper so work posted by the click handler has run by the time this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a PNG of one colour, as a gallery photo or a saved creation would be on disk.
     */
    public static File writeImage(File file, int width, int height, int colour) throws IOException {
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        image.eraseColor(colour);
        // Missing parent folders are created here. The mkdirs result is ignored, so a folder that
        // can't be made shows up as the FileOutputStream failing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value of 100, so the file decodes back to
            // exactly the given colour.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Taps the main menu's entry with that label.
     */
    public static void tapMenu(Activity main, int labelId) {
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // Walks only the attached child views, so only entries on screen can be found. The child
        // index i is passed on as the adapter position, which holds while the first child is
        // position 0.
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView label = menu.getChildAt(i).findViewById(R.id.menuName);
            if (label.getText().toString().equals(main.getString(labelId))) {
                tapItem(menu, i);
                return;
            }
        }
        throw new AssertionError("no menu entry " + main.getString(labelId));
    }
}
