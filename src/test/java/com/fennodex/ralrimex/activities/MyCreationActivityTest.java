/*
 * Robolectric tests of MyCreationActivity, the screen that lists saved images. With no image
 * folder the empty view shows instead of the grid. With one solid blue image in Pictures/<app
 * name>, the grid lists it, a tap starts PreviewActivity with the file's absolute path, and the
 * preview draws those pixels. Native graphics mode gives bitmaps real pixel data, which is what
 * lets the final colour check read a pixel back.
 */
package com.fennodex.ralrimex.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.TestSupport;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationActivityTest {

    /**
     * Runs before every test so that prefs left behind by an earlier test cannot change which view
     * this screen shows.
     */
    @Before
    public void freshPrefs() throws Exception {
        TestSupport.resetPrefs();
    }

    @Test
    public void noFolderShowsTheNoDataView() {
        // setup() drives create, start and resume. No image was written in this test, so the
        // Pictures folder holds nothing for the screen to list.
        MyCreationActivity screen = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llNoData).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rv_my_creation).getVisibility());
    }

    @Test
    public void savedImageIsListedAndOpensInPreview() throws Exception {
        // On a device the public folders sit in the storage root that FileProvider's external-path
        // names; Robolectric keeps the two apart.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        // The screen is expected to read Pictures/<app_name>, so the image must be placed exactly
        // there to be found.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // The image is solid blue at 120×120, so any pixel inside it, such as (10, 10) below, must
        // come back blue.
        File image = TestSupport.writeImage(new File(folder, "IMG-01012025101010.jpg"), 120, 120, Color.BLUE);
        MyCreationActivity screen = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Runs the work the screen posted to the main looper, so the adapter is filled before its
        // count is read.
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = screen.findViewById(R.id.rv_my_creation);
        assertEquals(1, grid.getAdapter().getItemCount());

        TestSupport.tapItem(grid, 0);
        // Pops the intent that the tap recorded. It is null if the tap started nothing.
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(image.getAbsolutePath(), preview.getStringExtra("path"));

        ImageView shown = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get()
                .findViewById(R.id.iv_preview);
        // The preview sets its drawable after setup returns, so the looper is pumped until a
        // drawable appears. A false result means it never did.
        assertTrue(TestSupport.pumpUntil(() -> shown.getDrawable() != null));
        BitmapDrawable drawable = (BitmapDrawable) shown.getDrawable();
        assertEquals(Color.BLUE, drawable.getBitmap().getPixel(10, 10));
    }
}
