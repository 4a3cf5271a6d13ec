/*
 * Shows an interstitial's web page as a bottom sheet whose top margin inside the window sets how
 * much of the page is visible. That margin ranges from minTopMargin, fully expanded, to
 * maxTopMargin, collapsed to the configured ratio. The constructor sizes the window from the style
 * config, and initViews binds the controls and starts an entry slide once layout completes.
 * Touches on the top bar or the web view drag the sheet through scrollBy and snap it on release
 * through snapToEdge and animateTopMargin. Every position change is reported through
 * dispatchScroll to the optional LandingPageDelegate, which also receives touch and lifecycle
 * events; animationPending and exitPending keep the entry slide to at most once and let an earlier
 * exit cancel it.
 */
package sg.bigo.ads.ad.interstitial.landing;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import sg.bigo.ads.R;
import sg.bigo.ads.common.TransitionListenerAdapter;
import sg.bigo.ads.common.animation.ProgressAnimation;
import sg.bigo.ads.common.utils.ClipboardUtils;
import sg.bigo.ads.common.utils.DimenUtils;
import sg.bigo.ads.common.utils.ResourceUtils;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.common.utils.ViewUtils;
import sg.bigo.ads.common.utils.transition.TransitionPropertyListener;
import sg.bigo.ads.common.view.RoundedFrameLayout;
import sg.bigo.ads.controller.landing.LandingPageStyleConfig;
import sg.bigo.ads.core.landing.LandingPageLauncher;

/**
 * hostActivity, styleConfig, webView, pageUrl, adInfo and the shared header views (backButton,
 * titleText, progressBar, headerView) come from InterstitialPage.
 */
public class LandingPage extends InterstitialPage {

    /**
     * LandingPage拖动的触摸监听.
     * 未展开到顶部时处理拖动并返回true，否则返回false
     */
    final class TouchListener implements View.OnTouchListener {

        /**
         * 判定点击与拖动的阈值
         */
        private final int touchSlop;
        /**
         * 本次Down事件的相关信息
         */
        private float downX;
        private float downY;
        /**
         * lastY holds the raw Y of the previous event in the gesture; a finger moving down 30 px
         * makes scrollBy add 30 to topMargin, which collapses the sheet further.
         */
        private int lastY;

        /**
         * 构造函数
         */
        private TouchListener() {
            // Field initializers run after super(activity) returns, so hostActivity is read once
            // the InterstitialPage constructor has finished.
            this.touchSlop = ViewConfiguration.get(hostActivity).getScaledTouchSlop();
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            // Drag handling only runs while the page sits below the top and has not begun to exit.
            // Otherwise the event goes to the normal handler.
            if (isAtTop() || !exitPending.get()) {
                return false;
            }

            // Past the guard, ACTION_DOWN returns false unless settled is true, and every other
            // action returns true.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // Past the guard isAtTop() is already false, so settled decides here: while a
                    // margin transition runs, the down is not consumed and lastY keeps its old
                    // value.
                    if (!isAtTop() || delegate == null) {
                        if (settled) {
                            // 消费掉事件，标记手势开始
                            lastY = (int) event.getRawY();
                            break;
                        }
                    }
                    return false;
                }
                case MotionEvent.ACTION_UP: {
                    final float x = event.getRawX();
                    final float y = event.getRawY();
                    // Both axes must stay within touchSlop for a tap; otherwise control falls into
                    // ACTION_CANCEL and the sheet snaps to the nearer edge.
                    if (Math.abs(downX - x) < touchSlop && Math.abs(downY - y) < touchSlop) {
                        // 视为点击，展开到顶部
                        animateTopMargin(minTopMargin);
                        break;
                    }
                }
                // 非点击时按手势结束处理
                case MotionEvent.ACTION_CANCEL:
                    snapToEdge();
                    break;
                case MotionEvent.ACTION_MOVE: {
                    // Each move applies only the change since the previous event, and scrollBy
                    // clamps the resulting margin to the allowed range.
                    final int y = (int) event.getRawY();
                    final int dy = y - lastY;
                    lastY = y;
                    scrollBy(dy);
                }
                break;
            }

            return true;
        }
    }

    /**
     * The top bar and the web view use separate listener instances, so each keeps its own down
     * position and lastY.
     */
    private final TouchListener barTouchListener = new TouchListener();

    /**
     * 触摸监听
     */
    private final TouchListener touchListener = new TouchListener();
    /**
     * 整个LandingPage容器
     */
    protected RoundedFrameLayout pageContainer;
    /**
     * 顶部控制栏
     */
    protected RelativeLayout topBar;
    /**
     * 顶部按钮容器
     */
    protected LinearLayout topActionBar;
    /**
     * 底部控制栏
     */
    protected RelativeLayout bottomBar;
    /**
     * 打开按钮
     */
    protected ImageView openButton;
    /**
     * HOST文本
     */
    protected TextView hostText;
    /**
     * HTTPS小绿锁
     */
    protected ImageView safeIcon;
    /**
     * 前进小箭头
     */
    protected ImageView forwardButton;
    /**
     * 复制链接按钮
     */
    protected ImageView copyButton;
    /**
     * 刷新按钮
     */
    protected ImageView refreshButton;

    /**
     * 标记页面进场动画是否尚未开始
     */
    final AtomicBoolean animationPending = new AtomicBoolean(true);

    /**
     * Marks whether the page has not yet begun to exit
     */
    final AtomicBoolean exitPending = new AtomicBoolean(true);

    /**
     * Top Indicator.
     */
    protected View topIndicator;

    /**
     * Indicator是否已提示过
     */
    private boolean indicatorShown = false;

    /**
     * LP 事件代理
     */
    protected final LandingPageDelegate delegate;

    /**
     * Passed with every touch event to the delegate's listener; when called, it closes the page
     * immediately unless the page is locked.
     */
    private final LandingPageDelegate.BackHandler backHandler = new LandingPageDelegate.BackHandler() {

        @Override
        public boolean handleBack() {
            // 页面锁定时不处理返回键
            if (isLocked()) {
                return false;
            }
            close(0);
            return true;
        }
    };

    /**
     * 标记topMargin的过渡动画是否已结束
     */
    boolean settled = true;
    /**
     * top_bar高度(px)
     */
    protected final int topBarHeight;
    /**
     * 窗口高度
     */
    protected final int expandedHeight;
    /**
     * 最小topMargin
     */
    protected final int minTopMargin;
    /**
     * 最大topMargin
     */
    protected final int maxTopMargin;
    /**
     * 3dp (px)
     */
    protected final int dpUnit;

    /**
     * 构造函数.
     * 不进行子View和View事件监听的绑定，由initViews进行绑定.
     */
    public LandingPage(Activity activity) {
        super(activity);
        // styleConfig is set by the InterstitialPage constructor. With no config there is no
        // delegate, and a mode outside 1–8 falls back to style 0 and mode 1 while keeping the
        // configured color and ratio.
        LandingPageStyleConfig config = styleConfig;
        // 创建Delegate，mode不在1~8时使用默认配置
        this.delegate = config == null ? null : (config.mode >= 1 && config.mode <= 8) ? new LandingPageDelegate(
                config.style, config.mode, config.color, config.ratio) : new LandingPageDelegate(
                0, 1, config.color, config.ratio);
        this.topBarHeight = DimenUtils.dpToPx(hostActivity, 20);
        // 配置了高度时使用配置值，否则使用屏幕高度减去48dp
        this.expandedHeight =
                (styleConfig == null || styleConfig.height <= 0
                        ? DimenUtils.getScreenHeight(hostActivity) - DimenUtils.dpToPx(hostActivity, 48)
                        : styleConfig.height) - topBarHeight;
        this.minTopMargin = 0;
        // The collapsed margin hides the part of the page not covered by ratio: expandedHeight
        // 2000 and ratio 0.6 give 2000 × 0.4 = 800. Without a delegate the ratio counts as 1, so
        // maxTopMargin is 0 and the sheet cannot move.
        this.maxTopMargin = (int)(expandedHeight * (1 - (delegate != null ? delegate.getRatio() : 1f)));
        // Pixel distances are divided by dpUnit to get animation durations, so the same dp
        // distance takes the same time at any density.
        this.dpUnit = DimenUtils.dpToPx(activity, 3);

        activity.setTheme(R.style.LandingPageStyle);
        initWindow();
        final Window window = hostActivity.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window is only expandedHeight tall and pinned to the bottom, so the sheet's top
        // margin is measured inside that window.
        attributes.height = expandedHeight;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        // Turning off the activity transition leaves the slides in this class as the only motion
        // on open.
        activity.overridePendingTransition(0, 0);

    }

    /**
     * Clamps the target to [minTopMargin, maxTopMargin] and returns without starting a transition,
     * leaving settled unchanged, when the margin already equals it. Moving 800 px with dpUnit 9 (3
     * dp at density 3) takes 800 × 2 / 9 ≈ 177 ms.
     */
    private void animateTopMargin(int topMargin) {
        topMargin = Math.min(maxTopMargin, topMargin);
        topMargin = Math.max(minTopMargin, topMargin);

        final ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) pageContainer.getLayoutParams();
        if (layoutParams.topMargin == topMargin) {
            return;
        }

        final long duration =
                (long) Math.abs((topMargin - layoutParams.topMargin) * 2f / dpUnit);

        // While settled is false, TouchListener refuses new drags on ACTION_DOWN until
        // onTransitionEnd sets it back.
        settled = false;
        final TransitionSet set = new TransitionSet();
        final TransitionPropertyListener listener = new TransitionPropertyListener() {
            @Override
            public void onPropertyChanged(Object target, Object value) {
                if (target != pageContainer) {
                    return;
                }
                if (!(value instanceof PointF)) {
                    return;
                }

                final PointF pointF = (PointF) value;

                // The reported y is taken as the container's top offset, so subtracting it from
                // expandedHeight gives the visible height sent to the delegate.
                int y = (int) (expandedHeight - pointF.y);

                dispatchScroll(y);
            }
        };
        set.addTransition(listener);
        set.setDuration(duration);
        set.addListener(
                new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        super.onTransitionEnd(transition);
                        settled = true;
                    }
                });

        // beginDelayedTransition has to come before the margin change so that the change is
        // animated instead of applied in one jump.
        TransitionManager.beginDelayedTransition(pageContainer, set);
        layoutParams.topMargin = topMargin;
        pageContainer.requestLayout();
    }

    private boolean canGoForward() {
        if (webView == null) {
            return false;
        }
        return webView.canGoForward();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bigo_ad_activity_interstitial_landingpage;
    }

    @Override
    public final void onPageStarted(String url) {
        super.onPageStarted(url);
        // Back and forward buttons are refreshed both when a page starts and when it finishes, so
        // they follow the web view's history as navigation proceeds.
        backButton.setEnabled(canGoBack());
        forwardButton.setEnabled(canGoForward());
    }

    @Override
    public final void onPageFinished(String url, boolean succeeded) {
        super.onPageFinished(url, succeeded);
        backButton.setEnabled(canGoBack());
        forwardButton.setEnabled(canGoForward());
    }

    @Override
    public final boolean onWebViewTouch(MotionEvent event) {
        // Web view touches run the same drag logic as the top bar, returning true when the drag
        // consumed the event.
        return touchListener.onTouch(webView, event);
    }

    @Override
    public final void onClosed() {
        super.onClosed();
        // Turns off the activity transition on close as well, matching the constructor.
        hostActivity.overridePendingTransition(0, 0);
        if (delegate != null) {
            delegate.notifyClosed();
        }
    }

    /**
     * All view fields are null until this runs, and onTouch, scrollBy, animateTopMargin and exit
     * all read pageContainer, so they depend on initViews having run.
     */
    @Override
    public final void initViews() {
        super.initViews();

        pageContainer = (RoundedFrameLayout) findView(R.id.inter_landpage_webview_page);
        topBar = (RelativeLayout) findView(R.id.inter_webview_top_bar);
        topActionBar = (LinearLayout) findView(R.id.inter_webview_top_action_bar);
        openButton = (ImageView) findView(R.id.inter_webview_open);
        hostText = (TextView) findView(R.id.inter_webview_host);
        safeIcon = (ImageView) findView(R.id.inter_webview_safe);
        topIndicator = findView(R.id.inter_webview_top_indicator);
        bottomBar = (RelativeLayout) findView(R.id.inter_webview_bottom_bar);
        forwardButton = (ImageView) findView(R.id.inter_webview_forward);
        copyButton = (ImageView) findView(R.id.inter_webview_copy);
        refreshButton = (ImageView) findView(R.id.inter_webview_refresh);

        // These clicks go to onClick, which tells the buttons apart by reference.
        openButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);

        View middleContainer = findView(R.id.inter_webview_top_middle);

        // Minimal mode hides the navigation, copy, refresh and open controls, the bottom bar, the
        // indicator and the middle container.
        openButton.setVisibility(isMinimalMode() ? View.GONE : View.VISIBLE);
        forwardButton.setVisibility(isMinimalMode() ? View.GONE : View.VISIBLE);
        copyButton.setVisibility(isMinimalMode() ? View.GONE : View.VISIBLE);
        refreshButton.setVisibility(isMinimalMode() ? View.GONE : View.VISIBLE);
        bottomBar.setVisibility(isMinimalMode() ? View.GONE : View.VISIBLE);
        if (backButton != null) {
            backButton.setVisibility(isMinimalMode() ? View.GONE : View.VISIBLE);
        }
        if (topIndicator != null) {
            topIndicator.setVisibility(
                    isMinimalMode() ? View.GONE : View.VISIBLE);
        }
        if (middleContainer != null) {
            middleContainer.setVisibility(isMinimalMode() ? View.GONE : View.VISIBLE);
        }

        // Overlay modes 2, 4 and 6 mirror the top bar to RTL. The action bar copies that
        // direction, while the header, progress bar, title, host text and open button are pinned
        // to LTR so their own content is not mirrored.
        if (delegate != null) {
            topBar.setLayoutDirection(
                    delegate.isOverlay() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
        topActionBar.setLayoutDirection(topBar.getLayoutDirection());
        headerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        openButton.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        progressBar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        titleText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        hostText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        titleText.setMaxLines(1);
        final int roundRadius = DimenUtils.dpToPx(hostActivity, 16);
        pageContainer.setRadius(roundRadius, roundRadius, 0, 0);
        // 默认先隐藏地址栏控件
        titleText.setVisibility(View.GONE);
        hostText.setVisibility(View.GONE);
        final String url = pageUrl;
        final boolean isHttps = URLUtil.isHttpsUrl(url);
        String host;
        // A parse exception or a URL with no host leaves the host empty, which hides both the host
        // text and the lock icon; the lock shows only for https URLs that have a host.
        try {
            host = Uri.parse(url).getHost();
        } catch (Exception e) {
            host = "";
        }
        hostText.setText(host);
        if (StringUtils.isEmpty(host)) {
            hostText.setVisibility(View.GONE);
            safeIcon.setVisibility(View.GONE);
        } else {
            hostText.setVisibility(View.VISIBLE);
            safeIcon.setVisibility(isHttps ? View.VISIBLE : View.GONE);
        }

        // Only the top bar gets a listener here; web view touches reach the drag logic through
        // onWebViewTouch.
        topBar.setOnTouchListener(barTouchListener);

        final ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) pageContainer.getLayoutParams();
        // Modes 3 to 6 start collapsed at maxTopMargin and all other modes start expanded; without
        // a delegate the margin from the layout file is kept.
        if (delegate != null) {
            layoutParams.topMargin =
                    delegate.isInteractive() ? minTopMargin : maxTopMargin;
        }
        pageContainer.requestLayout();

        // Animate page
        ViewUtils.addOnGlobalLayoutListener(pageContainer, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs the entry animation once. An exit() that comes first clears the flag, so the
                // entry animation then never runs.
                if (!animationPending.compareAndSet(true, false)) {
                    return;
                }

                final ViewGroup.MarginLayoutParams lp =
                        (ViewGroup.MarginLayoutParams) pageContainer.getLayoutParams();
                // The duration scales with the visible distance: with margin 0, expandedHeight
                // 2000 and dpUnit 9, the entry takes 2000 × 1.5 / 9 ≈ 333 ms.
                final long duration =
                        (long) Math.abs((expandedHeight - lp.topMargin) * 1.5f / dpUnit);

                final TranslateAnimation animation = new ProgressAnimation(1.0F, 0.0F) {
                    @Override
                    public void onProgress(float fromProgress, float toProgress, int parentWidth,
                            int parentHeight) {
                        // Each animation step is turned into a visible height and reported, so the
                        // delegate follows the sheet while it slides in.
                        dispatchScroll((int) (parentHeight - toProgress));
                    }
                };
                animation.setDuration(duration);
                pageContainer.startAnimation(animation);
            }
        });

        // Both returns skip only the progress bar recoloring; the entry animation has already been
        // registered above.
        if (delegate != null && delegate.getColor() == 0) {
            // 颜色配置为0时不更改进度条的颜色
            return;
        }
        if (isMinimalMode()) {
            // 进度条隐藏时不更改进度条的颜色
            return;
        }

        // 使用配置颜色设置进度条渐变色
        Drawable drawable = progressBar.getProgressDrawable();

        // Recoloring needs a LayerDrawable whose progress layer is a ClipDrawable wrapping a
        // GradientDrawable; any other drawable is left untouched.
        if (!(drawable instanceof LayerDrawable)) {
            return;
        }
        Drawable d1 = ((ClipDrawable) ((LayerDrawable) drawable)
                .findDrawableByLayerId(android.R.id.progress)).getDrawable();
        if (d1 instanceof GradientDrawable) {
            final int centerColor = 0xFFEBF7FF;
            // Without a delegate the gradient starts from opaque white.
            final int startColor = delegate != null ? delegate.getColor() : 0xFFFFFFFF;
            ((GradientDrawable) d1).setColors(
                    new int[]{startColor, centerColor});
        }
    }

    @Override
    public final void exit(final int delay) {
        // Ads of type 4 exit straight through InterstitialPage with no slide-out.
        if (adInfo != null && adInfo.type == 4) {
            super.exit(delay);
            return;
        }

        // Animate page
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Called from the animation's end callback, so the page is torn down only after
                // the slide-out has finished.
                LandingPage.super.exit(delay);
            }
        };

        // The entry animation no longer runs. An earlier exit already runs the slide-out, so a
        // second call does nothing.
        animationPending.set(false);
        if (!exitPending.compareAndSet(true, false)) {
            return;
        }

        final ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) pageContainer.getLayoutParams();
        // This uses the same formula as the entry: a sheet sitting at margin 800 with
        // expandedHeight 2000 and dpUnit 9 slides out in 1200 × 1.5 / 9 = 200 ms.
        final long duration =
                (long) Math.abs((expandedHeight - lp.topMargin) * 1.5f / dpUnit);

        final TranslateAnimation animation = new ProgressAnimation(0, 1) {

            @Override
            public void onProgress(float fromProgress, float toProgress, int parentWidth,
                    int parentHeight) {
                final int y = (int) (parentHeight - toProgress);
                dispatchScroll(y);
            }

            @Override
            public void onAnimationEnd(Animation anim) {
                super.onAnimationEnd(anim);
                if (runnable != null) {
                    runnable.run();
                }
            }
        };
        // fillAfter keeps the sheet at its final slid-out position until the deferred super.exit
        // runs, instead of resetting it when the animation ends.
        animation.setFillAfter(true);
        animation.setDuration(duration);
        pageContainer.startAnimation(animation);
    }

    @Override
    public final void onReceivedTitle(String title) {
        super.onReceivedTitle(title);
        if (titleText != null) {
            // An empty title hides the title view instead of leaving a blank line in the header.
            titleText.setVisibility(StringUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // LP 事件代理（可能拦截触摸事件）
        if (delegate != null) {
            // The delegate's listener sees each event first; if it returns true, the page's own
            // dispatch is skipped for that event.
            return delegate.notifyTouch(event, backHandler) || super.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * A positive dy raises topMargin and collapses the sheet. With margin 700, max 800 and dy
     * +200, the margin clamps to 800 and the visible height reported is 2000 − 800 = 1200.
     */
    protected final void scrollBy(int dy) {
        final ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) pageContainer.getLayoutParams();

        layoutParams.topMargin += dy;

        layoutParams.topMargin = Math.max(minTopMargin, layoutParams.topMargin);
        layoutParams.topMargin = Math.min(maxTopMargin, layoutParams.topMargin);
        pageContainer.requestLayout();

        final int y = expandedHeight - layoutParams.topMargin;

        dispatchScroll(y);
    }

    // 分发当前可见高度
    final void dispatchScroll(int y) {
        // margin is the visible height when fully collapsed; it goes to the delegate as the
        // minimum offset, and expandedHeight as the maximum.
        final int margin = expandedHeight - maxTopMargin;
        // 首次到达最大高度时延迟执行indicator提示
        if (y == expandedHeight && topIndicator != null && !indicatorShown) {
            indicatorShown = true;
            topIndicator.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 500);
        }
        if (delegate != null) {
            // Without a delegate, scroll positions are not reported anywhere.
            delegate.notifyScroll(y, margin, expandedHeight, topBarHeight);
        }
    }

    @Override
    public final void onLoaded() {
        super.onLoaded();
        if (delegate != null) {
            delegate.notifyLoaded();
        }
    }

    @Override
    public final void onHidden() {
        super.onHidden();
        if (delegate != null) {
            delegate.notifyHidden();
        }
    }

    protected final boolean isAtTop() {
        final ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) pageContainer.getLayoutParams();
        // minTopMargin is 0, so the sheet counts as at the top only when fully expanded, which
        // switches the drag logic off.
        return layoutParams.topMargin <= minTopMargin;
    }

    protected final void snapToEdge() {
        final ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) pageContainer.getLayoutParams();

        // 超过最大topMargin的80%时收起，否则展开
        final int target =
                layoutParams.topMargin > (maxTopMargin * 0.8f) ? maxTopMargin : minTopMargin;
        animateTopMargin(target);
    }

    @Override
    public final int getStyleMode() {
        // Mode 0 is returned only when there is no delegate; a delegate always carries a mode from
        // 1 to 8.
        if (delegate == null) {
            return 0;
        }
        return delegate.mode;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == openButton) {
            // Opens the original page URL through the launcher, not the web view's current URL.
            LandingPageLauncher.openUrl((Context) hostActivity, pageUrl, (JSONArray) null);
        } else if (v == forwardButton) {
            if (webView != null && webView.canGoForward()) {
                webView.goForward();
            }
        } else if (v == copyButton) {
            if (ClipboardUtils.copyText(hostActivity, pageUrl)) {
                // The toast shows only when ClipboardUtils reports that the copy succeeded.
                Toast.makeText(hostActivity, ResourceUtils.getString(hostActivity, R.string.bigo_ad_link_copied, new Object[0]), Toast.LENGTH_SHORT).show();
            }
        } else if (v == refreshButton) {
            if (webView != null) {
                webView.reload();
            }
        }
    }
}
