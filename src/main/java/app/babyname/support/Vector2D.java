/*
 * Adds a static angle helper to PointF so two span vectors can be compared as a rotation in
 * degrees.
 */
package app.babyname.support;

import android.graphics.PointF;

/**
 * A 2D vector on PointF, used for the span between two fingers.
 */
public class Vector2D extends PointF {

    public Vector2D() {
        super();
    }

    /**
     * Signed angle in degrees that turns v1 onto v2, kept within -180..180. Only the directions
     * count, so atan2 takes the vectors as they are (a zero vector gives angle 0, not NaN).
     * Example: from (1, 0) to (0, 1) gives 90.
     */
    public static float getAngle(Vector2D v1, Vector2D v2) {
        double a1 = Math.atan2(v1.y, v1.x);
        double a2 = Math.atan2(v2.y, v2.x);
        double degrees = Math.toDegrees(a2 - a1);
        if (degrees > 180) {
            // The raw difference lies within -360..360, so one wrap is enough: a1 = 170 and a2 =
            // -170 degrees give -340, which becomes 20.
            degrees -= 360;
        } else if (degrees < -180) {
            degrees += 360;
        }
        return (float) degrees;
    }
}
