// Stand-in for the lidong PDF viewer's OnLoadCompleteListener: the document is loaded.
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
