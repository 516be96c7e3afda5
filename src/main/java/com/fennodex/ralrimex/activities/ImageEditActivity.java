/*
 * Shows one photo, taken from the file path in the "ImagePath" extra, turned upright by its EXIF
 * orientation and scaled so its longer side is 900 px, under a frame overlay the user picks from a
 * horizontal list. Stickers returned by StickerActivity and text bitmaps returned by
 * AddTextActivity are added as movable views in photoContainer and tracked in layers; at most one
 * sticker and one text view are marked active at a time. A seek bar re-renders the photo with a
 * brightness matrix. Saving snapshots photoContainer to a PNG under Pictures/<app name>, then
 * opens MyCreationActivity either directly or, when the last ad callback asked for it, after an
 * interstitial whose completion is handled in onAdStatusChanged. When the screen finishes, the
 * source image file is deleted.
 */
package com.fennodex.ralrimex.activities;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.model.FrameModel;
import com.fennodex.ralrimex.model.StickerModel;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import listeners.AdListener;
import app.babyname.support.AppUtils;
import utils.FrameRepository;
import utils.ImageUtils;
import app.babyname.support.MultiTouchListener;
import app.babyname.support.OnDeselectListener;
import app.babyname.support.RecyclerItemClickListener;
import app.binding.ImageEditBinding;
import views.EditableItemView;
import views.StickerView;

import ralrimex.adapter.FrameAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ImageEditActivity extends BaseActivity implements AdListener {
    ImageEditBinding binding;
    /**
     * Index into frames, set when a frame is tapped; showAttribution uses it to index a fresh
     * frameProvider.getFrames(context) list, so both lists must keep the same order.
     */
    private int selectedFrame = 0;
    /**
     * Upright, scaled base image set in onCreate; it is never overwritten by brightness changes,
     * and the sticker, text and brightness actions refuse to run while it is null.
     */
    private Bitmap photoBitmap;
    StickerView activeSticker;
    EditableItemView activeEditView;
    private FrameRepository frameProvider;
    /**
     * Sticker and text views in the order they were added; onBringToFront moves an entry to the
     * end of this list, and onRemove drops it here as well as from photoContainer.
     */
    ArrayList<View> layers;
    private ArrayList<StickerModel> stickers;
    /**
     * Given to the MultiTouchListener on photoView; it clears edit mode on both the active text
     * view and the active sticker.
     */
    OnDeselectListener deselectListener;
    private ArrayList<FrameModel> frames;
    private Context context;
    /**
     * Set to the app name string after a successful save; onAdStatusChanged compares against it to decide
     * whether a completed ad should lead on to the creations screen.
     */
    private String pendingAction = "";
    /**
     * Updated on every onAdStatusChanged callback; when true, a save shows an interstitial instead of
     * opening the creations screen directly.
     */
    private boolean showAdOnExit = false;

    /**
     * Draws the source through a ColorMatrixColorFilter into a new bitmap of the same size and
     * config, leaving the source untouched, so each call starts from the unadjusted image. Each of
     * R, G and B becomes channel * brightness + contrast, clamped to 0..255, and alpha is kept.
     * Example: brightness 1.5 and contrast 1 turn a red value of 100 into 151, and 200 into 255
     * after clamping.
     */
    private Bitmap adjustBrightness(Bitmap output, float brightness, float contrast) {
        // Scales the RGB channels by brightness and adds a constant offset to each
        float[] matrix = {brightness, 0, 0, 0, contrast, 0, brightness, 0, 0, contrast, 0, 0, brightness, 0, contrast, 0, 0, 0, 1, 0};

        ColorMatrix cm = new ColorMatrix(matrix);

        Bitmap result = Bitmap.createBitmap(output.getWidth(), output.getHeight(), output.getConfig());
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();

        ColorFilter colorFilter = new ColorMatrixColorFilter(cm);

        paint.setColorFilter(colorFilter);

        canvas.drawBitmap(output, 0, 0, paint);

        return result;
    }

    ActivityResultLauncher<Intent> addTextLauncher;

    /**
     * registerForActivityResult has to be called before the activity reaches CREATED, and doing it
     * in the constructor meets that rule.
     */
    public ImageEditActivity() {
        this.deselectListener = new OnDeselectListener() {
            public void onDeselect() {
                if (activeEditView != null) {
                    activeEditView.setInEdit(false);
                }
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
            }
        };

        this.addTextLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onAddTextResult);
    }

    /**
     * Acts only on RESULT_OK with a non-null data intent; the rendered text is read from the
     * static AddTextActivity.resultBitmap, not from the intent. The new view fills the container,
     * is appended to layers and becomes the active text view.
     */
    private void onAddTextResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            EditableItemView editView = new EditableItemView(ImageEditActivity.this);
            editView.setBitmap(AddTextActivity.resultBitmap);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            binding.photoContainer.addView(editView, layoutParams);
            layers.add(editView);
            editView.setInEdit(true);
            setActiveEditView(editView);
            editView.setOperationListener(new EditableItemView.OperationListener() {
                public void onRemove() {
                    layers.remove(editView);
                    binding.photoContainer.removeView(editView);
                }

                // Example: with layers [s1, t1, s2], bringing t1 forward removes index 1 and
                // appends it, giving [s1, s2, t1]; an item already last is left alone.
                public void onBringToFront(EditableItemView editView) {
                    int currentIndex = layers.indexOf(editView);
                    if (currentIndex == layers.size() - 1) {
                        return;
                    }
                    EditableItemView editableItemView = (EditableItemView) layers
                            .remove(currentIndex);
                    layers.add(layers.size(), editableItemView);
                }

                // activeEditView is dereferenced directly here; it already points at a text view
                // because each new text view is made active when it is added. The sticker is
                // deselected so only one item shows as in edit.
                public void onSelected(EditableItemView editableItemView) {
                    activeEditView.setInEdit(false);
                    activeEditView = editableItemView;
                    activeEditView.setInEdit(true);
                    if (activeSticker != null) {
                        activeSticker.setInEdit(false);
                    }
                }
            });
        }
    }

    /**
     * Returns true for every item, so the toolbar treats each click as handled.
     */
    private boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_designed_by) {
            showAttribution();
        } else if (menuItem.getItemId() == R.id.action_save) {
            saveImage(false);
        }
        return true;
    }

    /**
     * The isShowing check makes repeated taps on the OK text harmless.
     */
    private static void dismissDialog(AlertDialog alertDialog, View v) {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    private void openMyCreations() {
        startActivity(new Intent(ImageEditActivity.this, MyCreationActivity.class));
        applyForwardTransition();
    }

    /**
     * isShare only decides whether saveProgress is visible; the menu path passes false. Edit mode
     * is cleared on the active items before the snapshot is taken, so they are captured in their
     * non-edit state.
     */
    private void saveImage(boolean isShare) {

        if (isShare) {
            binding.saveProgress.setVisibility(View.VISIBLE);
        } else {
            binding.saveProgress.setVisibility(View.GONE);
        }
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(getString(R.string.saving));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.show();
        if (activeEditView != null)
            activeEditView.setInEdit(false);
        if (activeSticker != null)
            activeSticker.setInEdit(false);
        // The timestamp has second precision, so two saves within the same second produce the same
        // name.
        String fileName = "IMG-" + new SimpleDateFormat("ddMMyyyyHHmmss", Locale.ENGLISH).format(new Date()) + ".png";
        // From Android Q the image goes through MediaStore with RELATIVE_PATH Pictures/<app
        // name>/, and no file path is opened; earlier versions write a File directly into the
        // public Pictures directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + getString(R.string.app_name) + File.separator);
                ContentResolver resolver = getContentResolver();
                // insert creates the MediaStore row and returns its content Uri; openOutputStream
                // then writes the PNG bytes into that row.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                OutputStream outputStream = resolver.openOutputStream(uri);
                binding.photoContainer.postInvalidate();
                binding.photoContainer.setDrawingCacheEnabled(true);
                binding.photoContainer.buildDrawingCache();
                // Copies the drawing cache into its own bitmap before destroyDrawingCache releases
                // the cache.
                Bitmap bitmap = Bitmap.createBitmap(binding.photoContainer.getDrawingCache());
                binding.photoContainer.destroyDrawingCache();
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                progressDialog.dismiss();
                MediaScannerConnection.scanFile(context, new String[]{uri.getPath()}, new String[]{"*/*"}, null);
                Toast.makeText(context, getString(R.string.image_saved_successfully), Toast.LENGTH_SHORT).show();
                // pendingAction is set before the ad is shown so onAdStatusChanged can open the creations
                // screen once the ad completes.
                pendingAction = getString(R.string.app_name);
                if (showAdOnExit) {
                    showInterstitialAd();
                } else {
                    openMyCreations();
                }
            } catch (Exception e) {
                log("Error: " + e.getLocalizedMessage());
                progressDialog.dismiss();
                Toast.makeText(context, getString(R.string.failed_to_save_image), Toast.LENGTH_SHORT).show();
            }
        } else {
            File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + getString(R.string.app_name) + File.separator);

            // The mkdirs result is only logged; if the directory cannot be made, the
            // FileOutputStream below throws and the catch reports the failure.
            if (!path.isDirectory() && !path.exists()) {
                Log.e("Jordan", "" + path.mkdirs());
            }

            String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + getString(R.string.app_name) + File.separator + fileName;
            // The return value is not used.
            AppUtils.getFileUri(context, savePath);

            File file = new File(savePath);
            if (!file.exists()) {
                try {
                    binding.photoContainer.postInvalidate();
                    binding.photoContainer.setDrawingCacheEnabled(true);
                    binding.photoContainer.buildDrawingCache();
                    Bitmap bitmap = Bitmap.createBitmap(binding.photoContainer.getDrawingCache());
                    binding.photoContainer.destroyDrawingCache();
                    FileOutputStream outputStream = new FileOutputStream(file);
                    // Only this branch passes the snapshot through ImageUtils.prepareForSave
                    // before compressing; the Q branch compresses the snapshot as it is.
                    Bitmap imageToSave = ImageUtils.prepareForSave(bitmap);
                    imageToSave.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    progressDialog.dismiss();
                    MediaScannerConnection.scanFile(context, new String[]{new File(savePath).getPath()}, new String[]{"*/*"}, null);
                    Toast.makeText(context, getString(R.string.image_saved_successfully), Toast.LENGTH_SHORT).show();
                    pendingAction = getString(R.string.app_name);
                    if (showAdOnExit) {
                        showInterstitialAd();
                    } else {
                        openMyCreations();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(context, getString(R.string.failed_to_save_image), Toast.LENGTH_SHORT).show();
                }
            } else {
                // A save in the same second finds its name taken.
                progressDialog.dismiss();
                Toast.makeText(context, getString(R.string.failed_to_save_image), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Deselects the previous sticker before marking the new one; the argument must be non-null
     * because it is dereferenced.
     */
    private void setActiveSticker(StickerView stickerView) {
        if (activeSticker != null)
            activeSticker.setInEdit(false);
        activeSticker = stickerView;
        activeSticker.setInEdit(true);
    }

    private void setActiveEditView(EditableItemView editableItemView) {
        if (activeEditView != null)
            activeEditView.setInEdit(false);
        activeEditView = editableItemView;
        activeEditView.setInEdit(true);
    }

    /**
     * The OK text dismisses the dialog through dismissDialog, and the dialog can also be cancelled
     * with back or an outside tap.
     */
    private void showAttribution() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_attribution, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        builder.setTitle(null);
        builder.setMessage(null);
        builder.setCancelable(true);

        AlertDialog alertDialog = builder.create();

        AppCompatTextView tvPhotoBy = dialogView.findViewById(R.id.tvPhotoBy);
        AppCompatTextView tvSiteName = dialogView.findViewById(R.id.tvSiteName);
        AppCompatTextView tvOk = dialogView.findViewById(R.id.tvOk);

        // The lookup goes through getFrames again rather than the cached frames list.
        tvPhotoBy.setText(frameProvider.getFrames(context).get(selectedFrame).getAuthorName());
        tvSiteName.setText(frameProvider.getFrames(context).get(selectedFrame).getSiteName());
        tvOk.setOnClickListener(view -> dismissDialog(alertDialog, view));
        alertDialog.show();
    }

    /**
     * Returns a new bitmap; for 90 and 270 degrees, width and height swap, so 4000x3000 becomes
     * 3000x4000. The filter flag smooths the rotated pixels.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true/*filter*/);
    }

    /**
     * Each callback records showAd for the next save. Navigation happens only when a save has set
     * pendingAction and the ad reports completion; a new ad is requested first so one can be ready
     * for a later save.
     */
    @Override
    public void onAdStatusChanged(InterstitialAd interstitialAd, boolean showAd, boolean completed) {
        showAdOnExit = showAd;
        if (pendingAction.equalsIgnoreCase(getString(R.string.app_name)) && completed) {
            loadInterstitialAd(this);
            openMyCreations();
        }
    }

    /**
     * Handles only RESULT_OK for stickerRequestCode; the "sticker" extra carries a drawable
     * resource id decoded into the sticker's bitmap.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == stickerRequestCode) {
            int resId = data.getIntExtra("sticker", -1);
            StickerView stickerView = new StickerView(ImageEditActivity.this);
            stickerView.setBitmap(BitmapFactory.decodeResource(getResources(), resId));
            stickerView.setOperationListener(new StickerView.OperationListener() {
                public void onRemove() {
                    layers.remove(stickerView);
                    binding.photoContainer.removeView(stickerView);
                }

                // activeSticker is dereferenced directly here; it already points at a sticker
                // because each new sticker is made active when it is added. The active text view
                // is deselected.
                public void onSelected(StickerView stickerView) {
                    activeSticker.setInEdit(false);
                    activeSticker = stickerView;
                    activeSticker.setInEdit(true);
                    if (activeEditView != null) {
                        activeEditView.setInEdit(false);
                    }
                }

                // Same reordering as for text: an entry not already last is moved to the end of
                // layers.
                public void onBringToFront(StickerView stickerView) {
                    int currentIndex = layers.indexOf(stickerView);
                    if (currentIndex == layers.size() - 1) {
                        return;
                    }
                    StickerView movedSticker = (StickerView) layers.remove(currentIndex);
                    layers.add(layers.size(), movedSticker);
                }
            });

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            binding.photoContainer.addView(stickerView, layoutParams);
            layers.add(stickerView);
            // Makes the new sticker the active one, which takes edit mode away from the previous
            // sticker.
            setActiveSticker(stickerView);
        }
    }

    /**
     * Request code matched in onActivityResult for the sticker picker, which is started with
     * startActivityForResult instead of a result launcher.
     */
    private final int stickerRequestCode = 12;

    public void onAddSticker(View view) {
        if (photoBitmap == null) {
            Toast.makeText(this, getString(R.string.select_image_first), Toast.LENGTH_SHORT).show();
        } else {
            startActivityForResult(new Intent(this, StickerActivity.class), stickerRequestCode);
            applyForwardTransition();
        }

    }

    public void onAddText(View view) {
        if (photoBitmap != null) {
            Intent intent = new Intent(this, AddTextActivity.class);
            addTextLauncher.launch(intent);
            applyForwardTransition();
        } else {
            Toast.makeText(this, getString(R.string.select_image_first), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        applyBackTransition();
    }

    /**
     * The frame list and the seek bar share space, and this shows the seek bar. The range 0..200
     * is reset to 100 on every open, so progress maps to a brightness factor of 0.0..2.0 (150
     * gives 1.5). Results go only to photoView, so the saved image picks up brightness through the
     * container snapshot.
     */
    public void onBrightness(View view) {
        if (photoBitmap != null) {
            binding.frameList.setVisibility(View.GONE);
            binding.brightnessSeekBar.setVisibility(View.VISIBLE);
            binding.brightnessSeekBar.setMax(200);
            binding.brightnessSeekBar.setProgress(100);
            binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    binding.photoView.setImageBitmap(adjustBrightness(photoBitmap, progress / 100f, 1f));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } else {
            Toast.makeText(this, getString(R.string.select_image_first), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is assigned before the dialogs, adapters and save logic that use it.
        binding = ImageEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        refreshDelegate();
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setupToolbar(toolbar, getString(R.string.edit_photo));
        toolbar.inflateMenu(R.menu.menu_main);

        toolbar.setOnMenuItemClickListener(this::onMenuItemSelected);
        // An ad is requested up front so one may be ready by the time the first save finishes.
        loadInterstitialAd(this);
        frameProvider = new FrameRepository();
        layers = new ArrayList<>();
        stickers = new ArrayList<>();
        binding.frameList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.frameList.setHasFixedSize(true);

        frames = new ArrayList<>();
        // The frames are copied into this activity's own list, which the adapter and the tap
        // handler both index by position.
        frames.addAll(frameProvider.getFrames(context));

        FrameAdapter adapter = new FrameAdapter(context, frames);
        binding.frameList.setAdapter(adapter);

        binding.frameList.addOnItemTouchListener(new RecyclerItemClickListener(context, binding.frameList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedFrame = position;
                binding.frameOverlay.setImageResource(frames.get(position).getFrame());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        // The overlay starts on this drawable until a frame is tapped.
        binding.frameOverlay.setImageResource(R.drawable.f1);

        if (getIntent() != null) {
            String imagePath = getIntent().getStringExtra("ImagePath");
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            binding.photoView.setOnTouchListener(new MultiTouchListener(deselectListener));

            // If EXIF cannot be read, ei stays null and orientation stays UNDEFINED, so the image
            // is used without rotation.
            ExifInterface ei;
            try {
                ei = new ExifInterface(imagePath);
            } catch (IOException e) {
                e.printStackTrace();
                ei = null;
            }

            int orientation = ExifInterface.ORIENTATION_UNDEFINED;
            if (ei != null) {
                orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            }

            photoBitmap = bitmap;
            // Only the three rotation values turn the image; the mirrored orientations and
            // UNDEFINED fall through to the default and keep the decoded bitmap as it is.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    photoBitmap = rotateBitmap(photoBitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    photoBitmap = rotateBitmap(photoBitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    photoBitmap = rotateBitmap(photoBitmap, 270);
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    photoBitmap = bitmap;
            }

            // Scale so the longer side is 900 px, keeping the aspect ratio
            int width = photoBitmap.getWidth();
            int height = photoBitmap.getHeight();
            int newWidth = 900;
            int newHeight = 900;
            // Landscape 4000x3000 gives 900x675 (900*3000/4000). Portrait 3000x4000 takes the else
            // branch and gives 675x900, and a square image gives 900x900. Integer division
            // truncates any fraction.
            if (width > height) {
                newHeight = (newWidth * height) / width;
            } else {
                newWidth = (newHeight * width) / height;
            }
            // Filtering is off, so scaling picks the nearest pixels without smoothing.
            photoBitmap = Bitmap.createScaledBitmap(photoBitmap, newWidth, newHeight, false);
            binding.photoView.setImageBitmap(photoBitmap);
        }

    }

    /**
     * The file named by ImagePath stays while the screen can be recreated from the same intent,
     * and is deleted once the editor finishes.
     */
    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            try {
                // If the extra is absent, new File(null) throws NullPointerException, which the
                // catch only logs.
                File source = new File(getIntent().getStringExtra("ImagePath"));
                if (source.exists()) {
                    Log.e("Jordan", "" + source.delete());
                }
            } catch (Exception e) {
                log("Exception: " + e.getMessage());
            }
        }
        super.onDestroy();
    }

    /**
     * Shows the frame list and hides the brightness seek bar, the reverse of what onBrightness
     * does.
     */
    public void onFrame(View view) {
        binding.frameList.setVisibility(View.VISIBLE);
        binding.brightnessSeekBar.setVisibility(View.GONE);
    }
}
