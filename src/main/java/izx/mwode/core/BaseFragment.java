/*
 * Base fragment that gives subclasses silenced logging tagged with their class name, a retained
 * instance, and an image memory-cache clear on destroy.
 */
package izx.mwode.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import izx.mwode.utils.logger.LogLevel;
import izx.mwode.utils.logger.Logger;
import izx.mwode.view.imageloader.ImageLoadProxy;

public class BaseFragment extends Fragment{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //关闭log输出
        Logger.init(getClass().getSimpleName()).setLogLevel(LogLevel.NONE).hideThreadInfo();
        // A retained instance skips onDestroy on configuration changes, so the cache clear below
        // runs only when the fragment is really destroyed.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在fragment被销毁的时候，同时清除内存缓存
        ImageLoadProxy.getImageLoader().clearMemoryCache();
    }
}
