/*
 * Lists category menu entries in a RecyclerView and routes a tap on each entry by its link type
 * and show type. The adapter displays the list passed to the constructor as it stands and fetches
 * nothing for the rows. A tap opens MenuDetailActivity with the entry's URL or
 * ConsultationActivity with the entry's content as project id. Otherwise it queries the person
 * card service, which then opens NoVcardActivity or ConsultationDetailActivity. Navigation extras
 * are written into one Bundle kept for the adapter's lifetime.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.FindInit;
import izx.mwode.bean.Vcard;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.activity.ConsultationActivity;
import izx.mwode.ui.activity.ConsultationDetailActivity;
import izx.mwode.ui.activity.MenuDetailActivity;
import izx.mwode.ui.activity.NoVcardActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**分类页adapter
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    private Activity mActivity;
    private List<FindInit.LeftMenuObj> list;
    /**
     * Reused across taps, so keys stay from earlier ones, e.g. after a detailUrl tap a later
     * projectId tap still carries that detailUrl.
     */
    private Bundle bundle;
    public MenuAdapter(Activity mActivity,List<FindInit.LeftMenuObj> list) {
        this.mActivity = mActivity;
        this.list = list;
        bundle = new Bundle();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FindInit.LeftMenuObj leftMenuObj = list.get(position);
        // An empty name skips setText, so the text view keeps its previous text.
        if(!TextUtils.isEmpty(leftMenuObj.getName()))
            holder.menu_tv.setText(leftMenuObj.getName());
        holder.menu_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null LinkType, or LinkType "1", opens the URL screen. Any other
                // LinkType uses ShowType: "1" opens ConsultationActivity, another non-empty value
                // goes through getPersonCard, and an empty one does nothing.
                if(!TextUtils.isEmpty(leftMenuObj.getLinkType())){
                    if("1".equals(leftMenuObj.getLinkType())){
                        bundle.putString("detailUrl",leftMenuObj.getUrl());
                        ActivityUtils.startActivity(mActivity,MenuDetailActivity.class,bundle,false);
                    }else{
                        if(!TextUtils.isEmpty(leftMenuObj.getShowType())){
                            if("1".equals(leftMenuObj.getShowType())){
                                bundle.putString("projectId",leftMenuObj.getContent());
                                ActivityUtils.startActivity(mActivity,ConsultationActivity.class, bundle, false);
                            }else{
                                getPersonCard(leftMenuObj.getContent());
                            }
                        }
                    }
                }else{
                    bundle.putString("detailUrl",leftMenuObj.getUrl());
                    ActivityUtils.startActivity(mActivity,MenuDetailActivity.class,bundle,false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, since its size is read here.
        return list.size();
    }

    /**
     * Posts the current user's id from Constants as creatorId; the id argument only reaches the
     * detail screen. A reply whose creatorId is "default" and which has extends prototypes opens
     * NoVcardActivity with its vipId. Any other creatorId puts id into the shared Bundle and opens
     * ConsultationDetailActivity. Offline, nothing happens.
     */
    private void getPersonCard(final String id) {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETPERSONCARD;
            Map<String, Object> map = new HashMap<>();
            map.put("creatorId", Constants.ConstantsValue.user_id);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<Vcard>(App.getContext()) {
                @Override
                public void onSuccess(Response response, Vcard listResult) {
                    LogHelper.i("xiaosu", "电子名片->获取成功");
                    if (listResult.getResult() != null) {
                        if("default".equals(listResult.getResult().getCreatorId())){
                            if(listResult.getResult().getExtendsPrototypes()!=null){
                                Bundle bundle = new Bundle();
                                bundle.putString("vipId",listResult.getResult().getExtendsPrototypes().getVipId());
                                ActivityUtils.startActivity(mActivity, NoVcardActivity.class,bundle, false);
                            }
                        }else{
                            MenuAdapter.this.bundle.putString("id", id);
                            ActivityUtils.startActivity(mActivity, ConsultationDetailActivity.class, MenuAdapter.this.bundle, false);
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Failures are only logged, and no screen is opened.
                    LogHelper.i("xiaosu", "电子名片->获取失败");
                }
            });
        }

    }

    /**
     * Holds one menu row's views; ButterKnife fills the annotated fields in the constructor from
     * the inflated item_menu layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.menu_tv)
        TextView menu_tv;
        @Bind(R.id.menu_ll)
        LinearLayout menu_ll;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
