/*
 * Ties the form's visibility tracking to the window: attaching posts the renderer's visibility
 * check, and detaching reports event 12 with the time since the form was first seen.
 */
package sg.bigo.ads.common.form.render;

import android.view.View;

import sg.bigo.ads.common.task.TaskExecutor;

/**
 * 表单可见性监听器。
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    final FormRenderer renderer;

    public AttachListener(FormRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        TaskExecutor.post(2, renderer.visibilityChecker);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        renderer.reportEvent(12, renderer.adType, System.currentTimeMillis() - renderer.startTime);
    }
}
