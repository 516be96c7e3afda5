/*
 * A stateless static helper: prepareForSave allocates a new bitmap the size of its input on every
 * call. A 1080×1080 input costs 1080 × 1080 × 4 = 4,665,600 bytes, about 4.7 MB.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Bitmap helpers for saving the editor's snapshot.
 */
public class ImageUtils {

    /**
     * Returns an opaque ARGB_8888 copy of the bitmap drawn over white, so transparent parts of the
     * snapshot come out white. The input is left untouched.
     */
    public static Bitmap prepareForSave(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        // Drawn at 0,0 with no Paint, so pixels map one to one and only their alpha blends with
        // the white.
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }
}
