/*
 * Dialog for choosing a picture source: camera, album or cancel, with each tap passed to a
 * ClickListenerInterface the caller supplies. onCreate inflates the layout, finds the three
 * buttons, applies a window animation style and attaches a listener to each button.
 * setClickListener must be called before any tap, since onClick calls the interface without a null
 * check.
 */
package izx.mwode.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import izx.mwode.R;

public class HeaderDiaLog extends Dialog {
	private TextView dialog_header_camera;
	private TextView dialog_header_album;
	private TextView dialog_header_cancel;

	private ClickListenerInterface clickListenerInterface;

	public HeaderDiaLog(Context context) {
		super(context);
	}

	public HeaderDiaLog(Context context, int theme) {
		super(context, theme);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_header);
		init();
		setOnClickListener();
	}
	private void setOnClickListener() {
		dialog_header_camera.setOnClickListener(new ClickListener());
		dialog_header_album.setOnClickListener(new ClickListener());
		dialog_header_cancel.setOnClickListener(new ClickListener());
	}
	private void init() {
		dialog_header_camera = (TextView) findViewById(R.id.dialog_header_camera);
		dialog_header_album = (TextView) findViewById(R.id.dialog_header_album);
		dialog_header_cancel = (TextView) findViewById(R.id.dialog_header_cancel);
		//设置窗口显示动画
		WindowManager.LayoutParams lp = getWindow().getAttributes();  
        // Writing back with setAttributes is what applies the changed animation to the window;
        // editing lp alone does not push the change through.
        lp.windowAnimations = R.style.umeng_socialize_dialog_animations;
        getWindow().setAttributes(lp);
	}

	class ClickListener implements View.OnClickListener {

		public void onClick(View v) {
			// None of the three cases closes the dialog here, so dismissing it is up to the
			// callback.
			switch (v.getId()) {
			case R.id.dialog_header_camera:
				clickListenerInterface.takePhoto();
				break;
			case R.id.dialog_header_album:
				clickListenerInterface.fromAlbum();
				break;
			case R.id.dialog_header_cancel:
				clickListenerInterface.cancel();
				break;

			default:
				break;
			}
		}

	}

	public interface ClickListenerInterface {
		public void takePhoto();

		public void fromAlbum();
		
		public void cancel();
	}

	public void setClickListener(ClickListenerInterface clickListenerInterface) {
		this.clickListenerInterface = clickListenerInterface;
	}
}
