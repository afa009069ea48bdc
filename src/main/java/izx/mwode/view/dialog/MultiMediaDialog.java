/*
 * Dialog for adding media. Tapping the image row, the link row or cancel calls the matching method
 * on the caller's listener. A title and a code text can be set, and the code can be read back.
 * init runs in onCreate, so setText, setTextTitle and getText only work after the dialog has been
 * shown.
 */
package izx.mwode.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import izx.mwode.R;

public class MultiMediaDialog extends Dialog{
	private TextView dialog_multimedia_cancel;
	private LinearLayout dialog_multimedia_addimage;
	private LinearLayout dialog_multimedia_addlink;
	private TextView dialog_multimedia_code;
	private TextView dialog_multimedia_title;

	private ExamClickListenerInterface examclickListenerInterface;

	public MultiMediaDialog(Context context) {
		super(context);
	}

	public MultiMediaDialog(Context context, int theme) {
		super(context, theme);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_multimedia);
		init();
		setOnClickListener();
	}
	private void setOnClickListener() {
		// The add-image and add-link targets are whole LinearLayout rows, so a tap anywhere in a
		// row counts.
		dialog_multimedia_addimage.setOnClickListener(new ClickListener());
		dialog_multimedia_addlink.setOnClickListener(new ClickListener());
		dialog_multimedia_cancel.setOnClickListener(new ClickListener());
	}
	private void init() {
		dialog_multimedia_addimage = (LinearLayout) findViewById(R.id.dialog_multimedia_addimage);
		dialog_multimedia_addlink = (LinearLayout) findViewById(R.id.dialog_multimedia_addlink);
		dialog_multimedia_cancel = (TextView) findViewById(R.id.dialog_multimedia_cancel);
		// The code and title views only display text; no click listener is attached to them.
		dialog_multimedia_code = (TextView) findViewById(R.id.dialog_multimedia_code);
		dialog_multimedia_title = (TextView) findViewById(R.id.dialog_multimedia_title);
	}
	
	public void setText(CharSequence text) {
		dialog_multimedia_code.setText(text);
	}
	
	public void setTextTitle(CharSequence text) {
		dialog_multimedia_title.setText(text);
	}
	
	/**
	 * Returns the code text with leading and trailing whitespace removed, so "  ab12 " comes back
	 * as "ab12".
	 */
	public String getText(){
		return dialog_multimedia_code.getText().toString().trim();
	}

	class ClickListener implements View.OnClickListener {

		public void onClick(View v) {
			// The listener must be registered before a tap, because it is called here without a
			// null check.
			switch (v.getId()) {
				case R.id.dialog_multimedia_addimage:
					examclickListenerInterface.addimage();
					break;
				case R.id.dialog_multimedia_addlink:
					examclickListenerInterface.addlink();
					break;
				case R.id.dialog_multimedia_cancel:
					examclickListenerInterface.cancel();
					break;
				default:
					break;
			}
		}

	}

	public interface ExamClickListenerInterface {
		public void cancel();

		public void addimage();
		public void addlink();
	}

	public void setExamClickListener(ExamClickListenerInterface examclickListenerInterface) {
		this.examclickListenerInterface = examclickListenerInterface;
	}
	
}
