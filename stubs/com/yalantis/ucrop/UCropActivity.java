// Stand-in for uCrop's crop screen (the served versions lack members the app calls): with no UI,
// it cuts the centred region of the requested aspect ratio, scales it down to the max size and
// writes it to the output Uri in the requested format and quality.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT);
        Bitmap source = decode(request.getParcelableExtra(UCrop.EXTRA_SOURCE));
        if (source != null && write(crop(source, request), request, output)) {
            // The library's result also carries the crop size and offsets; this stub returns only
            // the output Uri.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT, output));
        } else {
            // The library reports a failure with UCrop.RESULT_ERROR and an error extra; this stub
            // gives RESULT_CANCELED, which the library sends only when the user backs out.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap decode(Uri source) {
        try (InputStream in = getContentResolver().openInputStream(source)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The largest centred region of the aspect ratio, scaled down (never up) to fit the max size.
     */
    private static Bitmap crop(Bitmap source, Intent request) {
        int width = source.getWidth();
        int height = source.getHeight();
        float aspectX = request.getFloatExtra(UCrop.EXTRA_ASPECT_X, width);
        float aspectY = request.getFloatExtra(UCrop.EXTRA_ASPECT_Y, height);
        if (width * aspectY > height * aspectX) {
            width = Math.max(1, Math.round(height * aspectX / aspectY));
        } else {
            height = Math.max(1, Math.round(width * aspectY / aspectX));
        }
        float scale = Math.min(1f, Math.min(
                (float) request.getIntExtra(UCrop.EXTRA_MAX_WIDTH, width) / width,
                (float) request.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, height) / height));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height, matrix, true);
    }

    private boolean write(Bitmap image, Intent request, Uri output) {
        String format = request.getStringExtra(UCrop.EXTRA_FORMAT);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            return image.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                    request.getIntExtra(UCrop.EXTRA_QUALITY, 90), out);
        } catch (IOException e) {
            return false;
        }
    }
}
