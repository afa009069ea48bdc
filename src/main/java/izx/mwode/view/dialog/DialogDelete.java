/*
 * Two-button confirmation dialog whose layout is inflated in onCreate on the first show. onCreate
 * looks up the delete and cancel views and gives each one a ClickListener. That one ClickListener
 * class tells the two apart by the clicked view's id, and only the delete branch reaches the
 * listener given to setExamClickListener.
 */
package izx.mwode.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import izx.mwode.R;

/**
 * Delete confirmation. Delete closes the dialog and then calls delete(); cancel only closes it.
 */
public class DialogDelete extends Dialog {
	private TextView dialog_delete_delete;
	private TextView dialog_delete_cancel;

	private ExamClickListenerInterface examclickListenerInterface;

	public DialogDelete(Context context, int theme) {
		super(context, theme);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_delete);
		init();
		setOnClickListener();
	}

	private void setOnClickListener() {
		// Each view gets its own ClickListener instance; the instances hold no state of their own.
		dialog_delete_delete.setOnClickListener(new ClickListener());
		dialog_delete_cancel.setOnClickListener(new ClickListener());
	}

	private void init() {
		dialog_delete_delete = (TextView) findViewById(R.id.dialog_delete_delete);
		dialog_delete_cancel = (TextView) findViewById(R.id.dialog_delete_cancel);
	}

	class ClickListener implements View.OnClickListener {

		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.dialog_delete_delete:
					// dismiss runs before the callback, so whatever delete does happens with this
					// dialog already closing.
					dismiss();
					examclickListenerInterface.delete();
					break;
				case R.id.dialog_delete_cancel:
					dismiss();
					break;
				default:
					break;
			}
		}

	}

	public interface ExamClickListenerInterface {
		public void delete();
	}

	public void setExamClickListener(ExamClickListenerInterface examclickListenerInterface) {
		this.examclickListenerInterface = examclickListenerInterface;
	}

}
