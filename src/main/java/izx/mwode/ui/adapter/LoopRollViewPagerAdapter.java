/*
 * Supplies the pages of a looping RollPagerView banner from FindBannerData entries and routes taps
 * on them. setImgs swaps in the list and the activity used for image loading and navigation, and
 * getRealCount reports that list's size to the loop base class. Entries with module "5" get a card
 * layout with image, title and summary; every other entry gets a bare full-size image. A tap hands
 * the entry's LinkContent JSON to toBannerDetail, which picks a target screen from its LinkType
 * and, for type "2", from the first field of the semicolon-separated inner content; one case first
 * queries the person card service.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.squareup.okhttp.Response;

import izx.mwode.R;
import izx.mwode.bean.FindBanner;
import izx.mwode.bean.Vcard;
import izx.mwode.core.App;
import izx.mwode.http.OkHttpHelper;
import izx.mwode.http.SimpleCallback;
import izx.mwode.ui.activity.ConsultationActivity;
import izx.mwode.ui.activity.ConsultationDetailActivity;
import izx.mwode.ui.activity.GoodsListActivity;
import izx.mwode.ui.activity.GoodsListDetailActivity;
import izx.mwode.ui.activity.JxzsDetailActivity;
import izx.mwode.ui.activity.NoVcardActivity;
import izx.mwode.ui.activity.VcardActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.Constants;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.NetWorkUtil;
import izx.mwode.utils.glideutil.GlideImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoopRollViewPagerAdapter extends LoopPagerAdapter {
    private List<FindBanner.FindBannerData> list ;
    /**
     * One Bundle kept for the adapter's lifetime and reused by link type "1" and by the card
     * branch of getPersonCard, so keys put there by earlier taps are still present on later ones.
     */
    private Bundle bundle;
    /**
     * Null until setImgs runs; image loading and every navigation in this class go through it.
     */
    private Activity mActivity;

    public LoopRollViewPagerAdapter(RollPagerView viewPager) {
        super(viewPager);
        list = new ArrayList<>();
        bundle = new Bundle();
    }

    /**
     * Keeps the caller's list itself rather than copying it, then redraws the banner.
     */
    public void setImgs(Activity mActivity,List<FindBanner.FindBannerData> list) {
        this.list = list;
        this.mActivity = mActivity;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        View itemView;
        // The position is used directly as an index into list.
        final FindBanner.FindBannerData findBannerData = list.get(position);
        // Card pages pass only the link content on a tap, so title, image URL, app key and sku
        // reach toBannerDetail as empty strings.
        if("5".equals(findBannerData.getModule())){
            itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_loop_img, container, false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.item_loop_ivImage);
            TextView item_loop_ivTitle = (TextView)itemView.findViewById(R.id.item_loop_ivTitle);
            TextView item_loop_ivContent = (TextView)itemView.findViewById(R.id.item_loop_ivContent);

            if (!TextUtils.isEmpty(findBannerData.getPreviewImgUrl())) {
                GlideImage.setBannerImage(mActivity, findBannerData.getPreviewImgUrl(), imageView);
            }

            if (!TextUtils.isEmpty(findBannerData.getTitle())) {
                item_loop_ivTitle.setText(findBannerData.getTitle());
            }

            if (!TextUtils.isEmpty(findBannerData.getSummary())) {
                item_loop_ivContent.setText(findBannerData.getSummary());
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toBannerDetail(findBannerData.getLinkContent(),"", "", "", "");
                }
            });
        }else{
            // Non-card pages are a single image view built in code that fills the container and is
            // stretched with FIT_XY.
            ImageView imageView;
            imageView = new ImageView(container.getContext());
            itemView = imageView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setClickable(true);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toBannerDetail(findBannerData.getLinkContent(),findBannerData.getTitle(),findBannerData.getPreviewImgUrl(),findBannerData.getAppKey(),findBannerData.getSkuId());
                }
            });
            // With an empty URL no image is loaded and the page stays blank.
            if (!TextUtils.isEmpty(findBannerData.getPreviewImgUrl())) {
                GlideImage.setBannerImage(mActivity, findBannerData.getPreviewImgUrl(), imageView);
            }
        }
        return itemView;
    }

    /** 滚动视图点击跳转
     * @param LinkContent
     * @param title
     * @param bitmapUrl
     * @param appkey
     * @param Sku_id
     */
    private void toBannerDetail(String LinkContent,String title,String bitmapUrl,String appkey,String Sku_id) {
        try {
            // LinkContent must be a JSON object with LinkType and LinkContent strings; a parse
            // failure, a missing key or an inner value without a ";" part is caught and only
            // logged. E.g. {"LinkType":"2","LinkContent":"1;abc"} opens GoodsListActivity with
            // Category "abc".
            JSONObject jsonObject = new JSONObject(LinkContent);
            String StrLinkType = jsonObject.getString("LinkType");
            String StrLinkContent = jsonObject.getString("LinkContent");
            // Type "1" opens JxzsDetailActivity with the title as content, the image URL, and the
            // inner content as detailUrl.
            if("1".equals(StrLinkType)){
                bundle.putString("content", title);
                bundle.putString("bitmapUrl", bitmapUrl);
                bundle.putString("detailUrl", StrLinkContent);
                ActivityUtils.startActivity(mActivity, JxzsDetailActivity.class, bundle, false);
            }else if("2".equals(StrLinkType)){
                // The inner content splits on ";", e.g. "2;123" gives ["2","123"] and opens
                // GoodsListDetailActivity with goods_id "123"; the local Bundle shadows the field,
                // so these extras start fresh on each tap.
                String[] urlArr = new String(StrLinkContent).split(";");
                Bundle bundle = new Bundle();
                if ("1".equals(urlArr[0])) {
                    bundle.putString("title", title);
                    bundle.putString("Appkey", appkey);
                    bundle.putString("Category", urlArr[1]);
                    ActivityUtils.startActivity(mActivity, GoodsListActivity.class, bundle, false);
                } else if ("2".equals(urlArr[0])) {
                    bundle.putString("goods_id", urlArr[1]);
                    bundle.putString("goods_appkey", appkey);
                    ActivityUtils.startActivity(mActivity, GoodsListDetailActivity.class, bundle, false);
                } else if ("5".equals(urlArr[0])) {
                    bundle.putString("projectId", urlArr[1]);
                    bundle.putString("title", title);
                    ActivityUtils.startActivity(mActivity, ConsultationActivity.class, bundle, false);
                } else if ("6".equals(urlArr[0])) {
                    // First field "6" does not navigate directly: the second field becomes the id
                    // that getPersonCard passes on. First-field values other than 1, 2, 5, 6 and
                    // 7, and any LinkType other than "1" or "2", do nothing.
                    getPersonCard(urlArr[1]);
                } else if ("7".equals(urlArr[0])) {
                    bundle.putString("CreatorId",urlArr[1]);
                    ActivityUtils.startActivity(mActivity, VcardActivity.class, bundle, false);
                }
            }
        }catch (Exception e) {
            LogHelper.i("xiaosu", "有异常了");
        }
    }

    @Override
    protected int getRealCount() {
        return list.size();
    }
    /**
     * Posts the current user's id from Constants as creatorId; the id argument is used only for
     * the detail screen. A reply whose creatorId is "default" and which has extends prototypes
     * opens NoVcardActivity with its vipId; any other creatorId opens ConsultationDetailActivity
     * with id in the shared Bundle. Offline, nothing happens.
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
                            LoopRollViewPagerAdapter.this.bundle.putString("id", id);
                            ActivityUtils.startActivity(mActivity, ConsultationDetailActivity.class, LoopRollViewPagerAdapter.this.bundle, false);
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
}
