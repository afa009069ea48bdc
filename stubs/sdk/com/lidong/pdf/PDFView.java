// Stand-in for the lidong PDF viewer's PDFView: fetches the PDF (a URL, into the cache dir) or takes
// a local path, renders its pages with android.graphics.pdf.PdfRenderer and shows them one under
// another in a vertical scroller.
package com.lidong.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends ScrollView {

    private static final String TAG = "PDFView";

    private final LinearLayout pages;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPageChangeListener onPageChangeListener;
    private OnDrawListener onDrawListener;
    private int pageCount;
    private int currentPage = -1;
    private int loadId;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the PDF at fileUrl. An http(s) URL is downloaded on a background thread into the cache
     * dir as fileName; anything else is taken as a local path (a file:// prefix is dropped).
     */
    public void fileFromLocalStorage(OnPageChangeListener onPageChangeListener,
                                     final OnLoadCompleteListener onLoadCompleteListener,
                                     OnDrawListener onDrawListener,
                                     final String fileUrl, final String fileName) {
        this.onPageChangeListener = onPageChangeListener;
        this.onDrawListener = onDrawListener;
        pages.removeAllViews();
        pageCount = 0;
        currentPage = -1;
        final int id = ++loadId;
        final int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        final File cacheDir = getContext().getCacheDir();
        // Each call renders every page to a bitmap up front at the view's width and only scrolls
        // them; the library's PDFView renders pages with pdfium as they come into view and
        // supports pinch and double-tap zoom, which this scroller does not.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file;
                    if (fileUrl.startsWith("http://") || fileUrl.startsWith("https://")) {
                        file = new File(cacheDir, fileName);
                        download(fileUrl, file);
                    } else {
                        file = new File(fileUrl.startsWith("file://") ? fileUrl.substring("file://".length()) : fileUrl);
                    }
                    final List<Bitmap> bitmaps = render(file, width);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (id == loadId) {
                                show(bitmaps, onLoadCompleteListener);
                            }
                        }
                    });
                } catch (IOException | SecurityException e) {
                    // SecurityException: PdfRenderer cannot open a password-protected document.
                    Log.e(TAG, "cannot load " + fileUrl, e);
                }
            }
        }, "PDFView-load").start();
    }

    private static void download(String fileUrl, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
        try {
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + fileUrl);
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Renders every page at the given width (height kept to the page's aspect ratio) on white. */
    private static List<Bitmap> render(File file, int width) throws IOException {
        List<Bitmap> bitmaps = new ArrayList<>();
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer = new PdfRenderer(descriptor);
        try {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                bitmaps.add(bitmap);
            }
        } finally {
            renderer.close();
            descriptor.close();
        }
        return bitmaps;
    }

    private void show(List<Bitmap> bitmaps, OnLoadCompleteListener onLoadCompleteListener) {
        pageCount = bitmaps.size();
        for (int i = 0; i < bitmaps.size(); i++) {
            PageView pageView = new PageView(getContext(), i);
            pageView.setImageBitmap(bitmaps.get(i));
            pages.addView(pageView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        scrollTo(0, 0);
        if (onLoadCompleteListener != null) {
            onLoadCompleteListener.loadComplete(pageCount);
        }
        changePage(0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int middle = t + getHeight() / 2;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (middle < pages.getChildAt(i).getBottom()) {
                changePage(i);
                return;
            }
        }
    }

    private void changePage(int page) {
        if (pageCount == 0 || page == currentPage) {
            return;
        }
        currentPage = page;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    /** One rendered page; reports each draw to the OnDrawListener. */
    private class PageView extends ImageView {

        private final int page;

        PageView(Context context, int page) {
            super(context);
            this.page = page;
            setAdjustViewBounds(true);
            setScaleType(ScaleType.FIT_CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (onDrawListener != null) {
                onDrawListener.onLayerDrawn(canvas, getWidth(), getHeight(), page);
            }
        }
    }
}
