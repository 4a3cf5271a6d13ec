/*
 * Holds the raw integer settings of an icon interstitial style and hands them out through getters
 * that clamp each value to an accepted range, falling back to a fixed default otherwise. The
 * constructor stores the raw values unchanged and builds the ColorScheme last. The scheme reads
 * getDescAlign, getLayoutStyle and getTitleAlign, which read those fields. The static helpers
 * accept null and reduce a style to a layout type code or an emptiness check.
 */
package sg.bigo.ads.ad.interstitial.icon.style;

import android.graphics.Color;

import sg.bigo.ads.ad.interstitial.InterstitialConfig;
import sg.bigo.ads.common.color.ColorUtils;
import sg.bigo.ads.common.utils.DurationUtils;

public abstract class InterstitialStyle {

    protected final int animType;
    protected final int cacheHours;
    protected final ColorScheme colorScheme;
    protected final int descAlign;
    protected final int iconMode;
    protected final int layoutStyle;
    protected final int limit;
    protected final int lineCount;
    protected final int priority;
    protected final int retryDelay;
    protected final int spanCount;
    protected final int titleAlign;

    /**
     * Null gives 0 and a round style gives 1; otherwise getLayoutStyle decides. For example, a
     * stored layoutStyle of 7 is read as 1 and falls to the default, 4. The base getLayoutStyle
     * returns only 1 to 4, so the 5 and 6 cases are reached only through a subclass override.
     */
    public static int resolveLayoutType(InterstitialStyle style) {
        if (style == null) {
            return 0;
        }
        if (style.isRound()) {
            return 1;
        }
        switch (style.getLayoutStyle()) {
            case 3:
            case 4:
                return 2;
            case 5:
                return 3;
            case 6:
                return 6;
            default:
                return 4;
        }
    }

    /**
     * Null counts as empty, and so does any iconMode that getIconMode reads as 0: 0 itself or an
     * out-of-range value such as 5.
     */
    public static boolean isEmpty(InterstitialStyle style) {
        return style == null || style.getIconMode() == 0;
    }

    public boolean isRound() {
        return false;
    }

    public int getMaxItems() {
        return 9;
    }

    public final ColorScheme getColorScheme() {
        return colorScheme;
    }

    /**
     * Every negative limit collapses to -1; zero and positive values pass through unchanged.
     */
    public final int getLimit() {
        if (limit < 0) {
            return -1;
        }
        return limit;
    }

    public final int getIconMode() {
        switch (iconMode) {
            case 0:
            case 1:
            case 2:
            case 3:
                return iconMode;
            default:
                return 0;
        }
    }

    /**
     * Accepts 1 to 4 and reads everything else, including 5, as 1. It is not final, so an override
     * changes what resolveLayoutType and ColorScheme see.
     */
    public int getLayoutStyle() {
        switch (layoutStyle) {
            case 1:
            case 2:
            case 3:
            case 4:
                return layoutStyle;
            default:
                return 1;
        }
    }

    /**
     * Same as getLayoutStyle but also accepts 5.
     */
    public int getExtendedLayoutStyle() {
        switch (layoutStyle) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return layoutStyle;
            default:
                return 1;
        }
    }

    public final int getTitleAlign() {
        switch (titleAlign) {
            case 1:
            case 2:
            case 3:
                return titleAlign;
            default:
                return 1;
        }
    }

    public final int getDescAlign() {
        switch (descAlign) {
            case 1:
            case 2:
            case 3:
                return descAlign;
            default:
                return 1;
        }
    }

    /**
     * Never below 1: a lineCount of 0 or -2 reads as 1.
     */
    public final int getMinLines() {
        return Math.max(1, lineCount);
    }

    /**
     * cacheHours is clamped to 0..99 before conversion, so 150 becomes 99 and -3 becomes 0.
     */
    public final long getCacheDuration() {
        return DurationUtils.instance.toMillis(Math.min(99, Math.max(0, cacheHours)));
    }

    /**
     * A negative retryDelay converts as 0.
     */
    public final long getRetryDelayMillis() {
        return DurationUtils.instance.toMillis(retryDelay < 0 ? 0 : retryDelay);
    }

    /**
     * Values outside 1..3 read as 3.
     */
    public final int getAnimType() {
        switch (animType) {
            case 1:
            case 2:
            case 3:
                return animType;
            default:
                return 3;
        }
    }

    /**
     * Valid range is 0..4; values such as 5 or -1 read as 0.
     */
    public final int getPriority() {
        return (priority < 0 || priority > 4) ? 0 : priority;
    }

    public final int getSpanCount() {
        return Math.max(1, spanCount);
    }

    public InterstitialStyle(int iconMode, int layoutStyle, int titleAlign, int descAlign, int lineCount,
                             int cacheHours, int retryDelay, int animType, int limit, int priority, int spanCount) {
        this.iconMode = iconMode;
        this.layoutStyle = layoutStyle;
        this.titleAlign = titleAlign;
        this.descAlign = descAlign;
        this.lineCount = lineCount;
        this.cacheHours = cacheHours;
        this.retryDelay = retryDelay;
        this.animType = animType;
        this.limit = limit;
        this.priority = priority;
        this.spanCount = spanCount;
        // Must stay the last statement. ColorScheme calls getters that read the fields above, and
        // if it ran earlier those fields would still hold 0.
        this.colorScheme = new ColorScheme(this);
    }

    /**
     * Colors derived once per style. getDescAlign picks the theme, getLayoutStyle the inner
     * colors, and getTitleAlign the cta colors. backgroundColor is the only field that stays
     * writable.
     */
    public static final class ColorScheme {
        public int backgroundColor;
        public final int borderColor;
        public final int ctaColor;
        public final int ctaMask;
        public final int descColor;
        public final int innerBackground;
        public final int innerBorder;
        public final boolean isDark;
        public final int rippleColor;
        public final int shadowColor;
        public final int subtleColor;
        public final int textColor;

        private ColorScheme(InterstitialStyle style) {
            // Local default used by the default theme and by rippleColor in every theme.
            int textColor = InterstitialConfig.defaultColor;
            // descAlign 2 and 3 select the white-text themes, and only 3 sets isDark. 1 and any
            // out-of-range value fall to the default white-background branch.
            switch (style.getDescAlign()) {
                case 2: {
                    this.isDark = false;
                    this.backgroundColor = Color.BLACK;
                    this.borderColor = ColorUtils.blend(Color.WHITE, 0.15f);
                    this.textColor = Color.WHITE;
                    this.descColor = Color.WHITE;
                    break;
                }
                case 3: {
                    this.isDark = true;
                    this.backgroundColor = ColorUtils.blend(Color.BLACK, 0.3f);
                    this.borderColor = ColorUtils.blend(Color.WHITE, 0.15f);
                    this.textColor = Color.WHITE;
                    this.descColor = Color.WHITE;
                    break;
                }
                default: {
                    this.isDark = false;
                    this.backgroundColor = Color.WHITE;
                    this.borderColor = ColorUtils.blend(textColor, 0.15f);
                    this.textColor = textColor;
                    this.descColor = textColor;
                    break;
                }
            }
            // Derived from the descColor the theme just set, so it must follow the theme switch.
            this.subtleColor = ColorUtils.blend(this.descColor, 128);
            switch (style.getLayoutStyle()) {
                case 2:
                case 4: {
                    // Layout styles 2 and 4 use 0, which as an ARGB int is fully transparent.
                    // Every other style repeats the outer background and border.
                    this.innerBackground = 0;
                    this.innerBorder = 0;
                    break;
                }
                default: {
                    this.innerBackground = this.backgroundColor;
                    this.innerBorder = this.borderColor;
                    break;
                }
            }
            this.shadowColor = Color.WHITE;
            // Uses the local default color, not this.textColor, so the ripple stays the same in
            // the white-text themes.
            this.rippleColor = ColorUtils.blend(textColor, 0.15f);
            // Case 2 and case 3 return early; that only ends the constructor, because ctaColor and
            // ctaMask are assigned on every path. The values are fixed ARGB ints.
            switch (style.getTitleAlign()) {
                case 2: {
                    this.ctaColor = -14972829;
                    this.ctaMask = 0;
                    return;
                }
                case 3: {
                    this.ctaColor = 872415231;
                    this.ctaMask = -1;
                    return;
                }
                default: {
                    this.ctaColor = -16736769;
                    this.ctaMask = 0;
                }
            }
        }
    }
}
