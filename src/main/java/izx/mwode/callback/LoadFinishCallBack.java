/*
 * Single callback that receives a finished load's result as an untyped Object.
 */
package izx.mwode.callback;

public interface LoadFinishCallBack {
    void loadFinish(Object body);//加载获取结果之后的callBack
}
