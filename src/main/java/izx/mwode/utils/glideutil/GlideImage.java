package izx.mwode.utils.glideutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Image loading through Glide. Every call is tied to the activity's lifecycle; a load for an
 * activity that is already destroyed is skipped (Glide would throw).
 */
public class GlideImage {

    /** Corner radius of setImageCropRound, in dp. */
    private static final int ROUND_RADIUS_DP = 5;

    /** Loads url into the view as the view's scale type shows it. */
    public static void setImage(Activity activity, String url, ImageView imageView) {
        if (isDestroyed(activity)) {
            return;
        }
        Glide.with(activity).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /** Loads url filling the view (centre crop). */
    public static void setImageCrop(Activity activity, String url, ImageView imageView) {
        if (isDestroyed(activity)) {
            return;
        }
        Glide.with(activity).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * Loads url filling the view with rounded corners; placeholderResId shows while loading,
     * errorResId when the load fails (or url is empty).
     */
    public static void setImageCropRound(Activity activity, String url, int placeholderResId, int errorResId, ImageView imageView) {
        if (isDestroyed(activity)) {
            return;
        }
        Glide.with(activity).load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .transform(new CenterCrop(activity), new RoundTransform(activity, ROUND_RADIUS_DP))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /** Loads url with a cross-fade, e.g. a freshly uploaded image replacing the old one. */
    public static void display(Activity activity, ImageView imageView, String url) {
        if (isDestroyed(activity)) {
            return;
        }
        Glide.with(activity).load(url).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /** Loads url as a still bitmap (a gif shows its first frame). */
    public static void displayBitmapImage(Activity activity, ImageView imageView, String url) {
        if (isDestroyed(activity)) {
            return;
        }
        Glide.with(activity).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /** Loads a banner image filling its page (centre crop). */
    public static void setBannerImage(Activity activity, String url, ImageView imageView) {
        if (isDestroyed(activity)) {
            return;
        }
        Glide.with(activity).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /** Loads url as an animated gif (the source is cached, so the animation is kept). */
    public static void setImageGif(Activity activity, ImageView imageView, String url) {
        if (isDestroyed(activity)) {
            return;
        }
        Glide.with(activity).load(url).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    private static boolean isDestroyed(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    /** Rounds the corners of the (already cropped) bitmap. */
    private static class RoundTransform extends BitmapTransformation {

        private final float radius;

        RoundTransform(Context context, int radiusDp) {
            super(context);
            this.radius = context.getResources().getDisplayMetrics().density * radiusDp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            canvas.drawRoundRect(new RectF(0f, 0f, width, height), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            return getClass().getName() + radius;
        }
    }
}
