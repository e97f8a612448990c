package scrollbars;

import java.lang.reflect.Field;

import android.view.View;
import android.widget.ScrollView;

/**
 * Reflective access to a view's scroll bar state, for setting the scroll bar thickness. Both the
 * cache and the bar's settings are read through View.mScrollCache, which holds scrollBarSize. A
 * field that cannot be found is null, so using it throws and the caller's catch keeps the view as
 * it was.
 */
public final class ScrollbarAccess {

    public static final Class<ScrollView> scrollViewClass = ScrollView.class;

    public static final Field scrollCacheField = field(View.class, "mScrollCache");

    public static final Field scrollBarField = field(View.class, "mScrollCache");

    private ScrollbarAccess() {
    }

    private static Field field(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Sets the scroll bar size that the scroll cache keeps (its scrollBarSize field). */
    public static void setThickness(Object scrollCache, int value) throws ReflectiveOperationException {
        Field size = scrollCache.getClass().getDeclaredField("scrollBarSize");
        size.setAccessible(true);
        size.setInt(scrollCache, value);
    }
}
