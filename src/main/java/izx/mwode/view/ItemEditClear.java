/*
 * Assembles a horizontal form row in code: an optional label, an EditText that fills the remaining
 * width by layout weight, and a tappable clear sign at the right. A TextWatcher on the EditText
 * shows the clear sign whenever the text is non-empty and hides it when the text is empty. Tapping
 * the sign empties the text, and the same watcher then hides the sign again. Callers read and
 * write the value with getText and setText, and setInputType passes a keyboard type straight to
 * the EditText.
 */
package izx.mwode.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One form row: a label, an EditText and a clear button that empties the EditText. The clear button
 * shows only while there is text. The label is taken from android:text in XML, when given.
 */
public class ItemEditClear extends LinearLayout {

    private TextView label;
    private EditText editText;
    private TextView clear;

    public ItemEditClear(Context context) {
        this(context, null);
    }

    public ItemEditClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:text is requested, so index 0 is that attribute; getText returns null when
        // the XML does not set it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence labelText = typedArray.getText(0);
        // The TypedArray is recycled once the label text has been read out, before init runs.
        typedArray.recycle();
        init(labelText);
    }

    private void init(CharSequence labelText) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(10);

        label = new TextView(getContext());
        label.setTextColor(Color.parseColor("#333333"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        label.setPadding(0, 0, padding, 0);
        // A null or empty label makes the label GONE, so it takes no room and the EditText starts
        // at the left edge.
        if (TextUtils.isEmpty(labelText)) {
            label.setVisibility(GONE);
        } else {
            label.setText(labelText);
        }
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(getContext());
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        editText.setSingleLine(true);
        // A width of 0 with weight 1 gives the EditText all the width left over by the label and
        // the clear sign.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        clear = new TextView(getContext());
        clear.setText("\u00d7");
        clear.setTextColor(Color.parseColor("#999999"));
        clear.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        clear.setGravity(Gravity.CENTER);
        clear.setPadding(padding, 0, padding, 0);
        // It starts hidden because the EditText starts empty; the watcher below then keeps the
        // sign in step with the text.
        clear.setVisibility(GONE);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged with length 0, which hides this sign
                // again.
                editText.setText("");
            }
        });
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs for setText called from code, so the sign follows programmatic
                // changes as well as typing.
                clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    /**
     * Converts dp to pixels and truncates the result: 10 at density 2 gives 20 pixels.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The entered text without leading and trailing blanks.
     */
    public String getText() {
        return editText.getText().toString().trim();
    }

    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the new text, so after setText("abc") the selection is at
        // 3 and typing continues after the given text.
        editText.setSelection(editText.getText().length());
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }
}
