/*
 * Subclasses ScrollView without adding or changing any behaviour. The three constructors only pass
 * their arguments on, so it acts as a plain ScrollView, including when inflated from XML.
 */
package izx.mwode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView used by the search screen (holds the result lists).
 */
public class MyScrollview extends ScrollView {

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
