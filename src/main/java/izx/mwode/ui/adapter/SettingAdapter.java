/*
 * Shows a list of settings entries fetched from the server and turns a tap on an entry into either
 * a direct screen launch or a further server request whose reply picks the screen. loadFirst
 * starts the fetch, and its callback fills the list and refreshes the view. onBindViewHolder then
 * sets each row's label and attaches a click listener that branches on the entry's type string.
 * The four request methods share one shape: they do nothing when offline, post a map of tokens or
 * ids, act only in onSuccess, and just log in onError.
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
import izx.mwode.bean.LoginRegResult;
import izx.mwode.bean.Setting;
import izx.mwode.bean.Vcard;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.activity.ContactUsActivity;
import izx.mwode.ui.activity.EditGoodMorningOneActivity;
import izx.mwode.ui.activity.EditVcardActivity;
import izx.mwode.ui.activity.MarketingActivity;
import izx.mwode.ui.activity.NoVcardActivity;
import izx.mwode.ui.activity.TravelsListActivity;
import izx.mwode.ui.activity.UserDetailActivity;
import izx.mwode.ui.activity.VcardActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.ShowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {
    /**
     * loadFirst sets this to 0, and a value of 0 makes the fetch callback clear the list before
     * adding, so a reload replaces rows instead of appending them.
     */
    private int page;
    private Activity mActivity;
    /**
     * Rows shown by the adapter; it starts empty, so getItemCount returns 0 until a fetch
     * succeeds.
     */
    private List<FindInit.SettingItemObj> list;

    public SettingAdapter(Activity activity) {
        mActivity = activity;
        list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_linear_view, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The entry is captured as final so the click listener below acts on the entry this row
        // was bound to.
        final FindInit.SettingItemObj settingItemObj = list.get(position);
        // Only non-empty text is written to the label; an empty or null text leaves the view's
        // current content as it is.
        if (!TextUtils.isEmpty(settingItemObj.getText())) {
            holder.zview_name.setText(settingItemObj.getText());
        }
        holder.zview_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Putting the literal first in equals keeps a null type from throwing, so such an
                // entry falls through to the final else.
                if ("ge_ren_xin_xi".equals(settingItemObj.getType())) {
                    //个人信息
                    ActivityUtils.startActivity(mActivity, UserDetailActivity.class, null, false);
                } else if ("dian_zi_ming_pian".equals(settingItemObj.getType())) {
                    //电子名片
                    getPersonCard();
                } else if ("bian_ji_ming_pian".equals(settingItemObj.getType())) {
                    //编辑名片
                    getUserMemberStatus(Constants.ConstantsValue.tokenkey);
                } else if ("wo_de_you_ji".equals(settingItemObj.getType())) {
                    //游历列表
                    Bundle bundle = new Bundle();
                    // Passes the current user id as creatorId, plus an "iswd" marker, to the
                    // travels list screen.
                    bundle.putString("creatorId", Constants.ConstantsValue.user_id);
                    bundle.putString("iswd", "iswd");
                    ActivityUtils.startActivity(mActivity, TravelsListActivity.class, bundle, false);
                }else if ("lian_xi_ke_fu".equals(settingItemObj.getType())) {
                    //联系客服
                    ActivityUtils.startActivity(mActivity, ContactUsActivity.class,null, false);
                } else if ("zao_an_zheng_neng_liang".equals(settingItemObj.getType())) {
                    //早安正能量
                    ActivityUtils.startActivity(mActivity, EditGoodMorningOneActivity.class,null, false);
                } else {
                    // Any type not matched above, including null, goes through the channel user
                    // type request, whose reply decides the mode of the marketing screen.
                    getChannelUserType();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Must be called for rows to appear at all; it resets page to 0 so the next successful fetch
     * replaces the current rows.
     */
    public void loadFirst() {
        page = 0;
        getSettingItem();
    }

    private void getSettingItem() {
        // When offline, no request is made and the list stays as it is, with no message shown.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETSETTINGITEM;
            Map<String, Object> map = new HashMap<>();
            map.put("appKey", App.AppKey);
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<Setting>(App.getContext()) {
                @Override
                public void onSuccess(Response response, Setting listResult) {
                    LogHelper.i("devlog", "设置列表->获取成功");
                    // A null or empty result leaves the list and the view unchanged, so an empty
                    // reply never wipes existing rows.
                    if (listResult.getResult() != null) {
                        if (listResult.getResult().size() > 0) {
                            if (page == 0) {
                                list.clear();
                            }
                            list.addAll(listResult.getResult());
                            // A full refresh, because the whole list may just have been replaced.
                            notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("devlog", "设置列表->获取失败");
                }
            });
        }
    }

    //判断是否开通电子名片
    private void getUserMemberStatus(final String tokenKey) {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETUSERMEMBERSTATUS;
            Map<String, Object> map = new HashMap<>();
            map.put("tokenKey", tokenKey);
            map.put("appKey", App.AppKey);
            // The reply is taken as a raw string and parsed here instead of being mapped to a
            // bean.
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<String>(App.getContext()) {
                @Override
                public void onSuccess(Response response, String listResult) {
                    LogHelper.i("devlog", "是否开通电子名片->获取成功" + listResult);
                    try {
                        // If the body isn't JSON or has no "result" key, the exception is caught
                        // and nothing opens and no toast shows.
                        JSONObject obj = new JSONObject(listResult);
                        String str = obj.getString("result");
                        // Only a result of exactly "1" opens the card editor; any other value,
                        // such as "0", shows the toast instead.
                        if ("1".equals(str)) {
                            ActivityUtils.startActivity(mActivity, EditVcardActivity.class, null, false);
                        } else {
                            ShowToast.Short("亲，还没开通电子名片哦~");
                        }
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("devlog", "是否开通电子名片->获取失败");
                }
            });
        }
    }

    //获取名片
    private void getPersonCard() {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETPERSONCARD;
            Map<String, Object> map = new HashMap<>();
            // Only the user id is sent; this request carries no token or app key.
            map.put("creatorId", Constants.ConstantsValue.user_id);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<Vcard>(App.getContext()) {
                @Override
                public void onSuccess(Response response, Vcard listResult) {
                    LogHelper.i("devlog", "电子名片->获取成功");
                    // A null result leaves the user on the current screen.
                    if (listResult.getResult() != null) {
                        // A creatorId of "default" opens NoVcardActivity with the vipId taken from
                        // the reply's extendsPrototypes; if that part is missing, nothing opens.
                        if ("default".equals(listResult.getResult().getCreatorId())) {
                            if (listResult.getResult().getExtendsPrototypes() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("vipId", listResult.getResult().getExtendsPrototypes().getVipId());
                                ActivityUtils.startActivity(mActivity, NoVcardActivity.class, bundle, false);
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            // The key here is "CreatorId" with a capital C, unlike the "creatorId"
                            // key used for the travels list.
                            bundle.putString("CreatorId", Constants.ConstantsValue.user_id);
                            ActivityUtils.startActivity(mActivity, VcardActivity.class, bundle, false);
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("devlog", "电子名片->获取失败");
                }
            });
        }
    }

    //获取渠道用户类型
    private void getChannelUserType() {
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETCHANNEUSERTYPE;
            Map<String, Object> map = new HashMap<>();
            map.put("tokenKey", Constants.ConstantsValue.tokenkey);
            OkHttpHelper.getInstance().post(url, map, new SimpleCallback<LoginRegResult>(App.getContext()) {
                @Override
                public void onSuccess(Response response, LoginRegResult listResult) {
                    LogHelper.i("devlog", "渠道类型->获取成功");
                    // An empty or null result opens nothing.
                    if (!TextUtils.isEmpty(listResult.getResult())) {
                        Bundle bundle = new Bundle();
                        //渠道用户身份（saler销售方，buy购买方）
                        if ("saler".equals(listResult.getResult())) {
                            // Only the exact value "saler" gives saler mode; any other non-empty
                            // value, for example "vip", is sent as "buy".
                            bundle.putString("markType", "saler");
                        } else {
                            bundle.putString("markType", "buy");
                        }
                        ActivityUtils.startActivity(mActivity, MarketingActivity.class, bundle, false);
                    }

                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    LogHelper.i("devlog", "渠道类型->获取失败");
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.zview_name)
        TextView zview_name;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.zview_ll)
        LinearLayout zview_ll;

        public ViewHolder(View contentView) {
            super(contentView);
            // Binding in the constructor means every holder has its views set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, contentView);
        }
    }
}
