/*
 * Binds one article row of the dream search results: a verified badge, the cover logo, title,
 * formatted publish time, and the author's label, nickname and avatar. Tapping the row checks
 * login through the stored token. A logged-in tap fetches the current user's electronic card from
 * the server. Based on the reply and the article's VIP level, it then opens either the screen for
 * users without a card or the article detail. The one-argument constructor inflates
 * item_travels_list and finds the views before getView is used.
 */
package izx.mwode.view.drem;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.FindKnowInfo;
import izx.mwode.bean.Vcard;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.activity.ConsultationDetailActivity;
import izx.mwode.ui.activity.LoginActivity;
import izx.mwode.ui.activity.NoVcardActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.TimeUtil;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.HashMap;
import java.util.Map;

/**
 * 完美梦想页 搜索 文章
 */
public class DreamSearchArticleView extends LinearLayout {
    private Context context;

    /**
     * Only this constructor inflates the layout; the XML constructors skip init and leave every
     * child field null.
     */
    public DreamSearchArticleView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DreamSearchArticleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DreamSearchArticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ImageView item_travels_list_head;
    private ImageView item_travels_list_imurl;
    private RelativeLayout item_travels_list_key;
    private TextView item_travels_list_youji;
    private LinearLayout item_travels_list_ll;
    private TextView item_travels_list_name;
    private TextView item_travels_list_title;
    private TextView item_travels_list_time;

    private void init() {
        inflate(getContext(), R.layout.item_travels_list, this);
        item_travels_list_head = (ImageView) this.findViewById(R.id.item_travels_list_head);
        item_travels_list_imurl = (ImageView) this.findViewById(R.id.item_travels_list_imurl);
        item_travels_list_key = (RelativeLayout) this.findViewById(R.id.item_travels_list_key);
        item_travels_list_youji = (TextView) this.findViewById(R.id.item_travels_list_youji);
        item_travels_list_name = (TextView) this.findViewById(R.id.item_travels_list_name);
        item_travels_list_title = (TextView) this.findViewById(R.id.item_travels_list_title);
        item_travels_list_time = (TextView) this.findViewById(R.id.item_travels_list_time);
        item_travels_list_ll = (LinearLayout) this.findViewById(R.id.item_travels_list_ll);
    }

    public void getView(final Activity mActivity, final FindKnowInfo.FindKnowData createTravels) {
        //认证
        if ("true".equals(createTravels.getIsVerify())) {
            // The badge shows only for the exact string "true"; null, "True" or anything else
            // hides it.
            item_travels_list_key.setVisibility(View.VISIBLE);
        } else {
            item_travels_list_key.setVisibility(View.GONE);
        }

        //logo
        if (!TextUtils.isEmpty(createTravels.getLogoUrl())) {
            // With no logo URL the image view is left as it was, so a reused row can still show an
            // older cover.
            GlideImage.setImage(mActivity, createTravels.getLogoUrl(), item_travels_list_imurl);
        }

        //文字
        if (!TextUtils.isEmpty(createTravels.getTitle())) {
            item_travels_list_title.setText(createTravels.getTitle());
        }
        if (!TextUtils.isEmpty(createTravels.getPubTime())) {
            // Every ".0" is removed before parsing, so "1500000000000.0" becomes the long
            // 1500000000000 handed to TimeUtil.getDateToString. Text that is still not a whole
            // number after this makes Long.parseLong throw NumberFormatException.
            item_travels_list_time.setText(TimeUtil
                    .getDateToString(Long.parseLong(createTravels.getPubTime().replace(".0", ""))));
        }

        //userinfo
        if (createTravels.getUserInfo() !=null){
            // With no user info, none of the label, name or avatar views is changed.
            if (!TextUtils.isEmpty(createTravels.getUserInfo().getLable())) {
                item_travels_list_youji.setText(createTravels.getUserInfo().getLable());
                item_travels_list_youji.setVisibility(View.VISIBLE);
            } else {
                item_travels_list_youji.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(createTravels.getUserInfo().getNickName())) {
                item_travels_list_name.setText(createTravels.getUserInfo().getNickName());
                item_travels_list_name.setVisibility(View.VISIBLE);
            } else {
                item_travels_list_name.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(createTravels.getUserInfo().getAvatar())) {
                GlideImage.setImageCrop(mActivity,createTravels.getUserInfo().getAvatar(),item_travels_list_head);
            } else {
                // An empty avatar falls back to the local no_img_small image, so a reused row does
                // not keep another author's face.
                item_travels_list_head.setImageResource(R.mipmap.no_img_small);
            }
        }

        item_travels_list_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty token key counts as logged in; otherwise the login screen opens and
                // no request is made.
                if (!TextUtils.isEmpty(Constants.ConstantsValue.tokenkey)) {
                    getPersonCard(mActivity,createTravels);
                } else {
                    ActivityUtils.startActivity(mActivity, LoginActivity.class, null, false);
                }
            }
        });
    }

    /**
     * 获取电子名片
     */
    private void getPersonCard(final Activity mActivity,final FindKnowInfo.FindKnowData findKnowData) {
        // Without a network connection nothing happens: no request, no message and no screen.
        if (NetWorkUtil.isNetWorkConnected(App.getContext())) {
            String url = Constants.API.GETPERSONCARD;
            Map<String, Object> params = new HashMap<String, Object>();
            // The request asks for the card of the logged-in user, taken from
            // Constants.ConstantsValue.user_id, not for the article's author.
            params.put("creatorId", Constants.ConstantsValue.user_id);
            OkHttpHelper.getInstance().post(url, params, new SimpleCallback<Vcard>(App.getContext()) {
                @Override
                public void onSuccess(Response response, Vcard listResult) {
                    LogHelper.i("jdoe", "电子名片->获取成功");
                    // A reply with no result opens nothing.
                    if (listResult.getResult() != null) {
                        // The no-card branch needs three things: the returned creator id is the
                        // literal "default", the article's VIP level is non-empty, and that level
                        // parses above zero. Creator id "default" with VIP level "2" goes here,
                        // while "0", an empty level or a real creator id falls to the detail
                        // screen. A VIP level that is not an integer makes Integer.parseInt throw
                        // inside the callback.
                        if ("default".equals(listResult.getResult().getCreatorId()) && !TextUtils.isEmpty(findKnowData.getVipLevel())
                                && Integer.parseInt(findKnowData.getVipLevel()) > 0) {
                            //没有电子名片
                            if (listResult.getResult().getExtendsPrototypes() != null) {
                                // If the extended properties are missing in this branch, no screen
                                // opens.
                                Bundle data = new Bundle();
                                data.putString("vipId", listResult.getResult().getExtendsPrototypes().getVipId());
                                ActivityUtils.startActivity(mActivity, NoVcardActivity.class, data, false);
                            }
                        } else {
                            //有电子名片,跳转详情
                            Bundle data = new Bundle();
                            // The detail screen gets the article id and its raw IsVerify string.
                            data.putString("id", findKnowData.getId());
                            data.putString("IsVerify", findKnowData.getIsVerify());
                            ActivityUtils.startActivity(mActivity, ConsultationDetailActivity.class, data, false);
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    // A failed request is only logged; the user sees no change.
                    LogHelper.i("jdoe", "电子名片->获取失败");
                }
            });
        }
    }
}
