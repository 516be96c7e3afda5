/*
 * Wraps LayerView for sticker layers, giving callers a sticker-typed listener interface that
 * extends the generic layer listener bound to StickerView.
 */
package views;

import android.content.Context;

/**
 * A sticker layer: the sticker bitmap, movable over the photo and deletable in edit mode.
 */
public class StickerView extends LayerView<StickerView> {

    public StickerView(Context context) {
        super(context);
    }

    public void setOperationListener(OperationListener listener) {
        setListener(listener);
    }

    public interface OperationListener extends Listener<StickerView> {
    }
}
