/*
 * Resolves color and drawable resource ids through the view's own context, using the support
 * library's ContextCompat so the lookup behaves the same across platform versions.
 */
package android.databinding;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Resource lookups used by the generated bindings.
 */
public class DynamicUtil {

    public static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    public static Drawable getDrawableFromResource(View view, int resourceId) {
        return ContextCompat.getDrawable(view.getContext(), resourceId);
    }
}
