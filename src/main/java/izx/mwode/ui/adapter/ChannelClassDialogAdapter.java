/*
 * Lists channel classes as single-choice rows, with the selected index kept in clickPosition.
 * Tapping a row stores that row's position and redraws all rows, so only that row shows a checked
 * radio and a visible icon. It then reports the row's class code to the ChannelClassInterface.
 * That listener must be set before rows are bound, since binding the selected row also calls it.
 */
package izx.mwode.ui.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import izx.mwode.R;
import izx.mwode.bean.ChannelClass;

import java.util.List;

public class ChannelClassDialogAdapter extends RecyclerView.Adapter<ChannelClassDialogAdapter.GoodsDetailViewHolder> {
    private Activity mActivity;
    private List<ChannelClass.ChannelClassResult> result;
    /**
     * Starts at 0, so the first row is selected by default on first display.
     */
    private int clickPosition = 0;
    private ChannelClassInterface channelClassInterface;
    /**
     * 设置监听
     * @param channelClassInterface
     */
    public void setChannelClassListener(ChannelClassInterface channelClassInterface){
        this.channelClassInterface = channelClassInterface;
    }

    public ChannelClassDialogAdapter(List<ChannelClass.ChannelClassResult> result,
                                     Activity activity){
        this.result=result;
        this.mActivity=activity;
    }

    @Override
    public GoodsDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_class_dialog, parent,false);
        GoodsDetailViewHolder vh = new GoodsDetailViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(GoodsDetailViewHolder holder, int position) {
        final ChannelClass.ChannelClassResult channelClassResult = result.get(position);
        holder.item_channel_class_dialog_rbo.setText(channelClassResult.getChannelClassName());
        holder.item_channel_class_dialog_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg=Message.obtain();
                // The tag holds the position this holder was last bound to; it is written at the
                // end of onBindViewHolder. Reading it here keeps the value right when the holder
                // is reused for another row.
                clickPosition=(Integer)view.getTag();
                msg.arg1=clickPosition;
                handler.sendMessage(msg);
                notifyDataSetChanged();
                channelClassInterface.setText(channelClassResult.getChannelClass());
            }
        });
        if(position==clickPosition){
            holder.item_channel_class_dialog_rbo.setChecked(true);
            holder.item_channel_class_dialog_iv.setVisibility(View.VISIBLE);
            // This runs on every bind of the selected row. The listener therefore hears the
            // selected code on first display and after each redraw, not only on taps.
            channelClassInterface.setText(channelClassResult.getChannelClass());//设置默认值
        }else{
            holder.item_channel_class_dialog_rbo.setChecked(false);
            holder.item_channel_class_dialog_iv.setVisibility(View.GONE);
        }
        // Set at the end of each bind, so this holder's click handler reads the position of the
        // row it currently shows.
        holder.item_channel_class_dialog_rl.setTag(position);
    }
    Handler handler=new Handler();
    /**
     *  释放handler
     * */
    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
    }
    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null; its size is the row count.
        return result.size();
    }
    public static class GoodsDetailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_channel_class_dialog_rbo)
        RadioButton item_channel_class_dialog_rbo;
        @Bind(R.id.item_channel_class_dialog_iv)
        ImageView item_channel_class_dialog_iv;
        @Bind(R.id.item_channel_class_dialog_rl)
        RelativeLayout item_channel_class_dialog_rl;
        public GoodsDetailViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
    public interface ChannelClassInterface{
        void setText(String classCode);
    }
}
