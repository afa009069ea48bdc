/*
 * Lists saved delivery addresses, each row showing contact name, phone, two address lines, an edit
 * icon and a radio button. The chosen row is kept as a position string under the preference key
 * "mSelectedItem", and onBindViewHolder reads it back to check one radio button. The edit icon
 * calls toId to open the address editor with the row's fields. A row tap stores its position, then
 * toItem saves the address to preferences and returns it to the calling activity before finishing
 * that activity.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.bean.DeliveryAddress;
import izx.mwode.core.App;
import izx.mwode.ui.activity.EditAddressInformationActivity;
import izx.mwode.ui.activity.FillInOrderActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.PerferenceUtil;

import java.util.List;

/**
 * 自定义的Adapter
 * 必须继承自RecyclerView.Adapter类,然后泛型是RecyclerView.ViewHolder的具体实现
 */
public class DeliveryAddressAdapter extends RecyclerView.Adapter<DeliveryAddressAdapter.GoodsDetailViewHolder> {

    private Activity mActivity;
    /**
     * Kept by reference, so changes the caller makes show up once it notifies the adapter.
     */
    private List<DeliveryAddress.DeliveryAddressData> list;
    /**
     * Written only in the row click listener; the checked state is read back from preferences, not
     * from this field.
     */
    private int mSelectedItem;
    public DeliveryAddressAdapter(Activity mActivity, List<DeliveryAddress.DeliveryAddressData> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    /**
     * 重写onCreateViewHolder方法返回一个自定义的ViewHolder
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public GoodsDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself while the parent's layout
        // params still apply to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_address, parent, false);
        GoodsDetailViewHolder vh = new GoodsDetailViewHolder(view);
        return vh;
    }

    /**
     * 绑定每个Item的数据
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final GoodsDetailViewHolder holder, final int position) {
        final DeliveryAddress.DeliveryAddressData itemGoodsDetail = list.get(position);
        holder.tv_delivery_address_name.setText(itemGoodsDetail.getContactName());
        holder.tv_delivery_address_phone.setText(itemGoodsDetail.getContactMobile());
        holder.tv_delivery_address_sheng.setText(itemGoodsDetail.getContactAddress());
        holder.tv_delivery_address_xiangxi.setText(itemGoodsDetail.getContactArea());
        /*
         * 根据缓存的选中位置设置地址的单选状态
         * */
        holder.rb_delivery.setClickable(false);
        // The radio button was made unclickable, so a row tap changes the choice and a tap on the
        // button does not. Both branches compare the stored string with this row's index: after
        // row 2 is tapped the preference holds "2", so only position 2 is checked, and with
        // nothing stored every row is unchecked. If the list order changes, the check stays on the
        // same index, not on the same address.
        if(!TextUtils.isEmpty(PerferenceUtil.getInstance(App.getContext()).getString("mSelectedItem",""))){
            if (String.valueOf(position).equals(PerferenceUtil.getInstance(App.getContext()).getString("mSelectedItem",""))) {
                holder.rb_delivery.setChecked(true);
            } else {
                holder.rb_delivery.setChecked(false);
            }
        }else {
            holder.rb_delivery.setChecked(false);
        }
        //编辑图标点击监听
        holder.tv_delivery_address_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ContactZip is passed only to the editor; toItem leaves it out.
                toId(itemGoodsDetail.getId(),itemGoodsDetail.getContactName(),itemGoodsDetail.getContactMobile(),itemGoodsDetail.getContactAddress(),itemGoodsDetail.getContactArea(),itemGoodsDetail.getContactZip());
            }
        });
        //列表布局点击监听
        holder.ll_onclik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the holder's current position, which can differ from
                // the captured bind-time position if items moved after binding; both values are
                // logged below.
                mSelectedItem = holder.getAdapterPosition();
                PerferenceUtil.getInstance(App.getContext()).putString("mSelectedItem", String.valueOf(mSelectedItem));
                LogHelper.i("position",""+position);
                LogHelper.i("mSelectedItem",""+mSelectedItem);
                /*
                * 点击跳转填写订单界面
                * */
                toItem(itemGoodsDetail.getId(),itemGoodsDetail.getContactName(),itemGoodsDetail.getContactMobile(),itemGoodsDetail.getContactAddress(),itemGoodsDetail.getContactArea());
            }
        });
    }
    /*
    * 跳转编辑地址界面
    * */
    private void toId(String item_id, String item_name,String item_phone,String item_sheng,String item_xiangxi,String item_youbian) {
        Bundle bundle=new Bundle();
        bundle.putString("id",item_id);
        bundle.putString("name",item_name);
        bundle.putString("phone",item_phone);
        bundle.putString("sheng",item_sheng);
        bundle.putString("xiangxi",item_xiangxi);
        bundle.putString("youbian",item_youbian);
        ActivityUtils.startActivity(mActivity, EditAddressInformationActivity.class,bundle,false);
    }
    /*
    * 缓存选中地址并返回填写订单界面
    * */
    private void toItem(String item_id, String item_name,String item_phone,String item_sheng,String item_xiangxi) {
        // Saved under item_* keys so the choice outlives this screen, and also put in the result
        // intent under the same keys for the activity that started this one.
        PerferenceUtil.getInstance(App.getContext()).putString("item_id", item_id);
        PerferenceUtil.getInstance(App.getContext()).putString("item_name", item_name);
        PerferenceUtil.getInstance(App.getContext()).putString("item_phone", item_phone);
        PerferenceUtil.getInstance(App.getContext()).putString("item_sheng", item_sheng);
        PerferenceUtil.getInstance(App.getContext()).putString("item_xiangxi", item_xiangxi);
        Intent intent = new Intent(mActivity, FillInOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item_id);
        bundle.putString("item_name", item_name);
        bundle.putString("item_phone", item_phone);
        bundle.putString("item_sheng", item_sheng);
        bundle.putString("item_xiangxi", item_xiangxi);
        intent.putExtras(bundle);
        // setResult must come before finish for the caller to receive the address; the host
        // activity closes here, so nothing else runs after a row tap.
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }
    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so an empty list shows no rows.
        return list.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class GoodsDetailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_delivery_address_name)
        TextView tv_delivery_address_name;
        @Bind(R.id.tv_delivery_address_phone)
        TextView tv_delivery_address_phone;
        @Bind(R.id.tv_delivery_address_sheng)
        TextView tv_delivery_address_sheng;
        @Bind(R.id.tv_delivery_address_xiangxi)
        TextView tv_delivery_address_xiangxi;
        @Bind(R.id.tv_delivery_address_bianji)
        ImageView tv_delivery_address_bianji;
        @Bind(R.id.ll_onclik)
        LinearLayout ll_onclik;
        @Bind(R.id.rb_delivery)
        RadioButton rb_delivery;
        public GoodsDetailViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }

    }

}
