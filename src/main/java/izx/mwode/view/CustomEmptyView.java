/*
 * Builds a centred vertical placeholder in code from an ImageView and a grey 14sp TextView, with a
 * 10dp gap between them. Callers fill it with setEmptyImage and setEmptyText and register a click
 * callback with setLLClick. Both children are created during construction, so the setters work as
 * soon as the view exists.
 */
package izx.mwode.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty/error placeholder: an image above a text, centred. A click anywhere on it is reported to
 * the LLClick set with setLLClick.
 */
public class CustomEmptyView extends LinearLayout {

    private ImageView emptyImage;
    private TextView emptyText;

    public CustomEmptyView(Context context) {
        // A null attrs sends views created in code through the same constructor and init as
        // inflated ones.
        this(context, null);
    }

    public CustomEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        emptyImage = new ImageView(getContext());
        addView(emptyImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        emptyText = new TextView(getContext());
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setTextColor(Color.parseColor("#999999"));
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 10dp gap is converted to pixels for the display density, and the cast truncates: at
        // density 1.5 it is 15 pixels, at 1.33 it is 13.
        textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        addView(emptyText, textParams);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setEmptyImage(int resId) {
        emptyImage.setImageResource(resId);
    }

    public void setLLClick(final LLClick llClick) {
        // Each call replaces the previous listener, so only the last LLClick given is called.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llClick.toLLClick();
            }
        });
    }

    public interface LLClick {
        void toLLClick();
    }
}
