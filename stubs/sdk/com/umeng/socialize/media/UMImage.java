// Stand-in for the Umeng share SDK's UMImage: the image of a share, from a URL or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final String imageUrl;
    private final Bitmap bitmap;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.imageUrl = null;
        this.bitmap = bitmap;
    }

    /** The image URL, or null when the image was given as a bitmap. */
    public String getImageUrl() {
        return imageUrl;
    }

    /** The bitmap, or null when the image was given as a URL. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
