/*
 * Order-item dialog with a title, a pay button, a quxiao button and a section whose visibility the
 * caller can switch. onCreate finds the views and attaches the click listeners, so setText and
 * isShow must wait until the dialog has been shown. Pay and quxiao taps are passed to the
 * registered listener, which must be set before the first tap.
 */
package izx.mwode.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import izx.mwode.R;

public class MyOrderItemDialog extends Dialog{
	private TextView tv_my_order_item_title;
	private TextView tv_my_order_item_quxiao;
	private TextView tv_my_order_item_pay;
	private LinearLayout tv_my_order_item;

	private ExamClickListenerInterface examclickListenerInterface;

	public MyOrderItemDialog(Context context) {
		super(context);
	}

	public MyOrderItemDialog(Context context, int theme) {
		super(context, theme);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_to_myorderitem);
		init();
		setOnClickListener();
	}
	private void setOnClickListener() {
		tv_my_order_item_quxiao.setOnClickListener(new ClickListener());
		tv_my_order_item_pay.setOnClickListener(new ClickListener());
	}
	public void setText(CharSequence text) {
		tv_my_order_item_title.setText(text);
	}
	/**
	 * false uses GONE rather than INVISIBLE, so the hidden section also gives up its space in the
	 * layout.
	 */
	public void isShow(boolean isshow) {
		if(isshow){
			tv_my_order_item.setVisibility(View.VISIBLE);
		}else{
			tv_my_order_item.setVisibility(View.GONE);
		}
	}
	private void init() {
		tv_my_order_item_title = (TextView) findViewById(R.id.tv_my_order_item_title);
		tv_my_order_item_quxiao = (TextView) findViewById(R.id.tv_my_order_item_quxiao);
		tv_my_order_item_pay = (TextView) findViewById(R.id.tv_my_order_item_pay);
		// tv_my_order_item is a LinearLayout despite its prefix; the cast has to match the
		// layout's view type, or a ClassCastException is thrown.
		tv_my_order_item = (LinearLayout) findViewById(R.id.tv_my_order_item);
	}

	class ClickListener implements View.OnClickListener {

		public void onClick(View v) {
			// The title and the switchable section have no listener, so taps on them never reach
			// this method.
			switch (v.getId()) {
				case R.id.tv_my_order_item_pay:
					examclickListenerInterface.pay();
					break;
				case R.id.tv_my_order_item_quxiao:
					examclickListenerInterface.quxiao();
					break;
				default:
					break;
			}
		}

	}

	public interface ExamClickListenerInterface {
		public void pay();

		public void quxiao();
	}

	public void setExamClickListener(ExamClickListenerInterface examclickListenerInterface) {
		this.examclickListenerInterface = examclickListenerInterface;
	}
	
}
