package greendroid.actionbar.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.StateSet;
import android.util.TypedValue;

import com.weltaria.common.R;

/**
 * A {@link BitmapDrawable} subclasses that takes care of filtering the drawable according to the item
 * state (normal or alternate). Drawable normal and alternate colors are taken from the theme colors attributes if existing
 * ( {@link R.attr#gdActionBarItemColorNormal} and {@link R.attr#gdActionBarItemColorAlt} ) otherwise we fallback on
 * white and black.
 */
public class ActionBarItemDrawable extends BitmapDrawable {

    /**
     * One shared TypedValue reused for every lookup; the lock in resolveThemeColor keeps
     * concurrent callers from overwriting each other's result.
     */
    private static final TypedValue resolvedValue = new TypedValue();

    /**
     * Color filter used to filter normal states.
     */
    private ColorFilter normalFilter;

    /**
     * Color filter used to filter states matching the alternate state sets.
     */
    private ColorFilter pressedFilter;

    public ActionBarItemDrawable(Context context, int resId) {
        this(context, context.getResources().getDrawable(resId));
    }

    public ActionBarItemDrawable(Context context, Drawable drawable) {
        this(context, drawable,
             resolveThemeColor(context, R.attr.gdActionBarItemColorNormal, Color.WHITE),
             resolveThemeColor(context, R.attr.gdActionBarItemColorAlt, Color.BLACK));
    }

    /**
     * Only BitmapDrawable sources keep their bitmap; any other drawable gives a null bitmap.
     */
    public ActionBarItemDrawable(Context context, Drawable drawable, int normalColor, int pressedColor) {
        super(context.getResources(),
              drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null);
        // Multiplying by black zeroes the source RGB and adding the color paints every pixel that
        // color, so only the bitmap's alpha shape remains, e.g. a white icon drawn with
        // normalColor 0xFF0000 turns pure red.
        normalFilter = new LightingColorFilter(Color.BLACK, normalColor);
        pressedFilter = new LightingColorFilter(Color.BLACK, pressedColor);
    }

    private static int resolveThemeColor(Context context, int attribute, int fallbackColor) {
        synchronized (resolvedValue) {
            TypedValue value = resolvedValue;
            Resources.Theme theme = context.getTheme();
            // Falls back when there is no theme, the attribute is missing, or it resolves to a
            // non-integer type such as a reference or string, so value.data is read only as a
            // color int.
            if (theme == null || !theme.resolveAttribute(attribute, value, true)
                    || value.type < TypedValue.TYPE_FIRST_INT
                    || value.type > TypedValue.TYPE_LAST_INT) {
                return fallbackColor;
            }
            return value.data;
        }
    }

    @Override
    public boolean isStateful() {
        // Always stateful so onStateChange is called and the filter can follow pressed and focused
        // states.
        return true;
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        // Either highlight state set selects the pressed filter; every other state uses the normal
        // filter.
        setColorFilter(
                StateSet.stateSetMatches(StateSets.highlightStates, stateSet)
                        || StateSet.stateSetMatches(StateSets.secondHighlightStates, stateSet)
                ? pressedFilter
                : normalFilter);
        // Always reports a change so the drawable is redrawn with the new filter.
        return true;
    }

}
