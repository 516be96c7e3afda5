/*
 * Lets the user drag, pinch-scale and twist-rotate a view by changing its translation, scale,
 * rotation and pivot. Every touch goes to TransformGestureDetector first. Its TransformListener
 * turns two-finger gestures into a TransformInfo that applyTransform applies. onTouch handles
 * one-finger drags by tracking one active pointer, skips them while the detector reports a gesture
 * in progress, and calls the deselect callback on each first touch.
 */
package app.babyname.support;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener implements View.OnTouchListener {
    public boolean rotationEnabled = true;
    public boolean translationEnabled = true;
    public boolean scaleEnabled = true;
    /**
     * minimumScale and maximumScale bound the scale after each pinch step in applyTransform.
     */
    public float minimumScale = 0.3f;
    public float maximumScale = 10.0f;
    /**
     * -1 means no finger is tracked; findPointerIndex then gives -1, so ACTION_MOVE does nothing.
     */
    private int activePointerId = -1;
    private float lastX;
    private float lastY;
    private TransformGestureDetector transformDetector;
    /**
     * May be null; onTouch checks before calling it.
     */
    OnDeselectListener callback;

    public MultiTouchListener(OnDeselectListener callback) {
        transformDetector = new TransformGestureDetector(new TransformListener());
        this.callback = callback;
    }

    // Keeps the angle within -180..180 degrees
    private static float normalizeAngle(float angle) {
        // One correction is enough, because the input is a rotation in range plus one step: 190
        // becomes -170 and -200 becomes 160.
        if (angle > 180) {
            angle -= 360;
        } else if (angle < -180) {
            angle += 360;
        }
        return angle;
    }

    private static void moveView(View view, float tx, float ty) {
        float[] mappedVector = {tx, ty};
        // Touch deltas are in the view's own scaled and rotated coordinates. Mapping them through
        // the view's matrix turns them into parent-space offsets; for example, with scale 2 a 10
        // px finger move becomes a 20 px translation.
        view.getMatrix().mapVectors(mappedVector);
        view.setTranslationX(view.getTranslationX() + mappedVector[0]);
        view.setTranslationY(view.getTranslationY() + mappedVector[1]);
    }

    // Moves the pivot while compensating the translation so the view stays in place
    private static void adjustPivot(View view, float px, float py) {
        if (view.getPivotX() == px && view.getPivotY() == py) {
            return;
        }
        // The view's local origin is mapped before and after the pivot moves; the difference is
        // how far the view would jump, so it is taken off the translation.
        float[] prevPoint = {0.0f, 0.0f};
        view.getMatrix().mapPoints(prevPoint);
        view.setPivotX(px);
        view.setPivotY(py);
        float[] currPoint = {0.0f, 0.0f};
        view.getMatrix().mapPoints(currPoint);
        float offsetX = currPoint[0] - prevPoint[0];
        float offsetY = currPoint[1] - prevPoint[1];
        view.setTranslationX(view.getTranslationX() - offsetX);
        view.setTranslationY(view.getTranslationY() - offsetY);
    }

    private void applyTransform(View view, TransformInfo info) {
        adjustPivot(view, info.pivotX, info.pivotY);
        moveView(view, info.deltaX, info.deltaY);
        // Scale stays uniform, with X scale as the base for both axes. Example: current 4.0 times
        // a factor of 3 gives 12, clamped to 10.
        float newScale = view.getScaleX() * info.scale;
        newScale = Math.max(info.minimumScale, Math.min(info.maximumScale, newScale));
        view.setScaleX(newScale);
        view.setScaleY(newScale);
        // Rotation builds up step by step and is kept within -180..180.
        float newRot = view.getRotation() + info.deltaAngle;
        view.setRotation(normalizeAngle(newRot));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        transformDetector.onTouchEvent(view, event);
        // When translation is off, the drag tracking is skipped, but the detector has already seen
        // the event, so scaling and rotation still work.
        if (!translationEnabled) {
            return true;
        }
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // lastX and lastY stay fixed during the move: the view moves with the finger, so
                // the finger's local position keeps measuring its offset from the grab point.
                lastX = event.getX();
                lastY = event.getY();
                activePointerId = event.getPointerId(0);
                if (callback != null) {
                    callback.onDeselect();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex != -1) {
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);
                    if (!transformDetector.isInProgress()) {
                        float dx = x - lastX;
                        float dy = y - lastY;
                        moveView(view, dx, dy);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The action bits hold the index of the finger that lifted.
                int liftedPointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(liftedPointerIndex);
                if (pointerId == activePointerId) {
                    // If the tracked finger lifts, tracking moves to the other of the first two
                    // pointers, for example from index 0 to index 1, and the grab point moves with
                    // it so the view doesn't jump.
                    int newPointerIndex = liftedPointerIndex == 0 ? 1 : 0;
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                break;
        }
        return true;
    }

    /**
     * Holds one gesture step: the deltas to apply, the pivot to use and the scale bounds to clamp
     * to.
     */
    private class TransformInfo {
        public float deltaAngle;
        public float deltaX;
        public float deltaY;
        public float pivotX;
        public float pivotY;
        public float minimumScale;
        public float maximumScale;
        public float scale;
    }

    private class TransformListener extends TransformGestureDetector.SimpleOnTransformListener {
        private float pivotX;
        private float pivotY;
        private Vector2D prevSlopeTracker;

        TransformListener() {
            prevSlopeTracker = new Vector2D();
        }

        @Override
        public boolean onTransformBegin(View view, TransformGestureDetector detector) {
            // The gesture's starting focus becomes the pivot, and later focus positions are
            // measured from it as translation.
            pivotX = detector.getFocusX();
            pivotY = detector.getFocusY();
            // The span vector from the gesture's start is the reference for each rotation step;
            // since the view turns with the fingers, their local vector moves back toward it.
            prevSlopeTracker.set(detector.getCurrentSpanVector());
            return true;
        }

        @Override
        public boolean onTransform(View view, TransformGestureDetector detector) {
            TransformInfo info = new TransformInfo();
            // A factor of 1.0 when scaling is off leaves the view's scale unchanged.
            info.scale = scaleEnabled ? detector.getScaleFactor() : 1.0f;
            info.deltaAngle = rotationEnabled ? Vector2D.getAngle(prevSlopeTracker, detector.getCurrentSpanVector()) : 0;
            info.deltaX = translationEnabled ? detector.getFocusX() - pivotX : 0;
            info.deltaY = translationEnabled ? detector.getFocusY() - pivotY : 0;
            info.pivotX = pivotX;
            info.pivotY = pivotY;
            info.minimumScale = minimumScale;
            info.maximumScale = maximumScale;
            applyTransform(view, info);
            return false;
        }
    }
}
