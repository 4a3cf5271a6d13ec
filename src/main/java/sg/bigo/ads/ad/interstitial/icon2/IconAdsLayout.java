/*
 * Implements a blurred linear layout for icon ads, together with a static helper that splits a
 * batch of native ads into two lists. One is a display list capped at maxDisplayCount, filled with
 * ads not yet shown before any others. The other is an overflow list for the rest. The layout
 * holds a public render style. When that style is an InterstitialIconLayout of type 4, the layout
 * measures itself again so that its width, and every child's width, come from the style's
 * iconWidth.
 */
package sg.bigo.ads.ad.interstitial.icon2;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sg.bigo.ads.ad.interstitial.icon.IconAdsRenderStyle;
import sg.bigo.ads.ad.interstitial.icon.InterstitialIconLayout;
import sg.bigo.ads.ad.nativead.NativeAd2;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.common.view.RealtimeBlurLinearLayout;

/**
 * 图标广告布局
 */
public final class IconAdsLayout extends RealtimeBlurLinearLayout {

    /**
     * 渲染样式
     */
    public IconAdsRenderStyle renderStyle;

    /**
     * 构造方法.
     */
    public IconAdsLayout(Context context) {
        super(context, null, 0);
    }

    /**
     * 将待分发的广告分发到展示列表和剩余列表中，优先分发未展示过的广告.
     *
     * @param shownAds     展示广告列表
     * @param pendingAds   超出展示数量的广告列表
     * @param currentAds   待分发的广告列表
     * @param allAds       按分发顺序收集的全部广告列表
     * @param maxDisplayCount 最大展示数量
     */
    public static void distributeAds(List<NativeAd> shownAds, List<NativeAd> pendingAds,
            List<NativeAd> currentAds, List<NativeAd> allAds, int maxDisplayCount) {
        // A null batch returns at once and leaves shownAds, pendingAds and allAds as they were.
        if (currentAds == null) {
            return;
        }
        List<NativeAd> otherAds = new ArrayList<>();
        List<NativeAd> unshownAds = new ArrayList<>();
        for (NativeAd nativeAd : currentAds) {
            // Only a NativeAd2 can be counted as unshown; any other NativeAd implementation goes
            // to otherAds together with the ads already shown.
            if ((nativeAd instanceof NativeAd2) && !((NativeAd2) nativeAd).isShown()) {
                unshownAds.add(nativeAd);
            } else {
                otherAds.add(nativeAd);
            }
        }

        // 优先补充显示未展示过的广告
        for (NativeAd nativeAd : unshownAds) {
            // The cap counts entries already in shownAds before the call, so if that list is
            // already full, every unshown ad goes straight to pendingAds.
            if (shownAds.size() < maxDisplayCount) {
                shownAds.add(nativeAd);
                allAds.add(nativeAd);
            } else {
                pendingAds.add(nativeAd);
            }
        }

        // 用其余广告补足展示数量
        for (Iterator<NativeAd> iterator = otherAds.iterator(); iterator.hasNext(); ) {
            if (shownAds.size() >= maxDisplayCount) {
                break;
            }
            NativeAd nativeAd = iterator.next();
            shownAds.add(nativeAd);
            allAds.add(nativeAd);
            // Removing each placed ad leaves otherAds holding only the leftovers, which the tail
            // appends to pendingAds.
            iterator.remove();
        }

        // Example: maxDisplayCount 3, shownAds empty, two unshown and three other ads. shownAds gets
        // both unshown ads and the first other ad. pendingAds gets the remaining two other ads.
        pendingAds.addAll(otherAds);
        // This appends all of pendingAds, including any entries it held before the call, so allAds
        // lists the displayed ads first and the overflow after them.
        allAds.addAll(pendingAds);
    }

    /**
     * 获取渲染样式.
     */
    public final IconAdsRenderStyle getIconAdsRenderStyle() {
        return renderStyle;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 样式类型为4时按 iconWidth 重新计算宽度
        if (renderStyle instanceof InterstitialIconLayout && renderStyle.getStyleType() == 4) {
            // getDefaultSize returns the spec size for AT_MOST and EXACTLY; only an UNSPECIFIED
            // spec yields the Integer.MIN_VALUE default.
            int availableWidth = getDefaultSize(Integer.MIN_VALUE, widthMeasureSpec);
            int iconWidth = ((InterstitialIconLayout) renderStyle).iconWidth;
            // Each gap is (available − 3 icons) / 4, and the width is 2 icons plus 3 gaps;
            // available 1000 and iconWidth 200 give gaps of 100 and a width of 400 + 300 = 700.
            int adjustWidth = (int) (iconWidth * 2
                    + (availableWidth - iconWidth * 3.0F) / 4.0F * 3.0F);
            setMeasuredDimension(adjustWidth, getMeasuredHeight());
            // Children are measured again against the exact adjusted width so they follow the new
            // measured width instead of the first pass.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(adjustWidth, MeasureSpec.EXACTLY);
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                measureChildWithMargins(
                        childView, childWidthSpec, 0, heightMeasureSpec, 0);
            }
        }
    }
}
