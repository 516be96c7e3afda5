/*
 * Adds only a type to LayerView: setOperationListener narrows the listener to OperationListener,
 * so its callbacks arrive typed as EditableItemView.
 */
package views;

import android.content.Context;

/**
 * A text layer: the rendered text bitmap, movable over the photo and deletable in edit mode.
 */
public class EditableItemView extends LayerView<EditableItemView> {

    public EditableItemView(Context context) {
        super(context);
    }

    public void setOperationListener(OperationListener listener) {
        setListener(listener);
    }

    public interface OperationListener extends Listener<EditableItemView> {
    }
}
