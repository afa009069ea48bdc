// Stand-in for the TakePhoto library's TImage: the path of a taken (cropped) picture's compressed copy
// (the picture itself when no compression is enabled).
package com.jph.takephoto.model;

/**
 * The library's TImage also keeps the original path and leaves this one null when nothing was
 * compressed; this stub keeps one path for both.
 */
public class TImage {

    private String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
