// Stand-in for the TakePhoto library's TImage: the path of a taken (cropped) picture and of its
// compressed copy (the same path when no compression is enabled).
package com.jph.takephoto.model;

public class TImage {

    private String originalPath;
    private String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
