/*
 * Two-button dialog whose action label is chosen by a boolean, with both taps passed to a listener
 * that the caller sets. onCreate inflates the layout, finds the buttons and attaches handlers that
 * dispatch by view id, so setText must come after onCreate. No tap dismisses the dialog here, so
 * the listener has to close it.
 */
package izx.mwode.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import izx.mwode.R;

/**
 * Dialog
 */
public class VcardDialog extends Dialog {
    private TextView to_vcard_cancel;//取消
    private TextView to_vcard_qq_wx;//qq或者微信
    private ExamClickListenerInterface examclickListenerInterface;


    public VcardDialog(Context context) {
        super(context);
    }

    public VcardDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_to_vcard);
        init();
        setOnClickListener();
    }

    private void setOnClickListener() {
        to_vcard_cancel.setOnClickListener(new ClickListener());
        to_vcard_qq_wx.setOnClickListener(new ClickListener());
    }

    private void init() {
        to_vcard_cancel = (TextView) findViewById(R.id.to_vcard_cancel);
        to_vcard_qq_wx = (TextView) findViewById(R.id.to_vcard_qq_wx);
    }

    /**
     * true picks one label and false the other. Only the text changes; the same qq_wx callback
     * fires either way.
     */
    public void setText(boolean isqq) {
        if (isqq) {
            to_vcard_qq_wx.setText("打开QQ");
        } else {
            to_vcard_qq_wx.setText("打开微信");
        }
    }


    public interface ExamClickListenerInterface {
        void qq_wx();

        void cancel();


    }

    public void setExamClickListener(ExamClickListenerInterface examclickListenerInterface) {
        this.examclickListenerInterface = examclickListenerInterface;
    }

    /**
     * Maps the two button ids to cancel and qq_wx; any other id is ignored. The listener must be
     * set before a tap.
     */
    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.to_vcard_cancel:
                    examclickListenerInterface.cancel();
                    break;
                case R.id.to_vcard_qq_wx:
                    examclickListenerInterface.qq_wx();
                    break;

                default:
                    break;
            }
        }
    }


}
