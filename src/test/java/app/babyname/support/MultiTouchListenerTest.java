/*
 * Feeds MultiTouchListener synthetic two-finger gestures on a plain View and checks the scale and
 * rotation it writes back onto that view. touch builds each MotionEvent from explicit pointer ids
 * and coordinates. pinch chains a down, a second-pointer down, one move and both ups, so each call
 * applies exactly one stretch and turn.
 */
package app.babyname.support;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiTouchListenerTest {

    private final View view = new View(RuntimeEnvironment.getApplication());
    private final MultiTouchListener listener = new MultiTouchListener(null);

    /** Sends one event with pointers 0 and 1 at (x0, y0) and (x1, y1); DOWN and UP carry pointer 0 only. */
    private void touch(int action, float x0, float y0, float x1, float y1) {
        // MotionEvent.obtain takes its pointer count from count, so the DOWN and UP events built
        // here carry a single pointer.
        int count = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP ? 1 : 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = i == 0 ? y0 : y1;
        }
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        listener.onTouch(view, event);
        event.recycle();
    }

    private void pinch(float fromSpan, float toSpan, double turnDegrees) {
        double angle = Math.toRadians(turnDegrees);
        // Packing index 1 into the action's pointer-index bits marks the event as the second
        // finger going down or up.
        int pointer1Down = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int pointer1Up = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // Finger 1 starts fromSpan to the right of finger 0 and ends toSpan away at turnDegrees
        // from the x axis. The span ratio is therefore toSpan/fromSpan, and the angle change is
        // turnDegrees.
        float x1 = 100 + (float) (toSpan * Math.cos(angle));
        float y1 = 100 + (float) (toSpan * Math.sin(angle));
        touch(MotionEvent.ACTION_DOWN, 100, 100, 0, 0);
        touch(pointer1Down, 100, 100, 100 + fromSpan, 100);
        touch(MotionEvent.ACTION_MOVE, 100, 100, x1, y1);
        touch(pointer1Up, 100, 100, x1, y1);
        touch(MotionEvent.ACTION_UP, 100, 100, 0, 0);
    }

    @Test
    public void pinchesClampTheScaleAndTurnsKeepTheAngleWithinHalfATurn() {
        view.setRotation(170);
        // A span going from 20 to 500 asks for a 25x scale, which is past the cap. The 30 degree
        // turn takes 170 to 200, which wraps to -160.
        pinch(20, 500, 30);
        assertEquals(listener.maximumScale, view.getScaleX(), 0.001f);
        assertEquals(listener.maximumScale, view.getScaleY(), 0.001f);
        assertEquals(-160, view.getRotation(), 0.01f);

        // A span going from 500 to 5 asks for 0.01x, which is below minimumScale. With no turn,
        // the rotation stays at -160.
        pinch(500, 5, 0);
        assertEquals(listener.minimumScale, view.getScaleX(), 0.001f);
        assertEquals(-160, view.getRotation(), 0.01f);
    }
}
