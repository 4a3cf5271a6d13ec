/*
 * Abstract base for banner ads that draw their content from a NativeAd2: the static create method
 * picks a subclass by requested size, and each subclass supplies its layout, sizes, margins and
 * animation types. The constructor stores the ad and context and then calls the subclass's init,
 * which is expected to build the container and media view. bindAdViews inflates the layout into
 * that container, fills in its text, moves the icon and media views into place and registers them
 * for clicks. loadBitmap supplies the ad image from a cached file or a download, and
 * createTintedBitmap gives a colored fallback. After release the container, media view and context
 * are null, so the view helpers stop doing anything.
 */
package sg.bigo.ads.ad.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import sg.bigo.ads.R;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.core.AdOptions;
import sg.bigo.ads.ad.nativead.AdData;
import sg.bigo.ads.ad.nativead.NativeAd2;
import sg.bigo.ads.ad.banner.BannerAnimator;
import sg.bigo.ads.common.CacheUtils;
import sg.bigo.ads.common.AdSize;
import sg.bigo.ads.common.task.TaskExecutor;
import sg.bigo.ads.common.image.ImageLoader2;
import sg.bigo.ads.common.image.ImageLoadListener;
import sg.bigo.ads.common.image.ImageResult;
import sg.bigo.ads.common.utils.BitmapUtils;
import sg.bigo.ads.common.utils.ResourceUtils;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.common.utils.ViewUtils;
import sg.bigo.ads.core.ad.AdMaterial;

public abstract class BaseBannerAd {
    /**
     * Known sizes in the same units as the requested size spec; create compares the request
     * against mediumRectSize.
     */
    public static final AdSize bannerSize = new AdSize(320, 50);
    public static final AdSize mediumRectSize = new AdSize(300, 250);

    /**
     * Background image view that fills its measured space; BlurImageRunnable finds it or creates
     * it and stores it in blurView.
     */
    final class BlurImageView extends ImageView {
        public BlurImageView(Context context) {
            super(context);
        }

        @Override
        protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the size straight from each spec and ignores the image, so a bitmap 50 wide in
            // a 300-wide slot still measures as 300.
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        }
    }

    BlurImageView blurView;

    /**
     * Last bitmap that was decoded or downloaded successfully; loadBitmap reuses it only when
     * fromImageUrl is true.
     */
    private Bitmap cachedBitmap;
    protected FrameLayout container;
    protected Context context;
    protected MediaView mediaView;
    /**
     * Memoized result of createTintedBitmap.
     */
    protected Bitmap tintedBitmap;
    protected final NativeAd2 adData;

    protected BaseBannerAd(NativeAd2 nativeAd2, Context context) {
        this.adData = nativeAd2;
        this.context = context;
        // init runs before any subclass field initializers have run, so it must not rely on them.
        init();
    }

    public static BaseBannerAd create(NativeAd2 nativeAd2, Context context, AdOptions.SizeSpec sizeSpec) {
        // A null spec becomes 0x0, which never equals mediumRectSize, so it falls to
        // StandardBannerAd.
        AdSize adSize = new AdSize(sizeSpec != null ? sizeSpec.getWidth() : 0, sizeSpec != null ? sizeSpec.getHeight() : 0);
        // For example a 300x250 spec gives DecodeState, while 320x50 or any other size gives
        // StandardBannerAd.
        return mediumRectSize.equals(adSize) ?
                new DecodeState(nativeAd2, context) :
                new StandardBannerAd(nativeAd2, context);
    }

    protected static void setTextOrFallback(TextView textView, String text, String fallback) {
        if (textView == null) {
            return;
        }
        // When both text and fallback are empty the view keeps its existing text, for example the
        // text set in the layout.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else if (!TextUtils.isEmpty(fallback)) {
            textView.setText(fallback);
        }
    }

    /**
     * Always answers through the callback: null right away for an empty URL, null on load failure,
     * and the bitmap, also cached, on success.
     */
    private synchronized void loadImage(AdMaterial adMaterial, final ValueCallback<Bitmap> valueCallback) {
        String imageUrl = adMaterial.getImageUrl();
        if (StringUtils.isEmpty(imageUrl)) {
            valueCallback.onReceiveValue(null);
        } else {
            ImageLoader2.load(this.adData.adController.context, imageUrl, adMaterial.getImageLoadOptions(), new ImageLoadListener() {
                @Override
                public final void onFailure(int code, String message, String extra) {
                    valueCallback.onReceiveValue(null);
                }

                @Override
                public final void onSuccess(Bitmap bitmap, ImageResult imageResult) {
                    BaseBannerAd.this.cachedBitmap = bitmap;
                    valueCallback.onReceiveValue(bitmap);
                }
            });
        }
    }

    public abstract int getLayoutId();

    public final void triggerAction(int action) {
        dispatchAction(action);
    }

    public final void showView(View view, boolean visible) {
        if (this.container == null || view == null) {
            return;
        }
        BannerAnimator.setViewVisible(this.container, view, visible);
    }

    /**
     * Delivers the ad image: from the image URL when {@code fromImageUrl} is set,
     * otherwise from the cached resource file, falling back to the image URL.
     */
    public final synchronized void loadBitmap(final ValueCallback<Bitmap> valueCallback, boolean fromImageUrl) {
        // A cached bitmap satisfies the URL path only; the resource-file path decodes again.
        if (fromImageUrl) {
            if (this.cachedBitmap != null) {
                valueCallback.onReceiveValue(this.cachedBitmap);
                return;
            }
        }
        final AdMaterial adMaterial = this.adData.getAdMaterial();
        if (fromImageUrl) {
            loadImage(adMaterial, valueCallback);
            return;
        }
        // The cached URI is looked up by the material's resource URL, while downloads use its
        // image URL.
        final String cachedUri = CacheUtils.getCachedUri(this.adData.adController.context, adMaterial.getResourceUrl());
        if (StringUtils.isEmpty(cachedUri)) {
            loadImage(adMaterial, valueCallback);
        } else {
            final String path = Uri.parse(cachedUri).getPath();
            // Decoding a file is done on executor 3 instead of the caller's thread; a failed
            // decode falls back to downloading, so the callback still fires exactly once.
            TaskExecutor.execute(3, new Runnable() {
                @Override
                public final void run() {
                    Bitmap decoded = BitmapUtils.decodeFile(Uri.parse(path).getPath(), BaseBannerAd.this.adData.adController.context);
                    if (decoded == null) {
                        BaseBannerAd.this.loadImage(adMaterial, valueCallback);
                        return;
                    }
                    BaseBannerAd.this.cachedBitmap = decoded;
                    valueCallback.onReceiveValue(decoded);
                }
            });
        }
    }

    /**
     * Does nothing until init has created the container.
     */
    public final void bindAdViews(final ImageView imageView, final int interactionType) {
        if (this.container == null) {
            return;
        }
        // The layout is attached to the container at once; filling and registering its views is
        // posted to the UI thread.
        final View adView = ResourceUtils.inflate(this.context, getLayoutId(), this.container, true);
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (adView != null) {
                    ArrayList<View> clickableViews = new ArrayList<View>();
                    TextView titleView = (TextView) adView.findViewById(R.id.inter_title);
                    if (titleView != null) {
                        // The numeric tags are set on every view that goes into the clickable list
                        // passed to registerViewForInteraction.
                        titleView.setTag(2);
                        BaseBannerAd.setTextOrFallback(titleView, BaseBannerAd.this.adData.getTitle(), "");
                        clickableViews.add(titleView);
                    }
                    TextView descriptionView = (TextView) adView.findViewById(R.id.inter_description);
                    if (descriptionView != null) {
                        descriptionView.setTag(6);
                        BaseBannerAd.setTextOrFallback(descriptionView, BaseBannerAd.this.adData.getDescription(), "");
                        clickableViews.add(descriptionView);
                    }
                    TextView ctaView = (TextView) adView.findViewById(R.id.inter_btn_cta);
                    if (ctaView != null) {
                        ctaView.setTag(7);
                        BaseBannerAd.setTextOrFallback(ctaView, BaseBannerAd.this.adData.getCallToAction(), "");
                        clickableViews.add(ctaView);
                    }
                    TextView advertiserView = (TextView) adView.findViewById(R.id.inter_advertiser);
                    if (advertiserView != null) {
                        // The advertiser view gets no tag and is not clickable; it is hidden when
                        // there is no advertiser.
                        String advertiser = BaseBannerAd.this.adData.getAdvertiser();
                        if (!StringUtils.isEmpty(advertiser)) {
                            advertiserView.setText(advertiser);
                        } else {
                            advertiserView.setVisibility(View.GONE);
                        }
                    }
                    if (imageView != null) {
                        // The cast fails when the icon's layout params are not margin params; the
                        // error is swallowed so binding still goes on.
                        try {
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                            if (marginLayoutParams != null) {
                                marginLayoutParams.rightMargin = getRightMargin();
                            }
                            imageView.setLayoutParams(marginLayoutParams);
                        } catch (Exception ignored) {
                        }
                        // Moves the icon into the layout's rounded icon slot, with the right
                        // margin given by the subclass.
                        ViewUtils.addView(imageView, (ViewGroup) adView.findViewById(R.id.inter_rounded_icon_layout), null, -1);
                    }
                    AdOptionsView adOptionsView = (AdOptionsView) adView.findViewById(R.id.inter_options);
                    if (BaseBannerAd.this.mediaView != null) {
                        ViewUtils.addView(BaseBannerAd.this.mediaView, (ViewGroup) adView.findViewById(R.id.inter_media_layout), null, -1);
                    }
                    // Set before registration so that the interaction type is already in place
                    // when registration runs.
                    BaseBannerAd.this.adData.interactionType = interactionType;
                    BaseBannerAd.this.adData.registerViewForInteraction(BaseBannerAd.this.container, BaseBannerAd.this.mediaView, imageView, adOptionsView, clickableViews);
                }
            }
        });
    }

    public final void setMediaVisible(boolean visible) {
        showView(this.mediaView, visible);
    }

    public abstract int getRightMargin();

    /**
     * The CTA button runnable is posted to the main looper for any action; only actions 1 and 2
     * also start container animations.
     */
    protected void dispatchAction(int action) {
        final Button button;
        ViewGroup viewGroup = this.container;
        if (viewGroup != null && (button = (Button) viewGroup.findViewById(R.id.inter_btn_cta)) != null) {
            new Handler(Looper.getMainLooper()).post(new BannerAnimator.CtaButtonRunnable(button));
        }
        if (action == 1) {
            // Action 1 plays one animation for 2000 ms; action 2 plays the subclass's getTypes
            // list over the same duration.
            BannerAnimator.playAnimation(this.container, 2000L, 6);
        } else if (action == 2) {
            BannerAnimator.playAnimations(this.container, 2000L, 3, getTypes());
        }
    }

    public abstract int[] getTypes();

    public abstract void init();

    public final View getContainer() {
        return this.container;
    }

    public final void hideClickGuide() {
        View clickGuide;
        ViewGroup viewGroup = this.container;
        // The click guide is stopped and removed from its parent, so a second call finds nothing
        // and does nothing.
        if (viewGroup != null && (clickGuide = viewGroup.findViewById(R.id.inter_banner_click_guide_contain)) != null) {
            clickGuide.clearAnimation();
            ViewUtils.removeFromParent(clickGuide);
        }
    }

    /** Tints the default base image with the ad's theme color (or a default blue). */
    protected final Bitmap createTintedBitmap() {
        // Null results are not cached, so a failed attempt is tried again on the next call.
        if (this.tintedBitmap != null) {
            return this.tintedBitmap;
        }
        BitmapDrawable bitmapDrawable = (BitmapDrawable) ResourceUtils.getDrawable(this.context, R.drawable.bigo_ad_default_base_image);
        if (bitmapDrawable == null) {
            return null;
        }
        Bitmap baseImage = bitmapDrawable.getBitmap();
        if (baseImage == null || baseImage.getHeight() <= 0 || baseImage.getWidth() <= 0) {
            return null;
        }
        int width = baseImage.getWidth();
        int height = baseImage.getHeight();
        Bitmap tinted = BitmapUtils.createBitmap(width, height, baseImage.getConfig());
        if (tinted == null) {
            return null;
        }
        // The base image is copied first so that the MULTIPLY fill below tints the copy and leaves
        // the shared drawable unchanged.
        Canvas canvas = new Canvas(tinted);
        canvas.drawBitmap(baseImage, 0.0f, 0.0f, null);
        Paint paint = new Paint();
        float[] hsv = new float[3];
        AdData adData = this.adData;
        Integer color = null;
        // The theme color is used unless the ad disables it or has none; otherwise the fixed
        // default string is parsed, with Color.BLUE if parsing fails.
        if (!adData.isThemeColorDisabled()) {
            color = adData.themeColor;
        }
        if (color == null) {
            color = StringUtils.parseColor("#009dff", Color.BLUE);
        }
        int argb = color.intValue();
        // Rebuilding the color from its red, green and blue parts drops the alpha, so only the hue
        // is carried through the HSV step.
        int rgb = Color.rgb(Color.red(argb), Color.green(argb), Color.blue(argb));
        Color.colorToHSV(rgb, hsv);
        hsv[1] = 100.0f;
        hsv[2] = 100.0f;
        paint.setColor(Color.HSVToColor(hsv));
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        // MULTIPLY over the whole bitmap darkens each base pixel by the fill color, tinting the
        // image while keeping its shading.
        canvas.drawRect(0.0f, 0.0f, width, height, paint);
        this.tintedBitmap = tinted;
        return tinted;
    }

    /**
     * Release order lets later calls detect it: showView, bindAdViews and hideClickGuide check the
     * container, and BlurImageRunnable checks the context.
     */
    public final void release() {
        if (this.container != null) {
            ViewUtils.removeFromParent(this.container);
            this.container = null;
        }
        if (this.mediaView != null) {
            ViewUtils.removeFromParent(this.mediaView);
            // The media view is detached before it is destroyed, and the field is cleared so that
            // no later call can reach it.
            this.mediaView.destroy();
            this.mediaView = null;
        }
        this.context = null;
    }

    public abstract int getAdWidth();

    public abstract int getAdHeight();
}
