/*
 * Base activity that checks the process-wide status in AppStatusManager whenever a screen is
 * created, and sends the user back through SplashActivity if the splash has not run in this
 * process. It also has helpers for a translucent status bar, a no-network toast and closing the
 * task. Subclasses must call super.onCreate, which runs the check, and must implement initView and
 * initData.
 */
package izx.mwode.core;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import izx.mwode.ui.activity.SplashActivity;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ShowToast;

/**
 * Base of the app's screens. An activity created while the app status is still
 * STATUS_FORCE_KILLED (the process was restored without passing the splash, so the globals it loads
 * are empty) restarts the app from SplashActivity.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The restart is started from inside onCreate, so the subclass's onCreate body still runs
        // after super returns unless it checks isFinishing().
        if (AppStatusManager.getInstance().getAppStatus() == AppStatusConstant.STATUS_FORCE_KILLED) {
            protectApp();
        }
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 设置沉浸式状态栏: the status bar becomes translucent and the content is drawn under it.
     */
    protected void SetTranslanteBar() {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat on; on older versions the bar is left as it
        // is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Tells the user when there is no network connection.
     */
    protected void checkNetWork() {
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ShowToast.Short("当前网络不可用，请检查网络设置");
        }
    }

    /**
     * Restarts the app from SplashActivity in a fresh task, closing every open screen.
     */
    protected void protectApp() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Closes this screen and every screen below it in the task.
     */
    protected void exitApp() {
        finishAffinity();
    }
}
