/*
 * Input dialog with a title, a code field and cancel and binding buttons. Taps are passed to the
 * caller's listener, and the entered code is read back through getText. All views are found in
 * onCreate, so setText, getText and getEditView need the dialog to be shown first.
 */
package izx.mwode.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import izx.mwode.R;

public class PublicDialog extends Dialog{
	private TextView to_public_tv_title;
	private TextView to_public_tv_cancel;
	private TextView to_public_tv_binding;
	private EditText to_public_et_code;

	private ExamClickListenerInterface examclickListenerInterface;

	public PublicDialog(Context context) {
		super(context);
	}

	public PublicDialog(Context context, int theme) {
		super(context, theme);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_to_public);
		init();
		setOnClickListener();
	}
	private void setOnClickListener() {
		to_public_tv_cancel.setOnClickListener(new ClickListener());
		to_public_tv_binding.setOnClickListener(new ClickListener());
	}
	private void init() {
		to_public_tv_title = (TextView) findViewById(R.id.to_public_tv_title);
		to_public_tv_cancel = (TextView) findViewById(R.id.to_public_tv_cancel);
		to_public_tv_binding = (TextView) findViewById(R.id.to_public_tv_binding);
		to_public_et_code = (EditText) findViewById(R.id.to_public_et_code);
	}
	
	public void setText(CharSequence text) {
		to_public_tv_title.setText(text);
	}
	
	/**
	 * Removes surrounding whitespace, so " 1234 " is returned as "1234" and a field holding only
	 * spaces gives an empty string.
	 */
	public String getText(){
		return to_public_et_code.getText().toString().trim();
	}
	
	/**
	 * Returns the live EditText rather than its text, so changes callers make through it show
	 * directly in the dialog.
	 */
	public EditText getEditView(){
		return to_public_et_code;
	}

	class ClickListener implements View.OnClickListener {

		public void onClick(View v) {
			// The listener is called without a null check, so it must be registered before either
			// button is tapped.
			switch (v.getId()) {
				case R.id.to_public_tv_binding:
					examclickListenerInterface.binding();
					break;
				case R.id.to_public_tv_cancel:
					examclickListenerInterface.cancel();
					break;
				default:
					break;
			}
		}

	}

	public interface ExamClickListenerInterface {
		public void cancel();

		public void binding();
	}

	public void setExamClickListener(ExamClickListenerInterface examclickListenerInterface) {
		this.examclickListenerInterface = examclickListenerInterface;
	}
	
}
