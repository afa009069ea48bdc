// Stand-in for the Umeng share SDK's ShareAction: records a share and reports it to the listener.
// open() offers the display list's platforms in a plain chooser; share() uses the set platform.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {

    /** What one share carried. Tests read these through {@link #getLastShare()} / {@link #getShares()}. */
    public static class Share {
        public final SHARE_MEDIA platform;
        public final String title;
        public final String text;
        public final String url;
        public final UMImage image;

        Share(SHARE_MEDIA platform, String title, String text, String url, UMImage image) {
            this.platform = platform;
            this.title = title;
            this.text = text;
            this.url = url;
            this.image = image;
        }

        @Override
        public String toString() {
            return "Share{platform=" + platform + ", title=" + title + ", text=" + text + ", url=" + url + "}";
        }
    }

    private static final List<Share> shares = new ArrayList<>();

    private final Activity activity;
    private List<SHARE_MEDIA> displayList = new ArrayList<>();
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = new ArrayList<>(Arrays.asList(list));
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    /** Shows the display list's platforms; picking one shares to it. */
    public void open() {
        final SHARE_MEDIA[] platforms = displayList.toArray(new SHARE_MEDIA[displayList.size()]);
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = nameOf(platforms[i]);
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        shareTo(platforms[which]);
                    }
                })
                .show();
    }

    /** Shares to the platform given by setPlatform. */
    public void share() {
        shareTo(platform);
    }

    private void shareTo(final SHARE_MEDIA target) {
        Handler main = new Handler(Looper.getMainLooper());
        if (target == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(null, new IllegalStateException("no share platform set"));
                    }
                }
            });
            return;
        }
        synchronized (shares) {
            shares.add(new Share(target, title, text, targetUrl, media));
        }
        // Success is reported for every platform that is set, whether or not its app is installed,
        // and onCancel is never called; the SDK reports onResult, onError or onCancel according to
        // how the platform answers.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(target);
                }
            }
        });
    }

    private static String nameOf(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            default:
                return media.name();
        }
    }

    /** The most recent share, or null when nothing has been shared yet. */
    public static Share getLastShare() {
        synchronized (shares) {
            return shares.isEmpty() ? null : shares.get(shares.size() - 1);
        }
    }

    /** Every share so far, oldest first. */
    public static List<Share> getShares() {
        synchronized (shares) {
            return new ArrayList<>(shares);
        }
    }
}
