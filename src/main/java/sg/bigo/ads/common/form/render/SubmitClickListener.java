/*
 * Handles a tap on the form's submit button in three stages. It first looks for the first question
 * that fails validation and scrolls to it. If every answer passes and privacy is already accepted,
 * it moves on to the next form page. Otherwise it inflates the privacy notice into its container
 * and wires the notice's cancel, agree and checkbox controls to the same renderer.
 */
package sg.bigo.ads.common.form.render;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sg.bigo.ads.R;
import sg.bigo.ads.api.model.AdModel;
import sg.bigo.ads.common.form.FormManager;
import sg.bigo.ads.common.form.render.question.QuestionItem;
import sg.bigo.ads.common.form.render.question.QuestionManager;
import sg.bigo.ads.common.utils.DimenUtils;
import sg.bigo.ads.common.utils.ResourceUtils;
import sg.bigo.ads.common.utils.ViewUtils;
import sg.bigo.ads.common.view.HeightScrollView;
import sg.bigo.ads.common.view.PrivacyCheckBox;

/**
 * 提交表单点击监听器。
 */
public final class SubmitClickListener implements View.OnClickListener {
    final FormRenderer renderer;

    public SubmitClickListener(FormRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onClick(View v) {
        // Event 3 is reported before any validation and only for the first tap, so it also counts
        // attempts that fail.
        renderer.reportEvent(3, renderer.adType, System.currentTimeMillis() - renderer.startTime);

        // 检查是否有必填项没填写，如有则滚动至其位置
        View errorView = null;
        if (renderer.questionManager != null) {
            QuestionManager questionManager = renderer.questionManager;
            int count = questionManager.items == null ? 0 : questionManager.items.size();
            // Items are scanned in the order they were appended, so the scroll target is the
            // topmost invalid question.
            for (int index = 0; index < count; index++) {
                QuestionItem item = questionManager.items.get(index);
                if (item != null && item.isInvalid()) {
                    errorView = item.getAnchorView();
                    break;
                }
            }
        }
        if (errorView != null) {
            ViewGroup layout = renderer.formLayout;
            HeightScrollView scrollView = (HeightScrollView) layout.findViewById(R.id.inter_form_scroll);
            View blankView = layout.findViewById(R.id.inter_blank_viewholder);
            // The blank placeholder's height is added to the anchor's top; e.g. an anchor at 120
            // px under a 584 px placeholder scrolls to 704 px. An invalid form stops here, so no
            // later event fires.
            final int blankHeight = blankView != null ? blankView.getHeight() : 0;
            if (scrollView != null) {
                scrollView.scrollTo(0, errorView.getTop() + blankHeight);
            }
            return;
        }
        // With privacy already accepted, the form page is shown with mode 1 and event 4 is not
        // reported.
        if (renderer.questionManager.isPrivacyChecked()) {
            FormLayoutHelper.showFormPage(renderer.formLayout, renderer.context, renderer.adData, renderer, 1);
            return;
        }

        // 显示隐私协议弹窗
        ViewGroup formLayout = renderer.formLayout;
        Context context = renderer.context;
        AdModel adData = renderer.adData;
        ViewGroup noticeContainer = (ViewGroup) formLayout.findViewById(R.id.inter_privacy_notice_container);
        // Layout 4 is the privacy notice; a new copy is inflated and appended on every tap that
        // reaches this point.
        View noticeView = ResourceUtils.inflate(context, FormConfig.getLayoutId(4), null, false);
        if (noticeView != null && noticeContainer != null) {
            ViewUtils.addView(noticeView, noticeContainer, null, -1);
            TextView cancelView = (TextView) noticeView.findViewById(R.id.bigo_ad_form_btn_cancel);
            if (cancelView != null) {
                GradientDrawable drawable;
                // The cancel button gets a rounded outline with a 1 dp stroke and 8 dp corners,
                // its fill and stroke colors chosen by the dark mode flag; without a context it
                // gets no background.
                if (context == null) {
                    drawable = null;
                } else {
                    int fillColor = FormConfig.darkMode ? -14931661 : Color.WHITE;
                    int strokeColor = FormConfig.darkMode ? -10456960 : -4009768;
                    drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE);
                    drawable.setStroke(DimenUtils.dp2px(context, 1), strokeColor);
                    drawable.setColor(fillColor);
                    drawable.setCornerRadius(DimenUtils.dp2px(context, 8));
                }
                cancelView.setBackground(drawable);
                cancelView.setText(FormManager.getString(context, R.string.bigo_ad_form_cancel));
                cancelView.setOnClickListener(new PrivacyCancelClickListener(noticeView, renderer));
            }
            TextView agreeView = (TextView) noticeView.findViewById(R.id.bigo_ad_form_btn_agree);
            if (agreeView != null) {
                agreeView.setText(FormManager.getString(context, R.string.bigo_ad_form_agree));
                agreeView.setOnClickListener(new PrivacyAgreeClickListener(noticeView, formLayout, context, adData, renderer));
            }
            PrivacyCheckBox checkBox = (PrivacyCheckBox) noticeView.findViewById(R.id.inter_form_check_box);
            if (checkBox != null && agreeView != null) {
                // The checkbox listener is attached only when the agree button exists, because the
                // listener is built around that button.
                checkBox.setOnCheckChangeListener(new PrivacyCheckChangeListener(agreeView));
            }
            // The notice's privacy views are bound with no template data and with the renderer as
            // listener, and unlike the question view's binding, the result is not stored.
            FormLayoutHelper.bindPrivacyViews(noticeView, adData, null, renderer);
        }

        // Event 4 is reported even when the notice failed to inflate or has no container.
        renderer.reportEvent(4, renderer.adType, System.currentTimeMillis() - renderer.startTime);
    }
}
