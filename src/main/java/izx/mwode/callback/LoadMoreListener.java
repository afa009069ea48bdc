/*
 * Single no-argument hook; each implementer decides what loadMore does.
 */
package izx.mwode.callback;

public interface LoadMoreListener {
    void loadMore();
}
