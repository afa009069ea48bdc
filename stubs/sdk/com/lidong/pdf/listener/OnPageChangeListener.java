// Stand-in for the lidong PDF viewer's OnPageChangeListener: the page in view changed.
package com.lidong.pdf.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
