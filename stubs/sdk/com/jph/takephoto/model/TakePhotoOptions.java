// Stand-in for the TakePhoto library's TakePhotoOptions: whether a camera picture is turned upright
// by its EXIF orientation before cropping.
package com.jph.takephoto.model;

import java.io.Serializable;

/**
 * The library's builder also has setWithOwnGallery; this stub keeps only setCorrectImage.
 */
public class TakePhotoOptions implements Serializable {

    private boolean correctImage;

    private TakePhotoOptions() {
    }

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {

        private TakePhotoOptions options = new TakePhotoOptions();

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
