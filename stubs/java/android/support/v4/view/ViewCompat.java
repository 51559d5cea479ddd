package android.support.v4.view;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * Stand-in for the support library's android.support.v4.view.ViewCompat (appcompat-v7 23.x, not
 * served), with only the static methods swipy 1.2.3's SwipyRefreshLayout and CircleImageView call;
 * each hands on to the platform View.
 */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static boolean canScrollVertically(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    public static float getScaleX(View view) {
        return view.getScaleX();
    }

    public static void setScaleX(View view, float value) {
        view.setScaleX(value);
    }

    public static void setScaleY(View view, float value) {
        view.setScaleY(value);
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static void setLayerType(View view, int layerType, Paint paint) {
        view.setLayerType(layerType, paint);
    }

    /**
     * ViewGroup.setChildrenDrawingOrderEnabled is protected, so it is reached by reflection, as the
     * support library did.
     */
    public static void setChildrenDrawingOrderEnabled(ViewGroup viewGroup, boolean enabled) {
        try {
            Method method = ViewGroup.class.getDeclaredMethod("setChildrenDrawingOrderEnabled", boolean.class);
            method.setAccessible(true);
            method.invoke(viewGroup, enabled);
        } catch (ReflectiveOperationException e) {
            // A failed lookup or call throws here; the support library only logs it and goes on.
            throw new IllegalStateException(e);
        }
    }
}
