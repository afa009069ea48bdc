/*
 * Lazily created singleton holding one int status. getInstance is synchronized, so two threads
 * can't each create an instance with its own status. Nothing is stored on disk, so the status
 * lasts only as long as the process.
 */
package izx.mwode.core;

/**
 * Remembers how the app was entered. A fresh process starts as STATUS_FORCE_KILLED; SplashActivity
 * sets STATUS_NORMAL, so an activity created while the status is still STATUS_FORCE_KILLED was
 * restored by the system without going through the splash.
 */
public class AppStatusManager {

    private static AppStatusManager mInstance;

    private int appStatus = AppStatusConstant.STATUS_FORCE_KILLED;

    private AppStatusManager() {
    }

    public static synchronized AppStatusManager getInstance() {
        if (mInstance == null) {
            mInstance = new AppStatusManager();
        }
        return mInstance;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getAppStatus() {
        return appStatus;
    }
}
