// Stand-in for the TakePhoto library's CompressConfig: the largest file size (bytes) and the
// longest side (pixels) of a compressed picture.
package com.jph.takephoto.compress;

import java.io.Serializable;

/**
 * The library also has ofDefaultConfig and Luban-based options; this stub keeps only the size and
 * pixel limits.
 */
public class CompressConfig implements Serializable {

    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;

    private CompressConfig() {
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {

        private CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
