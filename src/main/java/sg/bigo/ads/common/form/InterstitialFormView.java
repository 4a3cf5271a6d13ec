/*
 * Builds the interstitial form screen: a FormRenderer is created first, the form layout is
 * inflated into it and filled in, and the result is wrapped together with the image carousel
 * widgets found in that layout. In landscape the page setup is handed to
 * FormLayoutHelper.showFormPage with mode 5. In portrait the title, description, icon, scroll
 * offsets, submit button and question list are wired here against views of the same layout. The
 * renderer, the submit listener and the attach listener all share the renderer's fields, so the
 * layout must be on renderer.formLayout before any of them run. Last, the indicator and ViewFlow
 * are configured and filled with either the first image or all of the ad's images.
 */
package sg.bigo.ads.common.form;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;

import sg.bigo.ads.R;
import sg.bigo.ads.api.model.AdImage;
import sg.bigo.ads.api.model.AdModel;
import sg.bigo.ads.common.form.render.AttachListener;
import sg.bigo.ads.common.form.render.FormConfig;
import sg.bigo.ads.common.form.render.FormLayoutHelper;
import sg.bigo.ads.common.form.render.FormRenderer;
import sg.bigo.ads.common.form.render.IconScrollListener;
import sg.bigo.ads.common.form.render.SubmitClickListener;
import sg.bigo.ads.common.form.render.question.ChoiceQuestionItem;
import sg.bigo.ads.common.form.render.question.InputQuestionItem;
import sg.bigo.ads.common.form.render.question.QuestionItem;
import sg.bigo.ads.common.form.render.question.QuestionManager;
import sg.bigo.ads.common.image.ImageLoader;
import sg.bigo.ads.common.utils.ArrayUtils;
import sg.bigo.ads.common.utils.DimenUtils;
import sg.bigo.ads.common.utils.ResourceUtils;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.common.utils.ViewUtils;
import sg.bigo.ads.common.view.HeightScrollView;
import sg.bigo.ads.common.view.Indicator;
import sg.bigo.ads.common.view.ViewFlow;

/**
 * 插屏表单容器视图。
 */
public final class InterstitialFormView {

    /**
     * 表单视图的根节点。
     */
    public final RelativeLayout root;

    /**
     * 表单的渲染器。
     */
    public final FormRenderer renderer;

    /**
     * 表单的主图切换控件。
     */
    public final ViewFlow viewFlow;

    /**
     * 表单的主图指示器。
     */
    public final Indicator indicator;

    /**
     * 表单的内容容器。
     */
    public final LinearLayout contentLayout;

    /**
     * Finds the carousel, its indicator and the content container by id inside root, so root must
     * be the non-null inflated form layout that contains these ids.
     */
    private InterstitialFormView(RelativeLayout root, FormRenderer renderer) {
        this.root = root;
        this.renderer = renderer;
        this.viewFlow = (ViewFlow) root.findViewById(R.id.inter_image_view_flow);
        this.indicator = (Indicator) root.findViewById(R.id.inter_image_indicator);
        this.contentLayout = (LinearLayout) root.findViewById(R.id.inter_form_content);
    }

    /**
     * 生成插屏表单容器。
     *
     * @param context       上下文。
     * @param adData        广告的数据。
     * @param callback      表单回调。
     */
    public static InterstitialFormView create(final Context context, final AdModel adData, Map<String, Object> templateData,
                                              boolean isLandscape, int adType, int requestId, final FormRenderer.Callback callback) {
        // The renderer is created before inflation because every later step reads its context and
        // ad data, and stores views such as formLayout and submitButton on it for the listeners to
        // use.
        final FormRenderer renderer = new FormRenderer(context, adData, templateData, adType, requestId, callback);
        // The form page is inflated without a parent and stored on the renderer, where
        // SubmitClickListener and the visibility check later read it.
        renderer.formLayout = (RelativeLayout) ResourceUtils.inflate(renderer.context, FormConfig.getLayoutId(3), null, false);
        final RelativeLayout root;
        if (renderer.formLayout == null) {
            root = null;
        } else {
            RelativeLayout formLayout = renderer.formLayout;
            // Landscape passes the whole page setup to FormLayoutHelper with mode 5 and skips the
            // portrait wiring below, but the attach listener further down is still added.
            if (isLandscape) {
                FormLayoutHelper.showFormPage(formLayout, renderer.context, renderer.adData, renderer, 5);
            } else {
                FormRenderer.setTextOrHide((TextView) formLayout.findViewById(R.id.inter_form_content_title),
                        renderer.adData.getTitle());
                FormRenderer.setTextOrHide((TextView) renderer.formLayout.findViewById(R.id.inter_form_content_description),
                        renderer.adData.getDescription());

                // 有图标时加载图标，否则隐藏图标区域
                ViewGroup iconParent = renderer.formLayout;
                AdModel model = renderer.adData;
                // An icon counts as present only when it exists and its URL is non-empty;
                // otherwise the icon frame is hidden and the content layout's padding is set to
                // zero on every side.
                if (model.getIcon() != null && StringUtils.isNotEmpty(model.getIcon().getUrl())) {
                    ImageView iconView = (ImageView) iconParent.findViewById(R.id.inter_form_content_icon);
                    if (iconView != null) {
                        new ImageLoader(iconView, (byte) 0).load(null, model.getIcon().getUrl(), true);
                    }
                } else {
                    ViewGroup iconLayout = (ViewGroup) iconParent.findViewById(R.id.inter_form_icon_layout);
                    if (iconLayout != null) {
                        iconLayout.setVisibility(View.GONE);
                    }
                    ViewGroup contentPaddingLayout = (ViewGroup) iconParent.findViewById(R.id.inter_form_content_layout);
                    if (contentPaddingLayout != null) {
                        contentPaddingLayout.setPadding(0, 0, 0, 0);
                    }
                }

                ViewGroup scrollParent = renderer.formLayout;
                Context rendererContext = renderer.context;
                AdModel rendererAd = renderer.adData;
                // The blank placeholder is sized to the main image height minus 8 dp and is left
                // untouched when there is no main image; e.g. a 600 px image at density 2 gives
                // 600 - 16 = 584 px.
                View blankView = scrollParent.findViewById(R.id.inter_blank_viewholder);
                if (blankView != null && rendererAd.getMainImage() != null) {
                    int imageHeight = FormLayoutHelper.getImageHeight(rendererContext, rendererAd);
                    ViewGroup.LayoutParams blankParams = blankView.getLayoutParams();
                    blankParams.height = imageHeight - DimenUtils.dp2px(rendererContext, 8);
                    blankView.setLayoutParams(blankParams);
                }
                // With a main image the icon frame's top margin becomes the image height minus 33
                // dp, e.g. 600 - 66 = 534 px at density 2; without one the margin keeps its layout
                // value and iconTop stays 0.
                FrameLayout iconFrame = (FrameLayout) scrollParent.findViewById(R.id.inter_form_icon_layout);
                if (iconFrame != null) {
                    int iconTop;
                    if (rendererAd.getMainImage() == null) {
                        iconTop = 0;
                    } else {
                        iconTop = FormLayoutHelper.getImageHeight(rendererContext, rendererAd) - DimenUtils.dp2px(rendererContext, 33);
                        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) iconFrame.getLayoutParams();
                        iconParams.topMargin = iconTop;
                        iconFrame.setLayoutParams(iconParams);
                    }
                    // The scroll view gets the blank placeholder and an IconScrollListener built
                    // from the icon frame and its starting top offset; this wiring is skipped
                    // entirely when the layout has no icon frame.
                    HeightScrollView scrollView = (HeightScrollView) scrollParent.findViewById(R.id.inter_form_scroll);
                    if (scrollView != null) {
                        scrollView.setBlankView(blankView);
                        scrollView.setOnScrollListener(new IconScrollListener(iconFrame, iconTop));
                    }
                }

                // The submit button is stored on the renderer so that enableSubmit can later
                // restyle and enable it; its click runs SubmitClickListener's validation and
                // privacy flow.
                renderer.submitButton = (Button) renderer.formLayout.findViewById(R.id.inter_form_submit);
                if (renderer.submitButton != null) {
                    renderer.submitButton.setText(FormManager.getString(renderer.context, R.string.bigo_ad_form_submit));
                    renderer.submitButton.setOnClickListener(new SubmitClickListener(renderer));
                }

                // 生成问题列表并加入表单内容区域
                ViewGroup formContent = (ViewGroup) renderer.formLayout.findViewById(R.id.inter_form_content);
                if (formContent != null) {
                    QuestionManager questionManager = renderer.questionManager;
                    // Layout 5 is the question list template; it is stored on the QuestionManager,
                    // whose items and privacy state are read again on submit.
                    questionManager.questionView = ResourceUtils.inflate(questionManager.context, FormConfig.getLayoutId(5), null, false);
                    View questionView;
                    if (questionManager.questionView == null) {
                        questionView = null;
                    } else {
                        ViewGroup questionContainer = (ViewGroup) questionManager.questionView.findViewById(R.id.bigo_ad_id_form_question);
                        if (questionManager.questions != null && questionContainer != null) {
                            for (AdModel.Question question : questionManager.questions) {
                                Map<String, Object> questionTemplateData = questionManager.templateData;
                                Context questionContext = questionManager.context;
                                QuestionItem item;
                                if (question != null) {
                                    // Type 1 becomes an input item and types 2 and 3 share the
                                    // choice item; any other type or a null entry is skipped and
                                    // never added to items.
                                    switch (question.type) {
                                        case 1:
                                            item = new InputQuestionItem(question, questionTemplateData, questionContext, questionManager);
                                            break;
                                        case 2:
                                        case 3:
                                            item = new ChoiceQuestionItem(question, questionTemplateData, questionContext, questionManager);
                                            break;
                                        default:
                                            item = null;
                                            break;
                                    }
                                } else {
                                    item = null;
                                }
                                if (item != null) {
                                    // Only built items are kept, in question order, which is the
                                    // order SubmitClickListener scans for the first invalid
                                    // answer; each view gets a 27 dp bottom margin.
                                    questionManager.items.add(item);
                                    View itemView = item.getView();
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.bottomMargin = DimenUtils.dp2px(questionManager.context, 27);
                                    ViewUtils.addView(itemView, questionContainer, params, -1);
                                }
                            }
                        }
                        TextView purposeView = (TextView) questionManager.questionView.findViewById(R.id.inter_form_question_purpose);
                        if (purposeView != null) {
                            purposeView.setText(questionManager.adData.getPurpose());
                        }
                        // The privacy views inside the question template are bound with the
                        // manager's listener, and the returned binding is kept on the manager.
                        questionManager.privacyBinding = FormLayoutHelper.bindPrivacyViews(questionManager.questionView,
                                questionManager.adData, questionManager.templateData, questionManager.listener);
                        questionView = questionManager.questionView;
                    }
                    ViewUtils.addView(questionView, formContent, null, -1);
                }
            }
            // The attach listener is added in both orientations; it starts the visibility polling
            // on attach and reports the stay event on detach.
            ViewUtils.addOnAttachStateChangeListener(renderer.formLayout, new AttachListener(renderer));
            root = renderer.formLayout;
        }
        final InterstitialFormView interstitialView = new InterstitialFormView(root, renderer);
        // The indicator draws dots with a 3 dp radius, inside 4 dp horizontal and 3 dp vertical
        // padding.
        final int dotRadius = DimenUtils.dp2px(context, 3);
        interstitialView.indicator.setType(0);
        interstitialView.indicator.setRadius(dotRadius);
        final int dp4 = DimenUtils.dp2px(context, 4);
        final int dp3 = DimenUtils.dp2px(context, 3);
        interstitialView.indicator.setPadding(dp4, dp3, dp4, dp3);
        interstitialView.viewFlow.setViewStyle(3);
        interstitialView.viewFlow.setFlipInterval(5000);
        // The listener keeps the indicator in step with the carousel: the count sets the number of
        // dots, a selection sets the current dot, and scrolling sets the partial offset between
        // dots.
        interstitialView.viewFlow.setOnItemChangeListener(new ViewFlow.OnItemChangeListener() {
            @Override
            public final void onItemCountChanged(int count) {
                interstitialView.indicator.setNum(count);
                // With zero or one page the indicator is INVISIBLE rather than GONE, so it keeps
                // its space in the layout while the dots are hidden.
                interstitialView.indicator.setVisibility(count > 1 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public final void onItemChanged(int from, int to) {
            }

            @Override
            public final void onItemSelected(View view, int position) {
                interstitialView.indicator.setCurrent(position);
            }

            @Override
            public final void onItemScrolled(View view, int position, float offset) {
                interstitialView.indicator.setOffset(offset, position);
            }
        });

        // The carousel height is set to the same image height used for the placeholder and icon
        // offsets above.
        final ViewGroup.LayoutParams layoutParams = interstitialView.viewFlow.getLayoutParams();
        layoutParams.height = FormLayoutHelper.getImageHeight(context, adData);

        // An empty or missing image array leaves the carousel with no pages.
        final AdImage[] images = adData.getImages();
        if (!ArrayUtils.isEmpty(images)) {
            for (AdImage image : images) {
                final ImageView imageView = new ImageView(context);
                new ImageLoader(imageView).load(null, image.getUrl(), false);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final ViewFlow.LayoutParams params = new ViewFlow.LayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.TOP;
                params.viewStyle = 3;
                interstitialView.viewFlow.addView(imageView, params);

                // Show type 0 stops after the first page, so three images yield a single page; any
                // other show type adds all of them in array order.
                if (adData.getImageShowType() == 0) {
                    break;
                }
            }
        }

        return interstitialView;
    }
}
