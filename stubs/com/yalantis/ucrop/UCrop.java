// Stand-in for uCrop (the served versions lack setRootViewBackgroundColor and
// setActiveControlsWidgetColor): builds the crop request and starts UCropActivity for REQUEST_CROP.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final int REQUEST_CROP = 69;

    /**
     * These are the stub's own keys, read back only by the stub UCropActivity; the library names
     * its Uri extras InputUri and OutputUri.
     */
    static final String EXTRA_SOURCE = "com.yalantis.ucrop.Source";
    static final String EXTRA_OUTPUT = "com.yalantis.ucrop.Output";
    static final String EXTRA_ASPECT_X = "com.yalantis.ucrop.AspectX";
    static final String EXTRA_ASPECT_Y = "com.yalantis.ucrop.AspectY";
    static final String EXTRA_MAX_WIDTH = "com.yalantis.ucrop.MaxWidth";
    static final String EXTRA_MAX_HEIGHT = "com.yalantis.ucrop.MaxHeight";
    static final String EXTRA_FORMAT = "com.yalantis.ucrop.Format";
    static final String EXTRA_QUALITY = "com.yalantis.ucrop.Quality";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_SOURCE, source);
        extras.putParcelable(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_X, x);
        extras.putFloat(EXTRA_ASPECT_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_WIDTH, width);
        extras.putInt(EXTRA_MAX_HEIGHT, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.extras);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), REQUEST_CROP);
    }

    /**
     * The cropped image's Uri from UCropActivity's result.
     */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    public static class Options {

        private final Bundle extras = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            extras.putString(EXTRA_FORMAT, format.name());
        }

        public void setCompressionQuality(int quality) {
            extras.putInt(EXTRA_QUALITY, quality);
        }

        /**
         * Stored in the bundle but never read: the stub activity has no screen to style, while the
         * library's crop screen uses these colours and the title.
         */
        public void setToolbarColor(int color) {
            extras.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setStatusBarColor(int color) {
            extras.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setToolbarTitle(String title) {
            extras.putString("com.yalantis.ucrop.ToolbarTitle", title);
        }

        public void setToolbarWidgetColor(int color) {
            extras.putInt("com.yalantis.ucrop.ToolbarWidgetColor", color);
        }

        public void setRootViewBackgroundColor(int color) {
            extras.putInt("com.yalantis.ucrop.RootViewBackgroundColor", color);
        }

        public void setActiveControlsWidgetColor(int color) {
            extras.putInt("com.yalantis.ucrop.ActiveControlsWidgetColor", color);
        }
    }
}
