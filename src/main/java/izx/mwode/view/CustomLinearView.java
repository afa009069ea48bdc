/*
 * Compound row that inflates custom_linear_view into itself. One child shows a fixed label taken
 * from the zview styleable, and the other child is set by callers through setText and
 * setTextColor. The one- and two-argument constructors chain into the three-argument one, which
 * reads the label before init so it is available once the children exist.
 */
package izx.mwode.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import izx.mwode.R;

/**
 * Custom LinearLayout
 */

public class CustomLinearView extends LinearLayout {


    private TextView tv_string;
    private TextView name;
    private String label;

    public CustomLinearView(Context context) {
        this(context, null);
    }

    public CustomLinearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLinearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.zview, defStyleAttr, 0);

        // Index 1 is a position in the R.styleable.zview array, so reordering that styleable
        // changes which attribute is read; the result is null when the attribute is absent.
        label = typedArray.getString(1);
        // The label string is already copied, so the TypedArray can be recycled before inflation.
        typedArray.recycle();
        init();
    }

    public void setText(CharSequence text) {
        // Valid only after init has run in the constructor, because name is null until then.
        name.setText(text);
    }

    public void setTextColor(int color) {
        name.setTextColor(color);

    }

    private void init() {
        View.inflate(getContext(), R.layout.custom_linear_view, this);
        tv_string = (TextView) findViewById(R.id.zview_name);
        name = (TextView) findViewById(R.id.name);
        tv_string.setText(label);
    }
}
