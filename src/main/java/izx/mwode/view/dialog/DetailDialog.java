/*
 * Shows a message dialog whose layout is inflated in onCreate, which Dialog runs on the first
 * show. onCreate looks up the text and OK views and attaches the click listener to OK. Tapping OK
 * dismisses the dialog first and then calls queding on the listener given to setExamClickListener.
 */
package izx.mwode.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import izx.mwode.R;

/**
 * Message dialog with one OK button. OK closes the dialog and then calls queding().
 */
public class DetailDialog extends Dialog {
	private TextView detail_dialog_text;
	private TextView detail_dialog_ok;

	private ExamClickListenerInterface examclickListenerInterface;

	/**
	 * theme is a style resource id passed on to Dialog for the window's look.
	 */
	public DetailDialog(Context context, int theme) {
		super(context, theme);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_detail);
		init();
		setOnClickListener();
	}

	private void setOnClickListener() {
		detail_dialog_ok.setOnClickListener(new ClickListener());
	}

	private void init() {
		detail_dialog_text = (TextView) findViewById(R.id.detail_dialog_text);
		detail_dialog_ok = (TextView) findViewById(R.id.detail_dialog_ok);
	}

	/**
	 * The views exist only after show(), so this must be called after it.
	 */
	public void setText(String text) {
		detail_dialog_text.setText(text);
	}

	class ClickListener implements View.OnClickListener {

		public void onClick(View v) {
			// The listener dispatches on the clicked view's id; only the OK id is acted on, and
			// any other id is ignored.
			switch (v.getId()) {
				case R.id.detail_dialog_ok:
					dismiss();
					examclickListenerInterface.queding();
					break;
				default:
					break;
			}
		}

	}

	public interface ExamClickListenerInterface {
		public void queding();
	}

	public void setExamClickListener(ExamClickListenerInterface examclickListenerInterface) {
		this.examclickListenerInterface = examclickListenerInterface;
	}

}
