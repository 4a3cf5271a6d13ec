/*
 * Builds or reuses a full-size blurred background at the back of the banner's media view. It finds
 * a view tagged blur_image_view inside the media view, or creates a BlurImageView and adds it at
 * index 0, and keeps it in the banner's blurView field. The given bitmap, or the banner's tinted
 * fallback when it is missing or empty, is passed to BitmapUtils.blur. The result is applied on
 * the UI thread.
 */
package sg.bigo.ads.ad.banner;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import sg.bigo.ads.common.task.TaskExecutor;
import sg.bigo.ads.common.utils.BitmapUtils;
import sg.bigo.ads.common.utils.ViewUtils;

final class BlurImageRunnable implements Runnable {
    final BaseBannerAd banner;
    final Bitmap bitmap;

    BlurImageRunnable(BaseBannerAd baseBannerAd, Bitmap bitmap) {
        this.banner = baseBannerAd;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // A released banner has a null context, so the runnable stops without touching views.
        if (this.banner.context == null) {
            return;
        }
        // Reusing the tagged view keeps repeated runs from stacking several blur layers in the
        // media view.
        View taggedView = this.banner.mediaView != null ? this.banner.mediaView.findViewWithTag("blur_image_view") : null;
        if (taggedView instanceof BaseBannerAd.BlurImageView) {
            this.banner.blurView = (BaseBannerAd.BlurImageView) taggedView;
        } else {
            this.banner.blurView = this.banner.new BlurImageView(this.banner.context);
            this.banner.blurView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Index 0 places the blur view behind the media view's other children.
            ViewUtils.addView(this.banner.blurView, this.banner.mediaView, null, 0);
            this.banner.blurView.setTag("blur_image_view");
        }
        if (this.banner.blurView != null) {
            this.banner.blurView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A bitmap with zero width or height is treated the same as a missing one.
            Bitmap bitmap = (this.bitmap == null || this.bitmap.getWidth() <= 0 || this.bitmap.getHeight() <= 0) ? null : this.bitmap;
            if (bitmap == null) {
                bitmap = this.banner.createTintedBitmap();
            }
            BitmapUtils.blur(this.banner.blurView.getContext(), bitmap, new BitmapUtils.BitmapCallback() {
                @Override
                public final void onBlurCallback(final Bitmap blurredBitmap) {
                    TaskExecutor.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // A blur view that is not currently shown is detached and added back
                            // at index 0 of the media view before it gets the new image.
                            if (BlurImageRunnable.this.banner.blurView != null && !BlurImageRunnable.this.banner.blurView.isShown()) {
                                ViewUtils.removeFromParent(BlurImageRunnable.this.banner.blurView);
                                ViewUtils.addView(BlurImageRunnable.this.banner.blurView, BlurImageRunnable.this.banner.mediaView, null, 0);
                            }
                            if (BlurImageRunnable.this.banner.blurView != null) {
                                BlurImageRunnable.this.banner.blurView.setImageBitmap(blurredBitmap);
                            }
                        }
                    });
                }
            });
        }
    }
}
