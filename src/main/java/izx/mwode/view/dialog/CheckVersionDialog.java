/*
 * Shows an update notice and, when asked, downloads the new package to external storage and opens
 * the installer once the download reaches 100%. Cancel and confirm taps go to the listener the
 * caller registers. setTextDetermine streams the file through OkHttpHelper into an
 * mhlt_update_version folder and writes the progress onto the confirm button. The caller must show
 * the dialog before calling setText or setTextDetermine, because the views are only found in
 * onCreate.
 */
package izx.mwode.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;

import izx.mwode.R;
import izx.mwode.http.FileCallback;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.utils.FileUtils;
import izx.mwode.utils.updateVersion.ApkUtils;

import java.io.File;

public class CheckVersionDialog extends Dialog{
	private TextView check_version_content;
	private TextView check_version_cancel;
	private TextView check_version_determine;

	private ExamClickListenerInterface examclickListenerInterface;

	public CheckVersionDialog(Context context) {
		super(context);
	}

	public CheckVersionDialog(Context context, int theme) {
		super(context, theme);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_check_version);
		init();
		setOnClickListener();
	}
	private void setOnClickListener() {
		check_version_cancel.setOnClickListener(new ClickListener());
		check_version_determine.setOnClickListener(new ClickListener());
	}
	private void init() {
		check_version_content = (TextView) findViewById(R.id.check_version_content);
		check_version_cancel = (TextView) findViewById(R.id.check_version_cancel);
		check_version_determine = (TextView) findViewById(R.id.check_version_determine);
	}
	
	/**
	 * Only valid after onCreate has assigned check_version_content; calling it earlier hits a null
	 * field.
	 */
	public void setText(CharSequence text) {
		check_version_content.setText(text);
	}

	public void setTextDetermine(final Context mContext ,String url) {
		// Blocks further taps on the confirm button, so a running download is not started again
		// from the same button.
		check_version_determine.setClickable(false);
		// The file name is derived from the URL with "https" replaced by "http", while the request
		// below still uses the unchanged url.
		String strPdfurl = FileUtils.getDownFileName(url.replace("https", "http"));
		LogUtils.i("url:"+url);
		LogUtils.i("strPdfurl:"+strPdfurl);
		LogUtils.i("strPdfurl:"+Environment.getExternalStorageDirectory()+File.separator +"mhlt_update_version/"+strPdfurl);
		// Built from the same directory and file name that are handed to FileCallback, so that
		// file points at the download target used by the install intent.
		final String sd_path = Environment.getExternalStorageDirectory()+File.separator +"mhlt_update_version/"+strPdfurl;
		final File file = new File(sd_path);

		OkHttpHelper.getInstance().get(url,new FileCallback<File>(Environment.getExternalStorageDirectory()+File.separator +"mhlt_update_version",strPdfurl){
			@Override
			public void inProgress(String progress, String download, String total) {
				// The label shows the progress string exactly as FileCallback reports it.
				check_version_determine.setText("正在下载"+progress);
				LogUtils.i("进度:"+progress+"已下载:"+download+"总计:"+total);
				// Installation starts only when the progress string equals "100%" exactly, and it
				// uses the file object captured before the request began.
				if(progress.equals("100%")){
					check_version_determine.setText("下载完成");//下载完成
					Intent intent = ApkUtils.getInstallIntent(file);
					mContext.startActivity(intent);
				}
			};
		});
	}

	/**
	 * Routes cancel and confirm taps by view id. The listener must be set before a tap, because it
	 * is called without a null check.
	 */
	class ClickListener implements View.OnClickListener {

		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.check_version_cancel:
					examclickListenerInterface.cancel();
					break;
				case R.id.check_version_determine:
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
	
}
