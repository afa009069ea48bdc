/*
 * Offers three share choices and passes the tapped one to a listener that the caller sets.
 * onCreate inflates the layout, finds the three text views and gives each one a ClickListener that
 * maps its view id to web, image or cancel. The dialog does not dismiss itself on any tap, so the
 * listener must close it if that is needed. setExamClickListener must be called before any tap
 * reaches the handler.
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
public class SelectedShareDialog extends Dialog {
    private TextView selected_share_tvWebShare;//网站
    private TextView selected_share_tvImageShare;//素材
    private TextView selected_share_tvCancel;//取消
    private ExamClickListenerInterface examclickListenerInterface;


    public SelectedShareDialog(Context context) {
        super(context);
    }

    public SelectedShareDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_to_selected_share);
        init();
        setOnClickListener();
    }

    /**
     * Runs from onCreate after init, because the views must already be found.
     */
    private void setOnClickListener() {
        selected_share_tvWebShare.setOnClickListener(new ClickListener());
        selected_share_tvImageShare.setOnClickListener(new ClickListener());
        selected_share_tvCancel.setOnClickListener(new ClickListener());
    }

    private void init() {
        selected_share_tvWebShare = (TextView) findViewById(R.id.selected_share_tvWebShare);
        selected_share_tvImageShare = (TextView) findViewById(R.id.selected_share_tvImageShare);
        selected_share_tvCancel = (TextView) findViewById(R.id.selected_share_tvCancel);
    }

    public interface ExamClickListenerInterface {
        void web();//网站

        void image();//素材

        void cancel();//取消
    }

    public void setExamClickListener(ExamClickListenerInterface examclickListenerInterface) {
        this.examclickListenerInterface = examclickListenerInterface;
    }

    /**
     * Dispatches by view id; an id that matches none of the three does nothing.
     */
    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.selected_share_tvCancel:
                    examclickListenerInterface.cancel();
                    break;
                case R.id.selected_share_tvImageShare:
                    examclickListenerInterface.image();
                    break;
                case R.id.selected_share_tvWebShare:
                    examclickListenerInterface.web();
                    break;
                default:
                    break;
            }
        }
    }
}
