/*
 * End-to-end tests of the photo editor and the screens it hands off to, run on a fixed phone-sized
 * screen with native graphics so bitmaps hold real pixels. They follow the photo-frame flow from
 * the main menu through the gallery pick and the crop into the editor. They also add a text layer
 * and a sticker layer through their picker activities, and they save the composed image. Results
 * between activities are passed by hand with receiveResult, and preferences are reset before every
 * test.
 */
package com.fennodex.ralrimex.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.TestSupport;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import host.MediaStoreProvider;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import views.EditableItemView;
import views.StickerView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditActivityTest {

    /**
     * A mid grey with all three channels at 100, so a brightness change shows the same way in red
     * as in the other channels.
     */
    private static final int GREY = 0xFF646464;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPrefs() throws Exception {
        TestSupport.resetPrefs();
    }

    /**
     * Writes a 300 by 300 grey photo to the cache and opens the editor with its path in the
     * ImagePath extra, skipping the pick and crop steps. Idling then lets work the editor posted
     * during startup finish before the test reads its views.
     */
    private ImageEditActivity openEditor() throws IOException {
        File photo = TestSupport.writeImage(new File(app.getCacheDir(), "photo.png"), 300, 300, GREY);
        Intent intent = new Intent(app, ImageEditActivity.class).putExtra("ImagePath", photo.getPath());
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return editor;
    }

    /**
     * Assumes the view shows a BitmapDrawable; any other drawable, or none, makes the cast fail.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Triggers the toolbar item as if it were selected, then drains the looper so the handler's
     * posted work has completed.
     */
    private static void menu(Activity activity, int itemId) {
        ((Toolbar) activity.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(getMainLooper()).idle();
    }

    /** Hands a finished activity's result back to the one that started it, as the system does. */
    private static void returnResult(Activity caller, Intent request, Activity callee) {
        // Activities built separately are not linked, so the callee's result code and intent are
        // fed to the caller by hand. Then 100 ms of looper time lets delayed follow-up work run.
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void photoFramePicksCropsAndEditsThePhotoUnderSwitchableFrames() throws Exception {
        // The image-read permission is granted up front so the Photo Frame entry can launch the
        // gallery pick directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.tapMenu(main, R.string.photo_frame);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        Uri photo = Uri.fromFile(TestSupport.writeImage(new File(app.getFilesDir(), "gallery.png"), 800, 600, GREY));
        // Returning the picked file's URI must send MainActivity on to the uCrop activity, using
        // UCrop.REQUEST_CROP as the request code.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The crop activity really runs on the recorded request, and its result is returned to
        // MainActivity, which must then start the editor with an ImagePath.
        returnResult(main, crop.intent, Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get());

        Intent edit = shadowOf(main).getNextStartedActivity();
        assertNotNull(edit.getStringExtra("ImagePath"));
        ActivityController<ImageEditActivity> controller = Robolectric.buildActivity(ImageEditActivity.class, edit).setup();
        ImageEditActivity editor = controller.get();
        shadowOf(getMainLooper()).idle();
        ImageView photoView = editor.findViewById(R.id.photoView);
        ImageView overlay = editor.findViewById(R.id.frameOverlay);
        // The photo is shown at 900 by 900 even though the pick was 800 by 600.
        assertEquals(900, shown(photoView).getWidth());
        assertEquals(900, shown(photoView).getHeight());
        // Frame f1 is the overlay at start, and tapping row 1 of the frame list swaps it for f2.
        assertTrue(shown(overlay).sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.f1)));

        TestSupport.tapItem(editor.findViewById(R.id.frameList), 1);
        assertTrue(shown(overlay).sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.f2)));

        // Opening the brightness tool and then moving its seek bar to 150 brightens the shown
        // photo.
        editor.onBrightness(null);
        ((SeekBar) editor.findViewById(R.id.brightnessSeekBar)).setProgress(150);
        // Progress 150 works out to a factor of 1.5 plus 1 here: red 100 becomes about 151, with a
        // tolerance of 3 for rounding.
        assertEquals(Color.red(GREY) * 1.5f + 1, Color.red(shown(photoView).getPixel(450, 450)), 3);

        // The credits dialog names the current frame, which is frame 2 after the tap above, along
        // with the app's name.
        menu(editor, R.id.action_designed_by);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Placeholder frame 2", ((TextView) dialog.findViewById(R.id.tvPhotoBy)).getText().toString());
        assertEquals(editor.getString(R.string.app_name), ((TextView) dialog.findViewById(R.id.tvSiteName)).getText().toString());

        // Recreated from the same intent, as on rotation, the editor still shows the photo;
        // the cropped file goes once the editor finishes.
        assertEquals(900, shown(controller.recreate().get().findViewById(R.id.photoView)).getWidth());
        controller.get().finish();
        controller.pause().stop().destroy();
        // The ImagePath extra still names the cropped file, which no longer exists on disk.
        assertFalse(new File(edit.getStringExtra("ImagePath")).exists());
    }

    @Test
    public void typedBoldTextBecomesALayerAndEmptyTextGetsAnError() throws Exception {
        ImageEditActivity editor = openEditor();
        editor.onAddText(null);
        // onAddText starts AddTextActivity for a result, and the test builds that activity from
        // the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        AddTextActivity addText = Robolectric.buildActivity(AddTextActivity.class, request.intent).setup().get();
        EditText input = addText.findViewById(R.id.inputText);

        // Pressing Done with empty input sets the enter_text error on the field and leaves the
        // activity open.
        menu(addText, R.id.action_done);
        assertEquals(addText.getString(R.string.enter_text), input.getError().toString());
        assertFalse(addText.isFinishing());

        input.setText("Aarav");
        // Bold becomes a StyleSpan on the preview text, checked through the first span found.
        addText.onBold(null);
        Spanned preview = (Spanned) ((TextView) addText.findViewById(R.id.previewText)).getText();
        StyleSpan[] spans = preview.getSpans(0, preview.length(), StyleSpan.class);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        // resultBitmap is a static field shared between the activities. Clearing it first proves
        // that this Done created the bitmap, not an earlier run.
        AddTextActivity.resultBitmap = null;
        menu(addText, R.id.action_done);
        assertEquals(Activity.RESULT_OK, shadowOf(addText).getResultCode());
        assertNotNull(AddTextActivity.resultBitmap);

        // Once the result is handed back, the editor must put the typed text on the photo as an
        // EditableItemView.
        returnResult(editor, request.intent, addText);
        FrameLayout container = editor.findViewById(R.id.photoContainer);
        // The new layer is the container's last child, so it sits on top of the photo and any
        // earlier layers.
        assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof EditableItemView);
    }

    /**
     * Builds a single-pointer event at view-local coordinates and dispatches it straight to the
     * view, so the view's own touch handling runs.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pickedStickerBecomesALayerThatDragsAndDeletes() throws Exception {
        ImageEditActivity editor = openEditor();
        editor.onAddSticker(null);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        StickerActivity picker = Robolectric.buildActivity(StickerActivity.class, request.intent).setup().get();
        GridView grid = picker.findViewById(R.id.gv_sticker);
        // Clicks grid position 1 with id 1; the result must carry the second sticker's drawable id
        // in the sticker extra.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(R.drawable.sticker_2, shadowOf(picker).getResultIntent().getIntExtra("sticker", 0));

        returnResult(editor, request.intent, picker);
        FrameLayout container = editor.findViewById(R.id.photoContainer);
        StickerView sticker = (StickerView) container.getChildAt(container.getChildCount() - 1);
        Bitmap expected = BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker_2);
        // Renders the layer into an offscreen bitmap of its own size. Comparing the centre pixels
        // then requires the sticker to be drawn centred at its natural size.
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(drawn));
        float cx = sticker.getWidth() / 2f;
        float cy = sticker.getHeight() / 2f;
        assertEquals(expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2), drawn.getPixel((int) cx, (int) cy));

        // Drags by (30, 20): the down lands at the centre, and the move and up land at the offset
        // point.
        touch(sticker, MotionEvent.ACTION_DOWN, cx, cy);
        touch(sticker, MotionEvent.ACTION_MOVE, cx + 30, cy + 20);
        touch(sticker, MotionEvent.ACTION_UP, cx + 30, cy + 20);
        // The delete handle sits on the bitmap's top-left corner, which moved with the drag.
        float left = cx - expected.getWidth() / 2f + 30;
        float top = cy - expected.getHeight() / 2f + 20;
        touch(sticker, MotionEvent.ACTION_DOWN, left, top);
        touch(sticker, MotionEvent.ACTION_UP, left, top);
        // indexOfChild returns -1 once the tap on the handle has removed the layer from the
        // container.
        assertEquals(-1, container.indexOfChild(sticker));
    }

    @Test
    public void saveWritesTheImageUnderPicturesAndOpensMyCreations() throws Exception {
        // Registers a provider under the MediaStore authority so the editor's media-store calls
        // reach something in the test.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ImageEditActivity editor = openEditor();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                editor.getString(R.string.app_name));
        // A file where the folder goes: the media store can't insert, and the save says so.
        folder.getParentFile().mkdirs();
        // createNewFile returns true only when nothing was at that path, so a leftover from an
        // earlier run fails here.
        assertTrue(folder.createNewFile());
        menu(editor, R.id.action_save);
        // The progress dialog shown while saving is closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(editor.getString(R.string.failed_to_save_image), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        assertTrue(folder.delete());
        menu(editor, R.id.action_save);
        // With the file gone, the save succeeds and leaves exactly one image in the app's folder
        // under Pictures.
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        View container = editor.findViewById(R.id.photoContainer);
        // The saved image is exactly as wide as the photo container, so the composed view is
        // captured at its on-screen size.
        assertEquals(container.getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        assertEquals(MyCreationActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
