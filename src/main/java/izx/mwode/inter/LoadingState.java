package izx.mwode.inter;

/**
 * 加载状态
 */
public enum  LoadingState {

    STATE_LOADING,  //正在加载
    STATE_EMPTY,    // 加载为空 <--> 无状态（停止状态）
    STATE_NO_NET,   // 隐藏加载 <--> 网络未连接状态
    STATE_ERROR     // 隐藏加载 <--> 加载异常
}
