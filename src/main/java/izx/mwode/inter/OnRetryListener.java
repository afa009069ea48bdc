/*
 * Declares one no-argument callback, onRetry, for an implementer to carry out a retry action.
 */
package izx.mwode.inter;

public interface OnRetryListener {
    /**
     * 重试事件
     */
    void onRetry();
}
