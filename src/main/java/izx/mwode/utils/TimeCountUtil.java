package izx.mwode.utils;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v4.view.ViewCompat;
import android.widget.TextView;

/**
 * The 60-second wait after an SMS code was sent. While it runs the button is disabled and shows
 * the seconds left ("59s" ... "1s"); afterwards it is enabled again, reads "重新获取" and gets back
 * the background it had when the countdown was created (callers grey it out after start()).
 */
public class TimeCountUtil extends CountDownTimer {

    private static final long TOTAL_MILLIS = 60 * 1000;
    private static final long INTERVAL_MILLIS = 1000;

    private final TextView mButton;
    private final Drawable mBackground;

    public TimeCountUtil(TextView button) {
        super(TOTAL_MILLIS, INTERVAL_MILLIS);
        this.mButton = button;
        this.mBackground = button.getBackground();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setClickable(false);
        mButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mButton.setText("重新获取");
        mButton.setEnabled(true);
        mButton.setClickable(true);
        ViewCompat.setBackground(mButton, mBackground);
    }
}
