/*
 * Two-choice dialog that passes an update or delete tap to the listener the caller registered. The
 * views are found in onCreate, so the dialog must be shown before any tap can occur.
 * setExamClickListener must be called first, since the listener is invoked without a null check.
 */
package izx.mwode.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import izx.mwode.R;

public class DialogDeleteUpdate extends Dialog{
	private TextView dialog_to_tv_update;
	private TextView dialog_to_tv_delete;

	private ExamClickListenerInterface examclickListenerInterface;

	/**
	 * Takes an Activity rather than a plain Context, unlike the sibling dialogs.
	 */
	public DialogDeleteUpdate(Activity context) {
		super(context);
	}

	public DialogDeleteUpdate(Activity context, int theme) {
		super(context, theme);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_to_delete_update);
		init();
		setOnClickListener();
	}
	private void setOnClickListener() {
		dialog_to_tv_update.setOnClickListener(new ClickListener());
		dialog_to_tv_delete.setOnClickListener(new ClickListener());
	}
	private void init() {
		dialog_to_tv_update = (TextView) findViewById(R.id.dialog_to_tv_update);
		dialog_to_tv_delete = (TextView) findViewById(R.id.dialog_to_tv_delete);
	}

	class ClickListener implements View.OnClickListener {

		public void onClick(View v) {
			// Any view id other than the two buttons falls through to default and is ignored.
			switch (v.getId()) {
				case R.id.dialog_to_tv_update:
					examclickListenerInterface.update();
					break;
				case R.id.dialog_to_tv_delete:
					examclickListenerInterface.delete();
					break;
				default:
					break;
			}
		}

	}

	public interface ExamClickListenerInterface {
		public void update();

		public void delete();
	}

	public void setExamClickListener(ExamClickListenerInterface examclickListenerInterface) {
		this.examclickListenerInterface = examclickListenerInterface;
	}
	
}
