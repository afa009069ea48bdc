/*
 * Confirm/cancel dialog whose two buttons call Cancel or Determine on the caller's listener;
 * implementers must use these capitalised method names. The views are found in onCreate. The
 * listener must be registered before the first tap, since it is called without a null check.
 */
package izx.mwode.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import izx.mwode.R;

public class NetWorkDialog extends Dialog{
	private TextView network_tv_cancel;
	private TextView network_tv_determine;


	private ExamClickListenerInterface examclickListenerInterface;

	public NetWorkDialog(Context context) {
		super(context);
	}

	public NetWorkDialog(Context context, int theme) {
		super(context, theme);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_to_network);
		init();
		setOnClickListener();
	}
	private void setOnClickListener() {
		network_tv_cancel.setOnClickListener(new ClickListener());
		network_tv_determine.setOnClickListener(new ClickListener());
	}
	private void init() {
		network_tv_cancel = (TextView) findViewById(R.id.network_tv_cancel);
		network_tv_determine = (TextView) findViewById(R.id.network_tv_determine);
	}

	class ClickListener implements View.OnClickListener {

		public void onClick(View v) {
			switch (v.getId()) {
				// Any other id falls through to default and is ignored.
				case R.id.network_tv_cancel:
					examclickListenerInterface.Cancel();
					break;
				case R.id.network_tv_determine:
					examclickListenerInterface.Determine();
					break;
				default:
					break;
			}
		}

	}

	public interface ExamClickListenerInterface {
		public void Cancel();

		public void Determine();
	}

	public void setExamClickListener(ExamClickListenerInterface examclickListenerInterface) {
		this.examclickListenerInterface = examclickListenerInterface;
	}
	
}
