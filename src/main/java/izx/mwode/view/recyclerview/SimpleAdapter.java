/*
 * Paged list of FindKnow items: loadFirst or loadNextPage sets the page counter and posts a
 * request for 20 items at that pageIndex. The asynchronous success callback then adds the results
 * to datas and refreshes the whole list. Each row is the platform's single-line simple_list_item_1
 * and shows only the item title. The page field is shared between the request builder and the
 * callback, which uses it to decide whether to replace or append.
 */
package izx.mwode.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.okhttp.Response;

import izx.mwode.bean.FindKnow;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ShowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.ViewHolder> {
    /**
     * Backing list read by getItemCount and onBindViewHolder; it changes only through clear and
     * the request callback.
     */
    private List<FindKnow.FindKnowData> datas = new ArrayList<>();
    private OnItemClickListener listener;
    private int page = 0;
    public interface OnItemClickListener {
        void onItemClick(int position, String data);


    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public SimpleAdapter() {

    }

    public void clear() {
        datas.clear();

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FindKnow.FindKnowData data = datas.get(position);
        holder.tv.setText(data.getTitle());


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public void loadFirst() {
        // Resetting to 0 makes the next successful, non-empty response replace the list instead of
        // appending to it.
        page = 0;
        initData();
    }

    public void loadNextPage() {
        // The counter is incremented before the request, so after loadFirst and two calls
        // pageIndex is 2, and its rows go after the first 40 if the earlier pages were full.
        page++;
        initData();
    }

    private void initData() {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.FINDKNOW;
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", App.AppKey);
            map.put("pageIndex", page);//页码
            map.put("pageSize", 20);//一页多少条数据
            //通过post方式
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<FindKnow>(App.getContext()) {

                @Override
                public void onSuccess(Response response, FindKnow listResult) {
                    LogHelper.i("applog", "精选知识列表->获取成功");
                    // A null or empty result changes nothing, so an empty page neither clears nor
                    // appends.
                    if (listResult.getResult() != null && listResult.getResult().size() > 0) {
                        // This checks page when the response arrives, not when the request was
                        // sent.
                        if (page == 0) {
                            datas.clear();

                        }
                        datas.addAll(listResult.getResult());
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LogHelper.i("applog", "精选知识列表->获取失败");
                }
            });

        } else {
            ShowToast.Short("请检查网络 - -、");
        }


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }

}
