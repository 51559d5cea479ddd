package android.support.v4.view;

import android.view.MotionEvent;

/**
 * Stand-in for the support library's android.support.v4.view.MotionEventCompat (appcompat-v7 23.x,
 * not served), with only the static methods swipy 1.2.3's SwipyRefreshLayout calls; each hands on
 * to the platform MotionEvent.
 */
public final class MotionEventCompat {
    private MotionEventCompat() {
    }

    public static int getActionMasked(MotionEvent event) {
        return event.getActionMasked();
    }

    public static int getActionIndex(MotionEvent event) {
        return event.getActionIndex();
    }

    public static int getPointerId(MotionEvent event, int pointerIndex) {
        return event.getPointerId(pointerIndex);
    }

    public static int findPointerIndex(MotionEvent event, int pointerId) {
        return event.findPointerIndex(pointerId);
    }

    public static float getY(MotionEvent event, int pointerIndex) {
        return event.getY(pointerIndex);
    }
}
