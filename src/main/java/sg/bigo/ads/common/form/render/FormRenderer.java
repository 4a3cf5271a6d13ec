/*
 * Holds the state of one rendered form and turns its lifecycle into stat events and caller
 * callbacks. InterstitialFormView builds it and stores the layout and submit button on it.
 * Listeners call back into it, and FormDispatcher reports submit results through its FormCallback
 * methods. Each event carries the milliseconds elapsed since startTime, which the visibility check
 * sets the first time the layout is seen, and each event type is reported at most once.
 */
package sg.bigo.ads.common.form.render;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;

import sg.bigo.ads.R;
import sg.bigo.ads.api.model.AdModel;
import sg.bigo.ads.common.form.FormDispatcher;
import sg.bigo.ads.common.form.FormManager;
import sg.bigo.ads.common.form.render.question.QuestionManager;
import sg.bigo.ads.common.task.TaskExecutor;
import sg.bigo.ads.common.visibility.VisibilityUtils;
import sg.bigo.ads.core.stat.AdStatReporter;

/**
 * 广告表单渲染器。
 */
public final class FormRenderer implements FormDispatcher.FormCallback, FormLayoutHelper.RenderListener {

    /**
     * 提交表单的按钮。
     */
    public Button submitButton;

    /**
     * 广告数据信息。
     */
    public final AdModel adData;

    /**
     * 表单问题处理管理类
     */
    public final QuestionManager questionManager;

    /**
     * 上下文对象。
     */
    public final Context context;

    /**
     * Set once the button has been enabled, so later enableSubmit calls return early and leave the
     * button as it is.
     */
    private boolean submitEnabled = false;

    /**
     * 各表单事件是否已上报的标记，以事件类型为下标。
     */
    private boolean[] reportedFlags = new boolean[13];
    /**
     * Held weakly, so the renderer does not keep the caller alive; once the caller is collected,
     * its callbacks are dropped.
     */
    private final WeakReference<Callback> callbackRef;

    /**
     * 广告类型。
     */
    int adType;

    /**
     * 每次广告请求的序号。
     */
    private int requestId;

    /**
     * 原生表单view。
     */
    public RelativeLayout formLayout;

    /**
     * 原生表单展示起始时间。
     */
    long startTime;
    public FormRenderer(Context context, AdModel adData, final Map<String, Object> templateData,
                        int adType, int requestId, Callback callback) {
        this.context = context;
        this.adData = adData;
        // darkMode is a static flag on FormConfig, so creating a renderer sets the theme for every
        // form drawn afterwards, including the cancel button colors in SubmitClickListener.
        FormConfig.darkMode = adData.getThemeMode() == 1;
        this.questionManager = new QuestionManager(adData, templateData, context, this);
        this.callbackRef = new WeakReference<>(callback);
        this.adType = adType;
        this.requestId = requestId;
    }

    /**
     * 辅助方法，设置文本或在文本为空时隐藏该视图。
     * @param textView TextView对象
     * @param text 要展示的文本
     */
    public static void setTextOrHide(TextView textView, String text) {
        if (textView == null) {
            return;
        }

        // An empty or null text hides the view; a non-empty text only sets the text and does not
        // make a view that was already hidden visible again.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 回调上层的表单回调接口。
     *
     * @param message 信息。
     */
    private void notifyCallback(String message) {
        Callback callback = callbackRef.get();
        if (callback != null) {
            // Both load failures and submit failures reach the caller through onSubmitFailed.
            callback.onSubmitFailed(message);
        }
    }

    /**
     * 可以提交表单时调用。
     */
    @Override
    public void enableSubmit() {
        if (submitButton == null || submitEnabled) {
            return;
        }

        submitButton.setEnabled(true);
        submitButton.setBackgroundResource(R.drawable.bigo_ad_btn_background);
        submitButton.setTextColor(Color.WHITE);
        submitEnabled = true;

        reportEvent(2, adType, System.currentTimeMillis() - startTime);
    }

    /**
     * 关闭表单。
     */
    @Override
    public void onCloseRequested(int fromType) {
        // Close source 1 reports event 7 and source 2 reports event 8; any other source reports
        // nothing, but the saved form data for this request is removed in every case.
        switch (fromType) {
            case 1:
                reportEvent(7, adType, System.currentTimeMillis() - startTime);
                break;
            case 2:
                reportEvent(8, adType, System.currentTimeMillis() - startTime);
                break;
        }

        FormManager.removeFormData(requestId);
    }

    /**
     * 上报表单事件。
     *
     * @param event        事件类型。
     * @param adType       广告类型。
     * @param stayDuration 停留时间。
     */
    final void reportEvent(int event, int adType, long stayDuration) {
        // Event types of 13 and above are ignored, and each lower type is sent once per renderer;
        // e.g. a second tap on submit does not report event 3 again.
        if (event < reportedFlags.length && !reportedFlags[event]) {
            AdStatReporter.reportFormEvent(event, adType, stayDuration);
            reportedFlags[event] = true;
        }
    }

    /**
     * 表单数据提交失败。
     */
    @Override
    public void onSubmitFailed(String msg) {
        reportEvent(11, this.adType, System.currentTimeMillis() - startTime);
        notifyCallback(msg);
    }

    @Override
    public void saveFormData(Map<String, Object> info) {
        FormManager.saveFormData(requestId, info);
    }

    @Override
    public void onClosed() {
        reportEvent(5, this.adType, System.currentTimeMillis() - startTime);
    }

    @Override
    public void submitForm(int submitType) {
        // The caller's enableSubmit runs before the payload is built; the renderer then passes
        // itself to the dispatcher, so the result comes back through onSubmitSucceeded or
        // onSubmitFailed.
        Callback callback = callbackRef.get();
        if (callback != null) {
            callback.enableSubmit();
        }
        // The payload combines the ad data, the privacy checkbox state and the answers collected
        // from the question items.
        final Map<String, Object> formInfo = FormManager.buildFormData(adData, questionManager.isPrivacyChecked(), this.questionManager.getAnswers());
        FormDispatcher.getInstance().submit(formInfo, this, submitType);
    }

    /**
     * 表单数据提交成功。
     */
    @Override
    public void onSubmitSucceeded(String msg) {
        reportEvent(10, this.adType, System.currentTimeMillis() - startTime);
        Callback callback = callbackRef.get();
        if (callback != null) {
            callback.onSubmitSucceeded(msg);
        }
    }

    /**
     * 表单跳过。
     */
    @Override
    public void onSkipped() {
        reportEvent(6, this.adType, System.currentTimeMillis() - startTime);
    }

    /**
     * 表单数据加载失败。
     */
    @Override
    public void onLoadFailed(String msg) {
        reportEvent(9, this.adType, System.currentTimeMillis() - startTime);
        notifyCallback(msg);
    }

    /**
     * 表单回调接口。
     */
    public interface Callback {
        void enableSubmit();

        /**
         * 表单数据提交失败时调用。
         */
        void onSubmitFailed(String msg);

        /**
         * 表单数据提交成功时调用。
         */
        void onSubmitSucceeded(String msg);
    }


    /**
     * 检测当前广告是否可见。
     */
    final Runnable visibilityChecker = new Runnable() {
        @Override
        public void run() {
            // Polling stops when there is no layout or startTime is already set, so the start time
            // and event 1 are recorded only once.
            if (formLayout == null || startTime > 0) {
                TaskExecutor.remove(visibilityChecker);
                return;
            }

            final boolean shown = VisibilityUtils.isVisible(formLayout, new Rect());
            if (shown) {
                TaskExecutor.remove(visibilityChecker);

                startTime = System.currentTimeMillis();
                reportEvent(1, adType, 0);
            } else {
                // While the layout is not visible, the check posts itself again with a delay of
                // 500 and repeats until it is seen.
                TaskExecutor.postDelayed(2, visibilityChecker, 500L);
            }
        }
    };
}
