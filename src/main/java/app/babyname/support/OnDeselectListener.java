/*
 * A callback with no arguments; implementers decide what deselecting their layers means.
 */
package app.babyname.support;

/**
 * Told when a touch lands on the photo, so the editor can take edit mode off its layers.
 */
public interface OnDeselectListener {
    void onDeselect();
}
