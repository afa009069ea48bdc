/*
 * Subclasses SeekBar without adding or changing any behaviour. The three constructors only pass
 * their arguments on, so it acts as a plain SeekBar from code or XML.
 */
package izx.mwode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * SeekBar showing and seeking the audio playback position.
 */
public class MySeekBar extends SeekBar {

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
