/*
 * Result callback split into onSuccess(code, body) and onError(code, message), with three int
 * codes declared here.
 */
package izx.mwode.callback;

public interface LoadResultCallBack {

    public static final int SUCCESS_OK=1001;//网络数据正常
    public static final int SUCCESS_NONE=1002;//网络正常，但是数据为空
    public static final int ERROR_NET=1003;//网络加载异常
    //成功接口
    void onSuccess(int code, Object body);
    //异常接口
    void onError(int code, String message);

}
