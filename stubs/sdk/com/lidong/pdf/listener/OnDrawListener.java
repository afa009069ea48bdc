// Stand-in for the lidong PDF viewer's OnDrawListener: a page was drawn on the given canvas.
package com.lidong.pdf.listener;

import android.graphics.Canvas;

public interface OnDrawListener {

    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
