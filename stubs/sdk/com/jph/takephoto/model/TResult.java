// Stand-in for the TakePhoto library's TResult: the outcome of one take, holding its image
// (null when no image was produced).
package com.jph.takephoto.model;

/**
 * The library's TResult also gives a list of images through getImages; this stub holds just one.
 */
public class TResult {

    private TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
