package views;

import android.content.Context;

/**
 * A sticker layer: the sticker bitmap, movable, scalable and rotatable over the photo.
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
