package sg.bigo.ads.ad.interstitial.landing;

import android.view.MotionEvent;

import java.lang.ref.WeakReference;

import sg.bigo.ads.controller.landing.LandingPageStyleConfig;

/**
 * Landing Page 事件代理，封装线上配置驱动的行为.
 * 由 LandingPage 持有，在合适时机调用对应方法.
 */
public final class LandingPageDelegate {

    /**
     * 事件监听接口.
     */
    public interface LandingPageListener {

        /**
         * LP 加载完成通知.
         *
         * @param style LP style
         */
        void onLoaded(int style);

        /**
         * LP 滑动通知.
         *
         * @param offset    当前可见高度
         * @param minOffset 最小可见高度
         * @param maxOffset 最大可见高度
         * @param barHeight 顶部预留高度
         * @param style     LP style
         */
        void onScroll(int offset, int minOffset, int maxOffset, int barHeight, int style);

        /**
         * LP 触摸事件通知.
         *
         * @param event       触摸事件
         * @param backHandler 返回按钮处理器
         * @param style       LP style
         * @return 是否消费了事件
         */
        boolean onTouch(MotionEvent event, BackHandler backHandler, int style);

        /**
         * LP 隐藏通知.
         *
         * @param style LP style
         */
        void onHidden(int style);

        /**
         * LP 关闭通知.
         *
         * @param style LP style
         */
        void onClosed(int style);

        /**
         * 线上配置已应用通知.
         *
         * @param style LP style
         */
        void onConfigApplied(int style);
    }

    /**
     * 返回按钮处理接口.
     */
    public interface BackHandler {

        /**
         * 是否执行返回按键处理.
         *
         * @return 是否处理
         */
        boolean handleBack();
    }

    /**
     * A single static listener is shared by all delegates. The weak reference does not keep the
     * listener alive, and every notify method silently does nothing once it has been collected.
     */
    public static WeakReference<LandingPageListener> listenerRef;

    /**
     * 应用线上 style 配置，调用事件监听接口.
     */
    public static void applyConfig(LandingPageStyleConfig config) {
        // A config that is null, disabled or suppressed never reaches the listener.
        if (config == null || !config.isEnabled() || config.isSuppressed()) {
            return;
        }

        LandingPageListener listener = null;
        if (listenerRef != null) {
            listener = listenerRef.get();
        }
        if (listener != null) {
            listener.onConfigApplied(config.style);
        }
    }

    // 以下配置从LandingPageStyleConfig拷贝
    protected final int style;
    protected final int mode;
    protected final int color;
    protected final float ratio;

    LandingPageDelegate(int style, int mode, int color, float ratio) {
        this.style = style;
        this.mode = mode;
        this.color = color;
        this.ratio = ratio;
    }

    /* ========== Notification helpers ========== */

    public final void notifyLoaded() {
        // Each callback passes this delegate's style so the listener can tell which style raised
        // the event.
        LandingPageListener listener = null;
        if (listenerRef != null) {
            listener = listenerRef.get();
        }
        if (listener != null) {
            listener.onLoaded(style);
        }
    }

    public final void notifyScroll(int offset, int minOffset, int maxOffset, int barHeight) {
        LandingPageListener listener = null;
        if (listenerRef != null) {
            listener = listenerRef.get();
        }
        if (listener != null) {
            listener.onScroll(offset, minOffset, maxOffset, barHeight, style);
        }
    }

    /**
     * LP 触摸事件通知.
     *
     * @return 是否消费了事件
     */
    public final boolean notifyTouch(MotionEvent event, BackHandler backHandler) {
        // Returns false when no listener is alive, so the caller falls through to normal touch
        // dispatch.
        LandingPageListener listener = null;
        if (listenerRef != null) {
            listener = listenerRef.get();
        }
        if (listener != null) {
            return listener.onTouch(event, backHandler, style);
        }
        return false;
    }

    public final void notifyHidden() {
        LandingPageListener listener = null;
        if (listenerRef != null) {
            listener = listenerRef.get();
        }
        if (listener != null) {
            listener.onHidden(style);
        }
    }

    public final void notifyClosed() {
        LandingPageListener listener = null;
        if (listenerRef != null) {
            listener = listenerRef.get();
        }
        if (listener != null) {
            listener.onClosed(style);
        }
    }

    /* ========== Style config accessors ========== */

    public final int getColor() {
        return color;
    }

    public final float getRatio() {
        return ratio;
    }

    /**
     * mode 为 2、4、6 时为 Overlay 模式。
     */
    public final boolean isOverlay() {
        // Modes outside 2, 4 and 6 are not overlay. LandingPage sets the top bar to RTL when this
        // returns true.
        switch (mode) {
            case 2:
            case 4:
            case 6:
                return true;
            default:
                return false;
        }
    }

    /**
     * true → LP 在创建时是展开状态；false → LP 在创建时是收起状态。
     */
    public final boolean isInteractive() {
        // Only modes 3 to 6 start collapsed, at maxTopMargin. Every other mode starts expanded, at
        // minTopMargin.
        switch (mode) {
            case 3:
            case 4:
            case 5:
            case 6:
                return false;
            default:
                return true;
        }
    }
}
