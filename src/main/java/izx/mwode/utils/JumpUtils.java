package izx.mwode.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

/**
 * Hands videos to the device's video player.
 */
public class JumpUtils {

    /**
     * Opens videoUrl in a video player (ACTION_VIEW, type video/*) with the title as
     * Intent.EXTRA_TITLE. The player window grows out of the tapped view.
     */
    public static void goToVideoPlayer(Activity activity, View view, String videoUrl, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videoUrl), "video/*");
        intent.putExtra(Intent.EXTRA_TITLE, title);
        // The scale-up starts from the view's whole bounds, (0, 0) to its width and height, so the
        // view must be laid out for the animation to have a size.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }
}
