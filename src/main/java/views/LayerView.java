/*
 * One Matrix is the only placement state. placeBitmap sets it once both a bitmap and a view size
 * exist, drags add translations to it, and onDraw, corners and onBitmap all read it, so drawing
 * and hit testing always agree. Touch handling is a small state machine in mode: ACTION_DOWN
 * chooses delete or drag, MOVE acts only while dragging, and UP calls onRemove only if the finger
 * is still on the handle. Subclasses supply V and call setListener; the unchecked casts to V rely
 * on V being the subclass itself.
 */
package views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A layer over the photo that draws one bitmap, first centred in the view (scaled down if it does
 * not fit). A touch on the bitmap selects the layer and brings it to the front, and dragging moves
 * the bitmap. In edit mode a border is drawn around the bitmap with a delete handle on its top-left
 * corner (a tap there removes the layer). Touches that miss the bitmap and the handle are not
 * consumed, so the views below still get them.
 *
 * @param <V> the concrete layer type handed to the listener
 */
public abstract class LayerView<V extends LayerView<V>> extends View {
    /**
     * mode holds one of these values from ACTION_DOWN until ACTION_UP or ACTION_CANCEL resets it
     * to MODE_NONE.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_DELETE = 3;

    private Bitmap bitmap;
    /**
     * Maps bitmap pixels to view coordinates.
     */
    private final Matrix matrix = new Matrix();
    /**
     * False until placeBitmap has set matrix for the current bitmap. setBitmap clears it so a new
     * bitmap is centred again, and once it is true later size changes do not undo a drag.
     */
    private boolean placed = false;
    private boolean inEdit = false;
    private Listener<V> listener;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels; at density 3 that is 36 px. The same radius is used to draw the handle and
     * to hit-test it.
     */
    private final float handleRadius;

    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;

    protected LayerView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // 2 dp, which is 6 px at density 3.
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(0xFFE53935);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        // If the view has no size yet, placeBitmap returns early and onSizeChanged completes the
        // placement later.
        placeBitmap();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    protected void setListener(Listener<V> listener) {
        this.listener = listener;
    }

    // Centres the bitmap once the view has a size
    private void placeBitmap() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // A fit scale capped at 1, so small bitmaps keep their size. Example: a 2000×1000 bitmap
        // in a 1000×800 view gives min(1, min(0.5, 0.8)) = 0.5. It is drawn at 1000×500 and offset
        // by (0, (800 − 500) / 2 = 150).
        float scale = Math.min(1f, Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight()));
        // setScale replaces any earlier transform before the centring translation is appended.
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeBitmap();
    }

    // The bitmap's corners in view coordinates: top-left, top-right, bottom-right, bottom-left
    private float[] corners() {
        // Corners in bitmap space are mapped in place. Since only scale and translation are ever
        // applied, they form an axis-aligned rectangle.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    private boolean onBitmap(float x, float y) {
        // The touch is mapped back into bitmap space through the inverse matrix, so the test
        // matches whatever the matrix holds. A matrix that cannot be inverted counts as a miss.
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The edges are inclusive, so a touch exactly on the border hits.
        return point[0] >= 0 && point[0] <= bitmap.getWidth() && point[1] >= 0 && point[1] <= bitmap.getHeight();
    }

    private boolean onHandle(float x, float y, float handleX, float handleY) {
        // A circle test against the drawn radius. With radius 36 px, a touch 30 px right of and 20
        // px below the corner is √1300 ≈ 36.06 px away, so it misses.
        return Math.hypot(x - handleX, y - handleY) <= handleRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (inEdit) {
            float[] c = corners();
            // The array holds (x, y) pairs. i steps through 0, 2, 4, 6, and (i + 2) % 8 wraps the
            // last edge back to the first corner, closing the border.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            // The handle is drawn after the border so it covers the top-left corner.
            canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
        }
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no bitmap the touch is not consumed and passes to the views below.
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // The handle is checked before the bitmap because it overlaps the corner, so in
                // edit mode a tap there deletes instead of dragging.
                if (inEdit && onHandle(x, y, c[0], c[1])) {
                    mode = MODE_DELETE;
                } else if (onBitmap(x, y)) {
                    mode = MODE_DRAG;
                    lastX = x;
                    lastY = y;
                    // Moves this view last among its parent's children so it draws above its
                    // siblings. The listener then hears of the move to the front, followed by the
                    // selection.
                    bringToFront();
                    if (listener != null) {
                        listener.onBringToFront((V) this);
                        listener.onSelected((V) this);
                    }
                } else {
                    // Returning false on DOWN means this view gets no more events from this
                    // gesture.
                    return false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    // Applied after the existing transform, so the bitmap moves by the finger's
                    // delta in view pixels whatever the scale.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                // In delete mode MOVE is consumed but does nothing, so the finger may leave the
                // handle and come back.
                return mode != MODE_NONE;
            case MotionEvent.ACTION_UP:
                if (mode == MODE_DELETE) {
                    // Corners are read again at UP. Removal needs both DOWN and UP on the handle,
                    // so sliding off before lifting cancels it.
                    float[] corners = corners();
                    if (onHandle(x, y, corners[0], corners[1]) && listener != null) {
                        listener.onRemove();
                    }
                }
                mode = MODE_NONE;
                // UP and CANCEL are always consumed and always reset mode.
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
        }
        // Other actions, such as a second pointer, are consumed only while a gesture is in
        // progress.
        return mode != MODE_NONE;
    }

    /**
     * What a layer reports; each layer type names its own OperationListener on top of this.
     */
    public interface Listener<V> {
        /**
         * No layer is passed, so an implementer must know which layer it was set on.
         */
        void onRemove();

        void onSelected(V view);

        void onBringToFront(V view);
    }
}
