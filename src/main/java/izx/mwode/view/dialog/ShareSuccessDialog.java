/*
 * Shows a message with one button that dismisses the dialog; the caller sets the message through
 * setText.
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
public class ShareSuccessDialog extends Dialog {
    private TextView share_tv_text;
    private TextView qd;//主要按钮

    public ShareSuccessDialog(Context context) {
        super(context);
    }

    public ShareSuccessDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_success);
        init();
        setOnClickListener();
    }



    private void init() {
        share_tv_text = (TextView) findViewById(R.id.share_tv_text);
        qd = (TextView) findViewById(R.id.qd);
    }

    private void setOnClickListener() {
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dismiss();
            }
        });
    }


    /**
     * Writes into the view found in onCreate, so it must be called after the dialog has been
     * created, for example after show(); before that the field is still null.
     */
    public void setText(CharSequence text) {
        share_tv_text.setText(text);
    }
}
