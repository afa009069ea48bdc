/*
 * Shows channel invitation entries in one of two modes, chosen by the GenerateRecord string. In
 * record mode ("生成记录") a row shows level, invite code and used status, and an unused code gets a
 * "发邀请" action. In any other mode a row shows title and description with a "生成" action. Both
 * actions call the OnRecyclerViewItemClickListener, which must be registered through
 * setOnItemOnLongClickListener before any action is tapped.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.bean.InviteChanneList;

import java.util.List;

/**
 *   渠道等级的生成
 * */
public class ChannelLevelSelectAdapter extends RecyclerView.Adapter<ChannelLevelSelectAdapter.ViewHolder> {
    private List<InviteChanneList.InviteChanneListResult> list;
    /**
     * Compared by exact string equality, so null or any other text selects generate mode.
     */
    private String GenerateRecord;

    private Activity mActivity;

    public ChannelLevelSelectAdapter(Activity activity, List<InviteChanneList.InviteChanneListResult> list,
                                     String GenerateRecord){
        mActivity=activity;
        this.list=list;
        this.GenerateRecord=GenerateRecord;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the coupon list item layout, whose ids match the four ViewHolder fields.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list,parent,false);
        ViewHolder vh=new ViewHolder(view);
        return vh;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final  InviteChanneList.InviteChanneListResult availableCouponListResult= list.get(position);
        // In record mode the level gets a trailing colon, so level "A" shows "A:". An empty level
        // hides that view and the code stands alone.
        if("生成记录".equals(GenerateRecord)){
            if(!TextUtils.isEmpty(availableCouponListResult.getChannelLevel())){
                holder.channel_management_level.setText(availableCouponListResult.getChannelLevel()+":");
                holder.channel_management_level.setVisibility(View.VISIBLE);
            }else{
                holder.channel_management_level.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(availableCouponListResult.getChannelInviteCode())){
                holder.channel_management_position.setText(availableCouponListResult.getChannelInviteCode());
            }else{
                // Cleared explicitly so a recycled row does not keep the previous row's code.
                holder.channel_management_position.setText("");
            }
            // Only usedStatus "0" counts as unused. Any other value, including null, shows "已使用"
            // and hides the action.
            if("0".equals(availableCouponListResult.getUsedStatus())){
                holder.channel_management_name.setText("未使用");
                holder.channel_management_tv_position.setVisibility(View.VISIBLE);
                holder.channel_management_tv_position.setText("发邀请");
                holder.channel_management_tv_position.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In record mode the listener receives the invite code itself, together
                        // with the user type.
                        mOnItemOnClickListener.onItemOnLongClick(availableCouponListResult.getChannelInviteCode(),
                                availableCouponListResult.getChannelUserType());
                    }
                });
            }else{
                holder.channel_management_name.setText("已使用");
                holder.channel_management_tv_position.setVisibility(View.GONE);
            }
        }else{
            // The level view is always hidden in generate mode.
            holder.channel_management_level.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(availableCouponListResult.getTitle())){
                holder.channel_management_position.setText(availableCouponListResult.getTitle());
            }
            if(!TextUtils.isEmpty(availableCouponListResult.getDescription())){
                holder.channel_management_name.setText(availableCouponListResult.getDescription());
            }
            //设置邀请码的规则
            holder.channel_management_tv_position.setText("生成");
            holder.channel_management_tv_position.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In generate mode the listener receives the invite key instead of a code. The
                    // same callback serves both modes, and only its first argument differs.
                    mOnItemOnClickListener.onItemOnLongClick(availableCouponListResult.getChannelInviteKey(),
                            availableCouponListResult.getChannelUserType());
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null; its size is the row count.
        return list.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.channel_management_name)
        TextView channel_management_name;
        @Bind(R.id.channel_management_level)
        TextView channel_management_level;
        @Bind(R.id.channel_management_position)
        TextView channel_management_position;
        @Bind(R.id.channel_management_tv_position)
        TextView channel_management_tv_position;
        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemOnLongClick(String inviteKey,String channelUserType);
    }

    /**
     * Stays null until setOnItemOnLongClickListener is called.
     */
    private OnRecyclerViewItemClickListener mOnItemOnClickListener = null;

    public void setOnItemOnLongClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemOnClickListener = listener;
    }

}
