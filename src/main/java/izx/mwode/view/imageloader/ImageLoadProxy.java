/*
 * Holds one ImageLoader, created when the class loads and handed out by getImageLoader. Its one
 * operation clears Glide's memory cache, reaching Glide through App.getContext().
 */
package izx.mwode.view.imageloader;

import com.bumptech.glide.Glide;

import izx.mwode.core.App;

/**
 * Access point to the app's image loader (Glide).
 */
public class ImageLoadProxy {

    private static final ImageLoader imageLoader = new ImageLoader();

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static class ImageLoader {

        /**
         * Drops Glide's in-memory cache. Must run on the main thread.
         */
        public void clearMemoryCache() {
            Glide.get(App.getContext()).clearMemory();
        }
    }
}
