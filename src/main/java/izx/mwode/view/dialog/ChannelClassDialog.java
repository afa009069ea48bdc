/*
 * Shows a grid of channel classes in a dialog and remembers the one the user last picked. Cancel
 * and confirm taps are passed to a listener the caller registers. The caller shows the dialog
 * first, so that onCreate inflates the layout and finds the views. It then passes the list to
 * getChannelClass, which builds the adapter and routes the adapter's selection callback into the
 * text field. After confirm the caller reads getText, and onDestory hands cleanup to the adapter.
 */
package izx.mwode.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import izx.mwode.R;
import izx.mwode.bean.ChannelClass;
import izx.mwode.ui.adapter.ChannelClassDialogAdapter;

import java.util.List;

public class ChannelClassDialog extends Dialog{
	private RecyclerView dialog_channel_class_rv;
	private TextView dialog_channel_class_cancel;
	private TextView dialog_channel_class_determine;

	private ExamClickListenerInterface examclickListenerInterface;
	private ChannelClassDialogAdapter channelClassDialogAdapter;
	/**
	 * Starts as an empty string and is overwritten only by the adapter's setText callback, so
	 * getText returns it unchanged until the user picks an item.
	 */
	private String text = "";

	public ChannelClassDialog(Context context) {
		super(context);
	}

	public ChannelClassDialog(Context context, int theme) {
		super(context, theme);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_channel_class);
		init();
		setOnClickListener();
	}
	private void setOnClickListener() {
		dialog_channel_class_cancel.setOnClickListener(new ClickListener());
		dialog_channel_class_determine.setOnClickListener(new ClickListener());
	}
	private void init() {
		dialog_channel_class_cancel = (TextView) findViewById(R.id.dialog_channel_class_cancel);
		dialog_channel_class_determine = (TextView) findViewById(R.id.dialog_channel_class_determine);
		dialog_channel_class_rv = (RecyclerView) findViewById(R.id.dialog_channel_class_rv);
	}

	/**
	 * Must run after the dialog has been shown, because dialog_channel_class_rv is only assigned
	 * in init during onCreate; calling it again replaces both the adapter and its selection
	 * callback.
	 */
	public void getChannelClass(Activity mActivity , List<ChannelClass.ChannelClassResult> result){
		channelClassDialogAdapter = new ChannelClassDialogAdapter(result,mActivity);
		channelClassDialogAdapter.setChannelClassListener(new ChannelClassDialogAdapter.ChannelClassInterface() {
			@Override
			public void setText(String text) {
				ChannelClassDialog.this.text = text;
			}
		});

		// Three items per row; the grid's context comes from the RecyclerView itself rather than
		// from mActivity.
		dialog_channel_class_rv.setLayoutManager(new GridLayoutManager(dialog_channel_class_rv.getContext(),3));
		dialog_channel_class_rv.setAdapter(channelClassDialogAdapter);
	}

	public String getText(){
		return text;
	}

	class ClickListener implements View.OnClickListener {

		public void onClick(View v) {
			// Chooses the callback by view id. setExamClickListener must be called before the
			// first tap, because the listener is used here without a null check.
			switch (v.getId()) {
				case R.id.dialog_channel_class_cancel:
					examclickListenerInterface.cancel();
					break;
				case R.id.dialog_channel_class_determine:
					examclickListenerInterface.determine();
					break;
				default:
					break;
			}
		}

	}

	public interface ExamClickListenerInterface {
		public void cancel();

		public void determine();
	}

	public void setExamClickListener(ExamClickListenerInterface examclickListenerInterface) {
		this.examclickListenerInterface = examclickListenerInterface;
	}
	
	/**
	 * Skips the forward when getChannelClass never ran, since the adapter field is still null
	 * then.
	 */
	public void onDestory(){
		if(channelClassDialogAdapter != null){
			channelClassDialogAdapter.onDestory();
		}
	}
}
