// Stand-in for the TakePhoto library's CropOptions: the aspect ratio a taken picture is cropped to.
package com.jph.takephoto.model;

import java.io.Serializable;

/**
 * The library's builder also sets outputX and outputY; this stub keeps only the aspect ratio.
 */
public class CropOptions implements Serializable {

    private int aspectX;
    private int aspectY;

    private CropOptions() {
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {

        private CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        /** Accepted for the library's API; this stand-in always crops with its own (UCrop) crop. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
