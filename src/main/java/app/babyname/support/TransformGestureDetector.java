/*
 * Turns raw MotionEvents into begin, transform and end callbacks on an OnTransformListener,
 * recomputing focus, span vector and span length from the first two pointers on each relevant
 * event. The listener reads these values back through the getters while handling a callback. Its
 * return values steer the state: a false from onTransformBegin keeps the gesture from starting,
 * and a false from onTransform freezes the scale baseline.
 */
package app.babyname.support;

import android.view.MotionEvent;
import android.view.View;

/**
 * Reports two-finger gestures: the focus point between the fingers, the span vector from the first
 * pointer to the second, and how much the span grew. A gesture begins when a second pointer goes
 * down and ends when any pointer goes up or the event is cancelled.
 */
public class TransformGestureDetector {
    private final OnTransformListener listener;
    private boolean inProgress;
    /**
     * One shared instance is overwritten by every update, so a caller keeping it past the callback
     * must copy it.
     */
    private final Vector2D currentSpanVector = new Vector2D();
    private float focusX;
    private float focusY;
    private float currentSpan;
    /**
     * The span that getScaleFactor compares against. It only follows the current span when
     * onTransform returns true, so a listener returning false gets the factor since the last
     * accepted event (the gesture start if it never accepts).
     */
    private float previousSpan;

    public TransformGestureDetector(OnTransformListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // A third finger landing during a gesture does nothing here, because inProgress is
                // already true.
                if (!inProgress && event.getPointerCount() >= 2) {
                    update(event);
                    previousSpan = currentSpan;
                    // Setting previousSpan to currentSpan just before this call makes
                    // getScaleFactor return 1 inside onTransformBegin.
                    inProgress = listener.onTransformBegin(view, this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    update(event);
                    if (listener.onTransform(view, this)) {
                        previousSpan = currentSpan;
                    }
                }
                break;
            // Lifting any one finger ends the gesture, even if two or more remain; moves are then
            // ignored until another pointer goes down.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    inProgress = false;
                    listener.onTransformEnd(view, this);
                }
                break;
        }
        // Every event is reported as consumed, including single-finger ones the detector ignores.
        return true;
    }

    // Reads the first two pointers of the event
    private void update(MotionEvent event) {
        // Indices 0 and 1 are the first two pointers present, so with three fingers the third is
        // ignored. Example: pointers at (0, 0) and (200, 100) give focus (100, 50), span vector
        // (200, 100) and a span of about 223.6.
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        focusX = (x0 + x1) / 2;
        focusY = (y0 + y1) / 2;
        currentSpanVector.set(x1 - x0, y1 - y0);
        currentSpan = currentSpanVector.length();
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public Vector2D getCurrentSpanVector() {
        return currentSpanVector;
    }

    /**
     * Current span over the previous span; 1 when the previous span is zero.
     */
    public float getScaleFactor() {
        // Example: a previous span of 100 and a current span of 150 give 1.5.
        return previousSpan > 0 ? currentSpan / previousSpan : 1.0f;
    }

    public interface OnTransformListener {
        boolean onTransformBegin(View view, TransformGestureDetector detector);

        boolean onTransform(View view, TransformGestureDetector detector);

        void onTransformEnd(View view, TransformGestureDetector detector);
    }

    public static class SimpleOnTransformListener implements OnTransformListener {
        @Override
        public boolean onTransformBegin(View view, TransformGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onTransform(View view, TransformGestureDetector detector) {
            return true;
        }

        @Override
        public void onTransformEnd(View view, TransformGestureDetector detector) {
        }
    }
}
