/*
 * Builds the icon-ad area of an interstitial page, choosing a layout from how many ads there are
 * and creating one inflated view per ad. buildItems inflates the item views, rearranges the
 * inherited container and returns the views in the order they were placed. One or two ads get
 * full-height cards from the cta_des item layout with the card style applied. Three or four ads
 * get fixed-width icons. Five or more go through layoutSixItems as two rows of three. In the icon
 * layouts, zero-width Space views with equal weight share out the leftover width, and the
 * constructor fixes the icon width and card style that every branch reads.
 */
package sg.bigo.ads.ad.interstitial.icon;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.R;
import sg.bigo.ads.ad.interstitial.icon.style.InterstitialStyle;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.ad.interstitial.icon2.IconAdsLayout;
import sg.bigo.ads.common.utils.DimenUtils;
import sg.bigo.ads.common.utils.ResourceUtils;

public final class InterstitialIconLayout extends InterstitialPage {

    /**
     * Card style applied by the one- and two-ad branches through applyCardStyle; built once in the
     * constructor with a radius of DimenUtils.dp(context, 8) and the inherited corner and stroke
     * colors.
     */
    private final CardStyle cardStyle;
    /**
     * Width in pixels given to every icon slot in the three-or-more layouts, including the blank
     * Space that holds the sixth slot when only five ads exist; set once from
     * DimenUtils.dp(context, 72).
     */
    public final int iconWidth;

    /**
     * The branch is chosen from the size of the ads field, not from the ads parameter. The
     * returned list runs row by row, left to right. Zero ads return a new empty list and leave the
     * container untouched. Six or more ads always produce exactly six views, so ads past the sixth
     * get no view from this method.
     */
    @Override
    protected final List<View> buildItems(IconItemsParams ads) {
        List<View> holders;
        View item, item1, item2, item3;
        View item4;

        final int size = this.ads.size();
        switch (size) {
            case 0: {
                return new ArrayList<>();
            }
            case 1: {
                // Only the one- and two-ad branches set hasCta; the icon-grid branches leave it as
                // it was.
                hasCta = true;

                final View holder = ResourceUtils.inflate(context,
                                                          R.layout.bigo_ad_layout_interstitial_icon_item_cta_des_style1,
                                                          container,
                                                          false);
                // These branches style the container with applyCardStyle, where the grid branches
                // call clearContainer instead; either way it runs before any view is added.
                applyCardStyle(cardStyle);
                // With a single card, orientation does not change placement; the card simply spans
                // the full width.
                container.setOrientation(LinearLayout.HORIZONTAL);

                holders = new ArrayList<>();
                holders.add(holder);
                setPadding(20, 16, 20, 16);
                // Each card has a fixed height of DimenUtils.dp(context, 60) and the full
                // container width.
                final int height = DimenUtils.dp(context, 60);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, height);
                container.addView(holder, params);
                break;
            }
            case 2: {
                hasCta = true;

                View holder1 = ResourceUtils.inflate(context,
                                                     R.layout.bigo_ad_layout_interstitial_icon_item_cta_des_style1,
                                                     container,
                                                     false);
                View holder2 = ResourceUtils.inflate(context,
                                                     R.layout.bigo_ad_layout_interstitial_icon_item_cta_des_style1,
                                                     container,
                                                     false);
                applyCardStyle(cardStyle);
                // Vertical orientation stacks the two cards, one above the other.
                container.setOrientation(LinearLayout.VERTICAL);

                holders = new ArrayList<>();
                holders.add(holder1);
                holders.add(holder2);
                setPadding(20, 16, 20, 16);
                final int height = DimenUtils.dp(context, 60);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, height);
                container.addView(holder1, params);
                // A new params object is needed because the second card carries a top margin of
                // DimenUtils.dp(context, 20). Setting topMargin on the shared instance would also
                // push holder1 down.
                params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
                params.topMargin = DimenUtils.dp(context, 20);
                container.addView(holder2, params);
                break;
            }
            case 3: {
                item1 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                item2 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                item3 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                // Runs after inflation and before the first addView, so the views added below are
                // laid out in a reset container.
                clearContainer();
                container.setOrientation(LinearLayout.HORIZONTAL);

                holders = new ArrayList<>();
                holders.add(item1);
                holders.add(item2);
                holders.add(item3);
                setPadding(0, 0, 0, 16);
                // Four weighted spacers surround the three icons. Each Space has width 0 and
                // weight 1, so the width left after the icons is split four ways. For example,
                // with a 1080 px row and iconWidth of 144 px, each spacer gets (1080 - 3*144) / 4
                // = 162 px. The 60 is a raw pixel height, not passed through DimenUtils.
                container.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
                container.addView(item1, new LinearLayout.LayoutParams(iconWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
                container.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
                container.addView(item2, new LinearLayout.LayoutParams(iconWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
                container.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
                container.addView(item3, new LinearLayout.LayoutParams(iconWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
                container.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
                break;
            }
            case 4: {
                item1 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                item2 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                item3 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                item4 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                clearContainer();
                // Vertical orientation here stacks two horizontal rows rather than single items.
                container.setOrientation(LinearLayout.VERTICAL);
                container.setGravity(Gravity.CENTER_HORIZONTAL);

                holders = new ArrayList<>();
                holders.add(item1);
                holders.add(item2);
                holders.add(item3);
                holders.add(item4);
                setPadding(0, 0, 0, 16);
                // Each row holds two icons between three weighted spacers, so both pairs sit in
                // the same two columns.
                LinearLayout row1 = new LinearLayout(context);
                row1.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams row = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                                              FrameLayout.LayoutParams.WRAP_CONTENT);
                container.addView(row1, row);
                row1.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
                row1.addView(item1, new LinearLayout.LayoutParams(iconWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
                row1.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
                row1.addView(item2, new LinearLayout.LayoutParams(iconWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
                row1.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));

                LinearLayout row2 = new LinearLayout(context);
                row2.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                                                FrameLayout.LayoutParams.WRAP_CONTENT);
                // Gap of DimenUtils.dp(context, 12) between the rows; the first row has no margin.
                param.topMargin = DimenUtils.dp(context, 12);
                container.addView(row2, param);
                row2.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
                row2.addView(item3, new LinearLayout.LayoutParams(iconWidth, FrameLayout.LayoutParams.MATCH_PARENT));
                row2.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
                row2.addView(item4, new LinearLayout.LayoutParams(iconWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
                row2.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
                break;
            }
            case 5: {
                item = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                item1 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                item2 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                item3 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                item4 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                // Five ads reuse the six-slot grid with null as the sixth view. A blank
                // placeholder then fills the last slot of the second row.
                holders = layoutSixItems(item, item1, item2, item3, item4, null);
                break;
            }
            // Reached for six or more ads. Only six views are inflated, whatever the count.
            default: {
                item = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                item1 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                item2 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                item3 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                item4 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                View item5 = ResourceUtils.inflate(context, R.layout.bigo_ad_layout_interstitial_icon_item_style, container, false);
                holders = layoutSixItems(item, item1, item2, item3, item4, item5);
                break;
            }
        }
        return holders;
    }

    /**
     * Supplies a card style whose four corner radii all equal DimenUtils.dp(context, 8). Its Rect
     * has only the top side set, to DimenUtils.dp(context, 12). cornerColor, null and strokeColor
     * are passed through as given.
     */
    @Override
    protected final CardStyle createBackground() {
        int cornerRadius = DimenUtils.dp(context, 8);
        int topInset = DimenUtils.dp(context, 12);
        float radius = cornerRadius;
        return new CardStyle(radius, radius, radius, radius, new Rect(0, topInset, 0, 0),
                             cornerColor, null, strokeColor);
    }

    // Two rows of three slots; when the sixth icon is missing its slot is filled with a spacer.
    private List<View> layoutSixItems(View item, View item1, View item2, View item3, View item4, View item5) {
        // Clears the container before building the rows. The holder list always starts with the
        // five views that exist in both callers, and gets item5 only when it is non-null, so
        // callers receive five or six views.
        clearContainer();
        container.setOrientation(LinearLayout.VERTICAL);
        List<View> holders = new ArrayList<>();
        holders.add(item);
        holders.add(item1);
        holders.add(item2);
        holders.add(item3);
        holders.add(item4);
        setPadding(0, 0, 0, 16);
        LinearLayout row1 = new LinearLayout(context);
        row1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams row = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                                      FrameLayout.LayoutParams.WRAP_CONTENT);
        container.addView(row1, row);
        // Same spacing scheme as the three-ad case: four spacers of weight 1 share the width left
        // after three iconWidth slots.
        row1.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
        row1.addView(item, new LinearLayout.LayoutParams(iconWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        row1.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
        row1.addView(item1, new LinearLayout.LayoutParams(iconWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        row1.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
        row1.addView(item2, new LinearLayout.LayoutParams(iconWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        row1.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));

        LinearLayout row2 = new LinearLayout(context);
        row2.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams row2Params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                                             FrameLayout.LayoutParams.WRAP_CONTENT);
        // Same DimenUtils.dp(context, 12) row gap as the four-ad branch.
        row2Params.topMargin = DimenUtils.dp(context, 12);
        container.addView(row2, row2Params);
        row2.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
        row2.addView(item3, new LinearLayout.LayoutParams(iconWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        row2.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
        row2.addView(item4, new LinearLayout.LayoutParams(iconWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        row2.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
        // With no sixth icon, a Space of iconWidth takes its slot. Without it, row2 would hold one
        // slot fewer than row1. Its weighted spacers would then spread wider and shift item3 and
        // item4 out of line with the icons above.
        if (item5 != null) {
            holders.add(item5);
            row2.addView(item5, new LinearLayout.LayoutParams(iconWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            row2.addView(new Space(context), new LinearLayout.LayoutParams(iconWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        // The trailing spacer keeps row2 symmetric with row1: four spacers around three slots.
        row2.addView(new Space(context), new LinearLayout.LayoutParams(0, 60, 1));
        return holders;
    }

    /**
     * The super call comes first; iconWidth and cardStyle are then derived from context and the
     * inherited cornerColor and strokeColor.
     */
    public InterstitialIconLayout(IconAdsLayout parent, List<NativeAd> ads,
                                  InterstitialStyle style) {
        super(parent, ads, style);
        iconWidth = DimenUtils.dp(context, 72);
        int cornerRadius = DimenUtils.dp(context, 8);
        cardStyle = new CardStyle(cornerRadius, cornerColor, strokeColor);
    }
}
