/*
 * Renders one rich-text block of a detail page in a layout holding three sections: link, audio,
 * and an image/video list with title and description. getView picks the section from the block's
 * type, hides the other two and fills texts only when they are non-empty. A link tap opens
 * MenuDetailActivity with the block URL. An audio tap pauses the shared Player and passes it the
 * audio URL and this view's seek bar. A broadcast receiver stops the playing animation, and
 * SeekBarChangeEvent turns seek bar positions into media positions, seeking when the drag ends.
 */
package izx.mwode.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import izx.mwode.R;
import izx.mwode.bean.FindKnow;
import izx.mwode.ui.activity.MenuDetailActivity;
import izx.mwode.ui.adapter.ImagerArrAdapter;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.LogHelper;
import izx.mwode.utils.Player;
import izx.mwode.utils.Utility;

/**
 * 顾问详情view
 */

public class DetailView extends LinearLayout {
    /**
     * Intent action that mBroadcastReceiver treats as the signal to stop the playing animation.
     */
    private String ACTION_NAME ="action_name";
    private Context context;
    private LinearLayout item_consultation_detail1_link;
    private TextView item_consultation_detail1_link_title;
    private TextView item_consultation_detail1_link_Description;
    private LinearLayout item_consultation_detail1_audio;
    private TextView item_consultation_detail1_audio_title;
    private ImageView item_consultation_detail1_audio_playing;
    private TextView item_consultation_detail1_audio_AudioTime;
    private TextView item_consultation_detail1_audio_Description;
    /**
     * Handed to the Player on each audio tap and given a fresh SeekBarChangeEvent at the same
     * time.
     */
    private MySeekBar item_consultation_detail1_audio_SeekBar;
    /**
     * Taken from the playing icon's background in init, so that background must be an
     * AnimationDrawable or the cast fails.
     */
    private AnimationDrawable anim;
    private LinearLayout item_consultation_detail1_lv_imgarr;
    private ListView item_consultation_detail1_lv;
    private TextView item_consultation_detail1_title;
    private TextView item_consultation_detail1_description;
    private ImagerArrAdapter imagerArrAdapter;
    /**
     * Stays null until the first audio tap reaches setUrl; SeekBarChangeEvent checks it before
     * touching the media player.
     */
    private Player player;


    public DetailView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public DetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init();
    }
    /**
     * 创建view
     */
    private void init() {
        // Inflating with this as parent attaches the layout's children, so the findViewById calls
        // below search them.
        View.inflate(getContext(), R.layout.item_consultation_detail1, this);
        item_consultation_detail1_link= (LinearLayout) findViewById(R.id.item_consultation_detail1_link);
        item_consultation_detail1_link_title= (TextView) findViewById(R.id.item_consultation_detail1_link_title);
        item_consultation_detail1_link_Description= (TextView) findViewById(R.id.item_consultation_detail1_link_Description);
        item_consultation_detail1_audio= (LinearLayout) findViewById(R.id.item_consultation_detail1_audio);
        item_consultation_detail1_audio_title= (TextView) findViewById(R.id.item_consultation_detail1_audio_title);
        item_consultation_detail1_audio_playing= (ImageView) findViewById(R.id.item_consultation_detail1_audio_playing);
        item_consultation_detail1_audio_AudioTime= (TextView) findViewById(R.id.item_consultation_detail1_audio_AudioTime);
        item_consultation_detail1_audio_Description= (TextView) findViewById(R.id.item_consultation_detail1_audio_Description);
        item_consultation_detail1_audio_SeekBar= (MySeekBar) findViewById(R.id.item_consultation_detail1_audio_SeekBar);
        // Requires the layout to give the playing ImageView an AnimationDrawable background; any
        // other drawable throws ClassCastException here.
        anim= (AnimationDrawable) item_consultation_detail1_audio_playing.getBackground();
        item_consultation_detail1_lv_imgarr= (LinearLayout) findViewById(R.id.item_consultation_detail1_lv_imgarr);
        item_consultation_detail1_lv= (ListView) findViewById(R.id.item_consultation_detail1_lv);
        item_consultation_detail1_title= (TextView) findViewById(R.id.item_consultation_detail1_title);
        item_consultation_detail1_description= (TextView) findViewById(R.id.item_consultation_detail1_description);
    }

    /**
     *
     * @param results
     *  type:link audio (video||image)
     */
    public void getView(final FindKnow.RichTextBlockArrResult results, final Activity mActivity) {
        // A null or empty type skips all three named branches and falls to the final else, which
        // renders like an image block.
        if(!TextUtils.isEmpty(results.getType())){
                if("link".equals(results.getType())){
                    item_consultation_detail1_link.setVisibility(View.VISIBLE);
                    item_consultation_detail1_audio.setVisibility(View.GONE);
                    item_consultation_detail1_lv_imgarr.setVisibility(GONE);
                    // When the title is empty, the TextView keeps whatever it showed from an
                    // earlier call.
                    if(!TextUtils.isEmpty(results.getTitle())){
                        item_consultation_detail1_link_title.setText(results.getTitle());
                    }
                    if(!TextUtils.isEmpty(results.getDescription())){
                        item_consultation_detail1_link_Description.setText(results.getDescription());
                    }
                    // The listener captures this call's results and activity; a later getView
                    // replaces it.
                    item_consultation_detail1_link.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Bundle bundle =new Bundle();
                            bundle.putString("detailUrl",results.getUrl());
                            // The block URL travels under the "detailUrl" key, so the receiving
                            // activity must read that key.
                            ActivityUtils.startActivity(mActivity, MenuDetailActivity.class,bundle,false);
                        }
                    });
                }else if("audio".equals(results.getType())){
                    item_consultation_detail1_link.setVisibility(View.GONE);
                    item_consultation_detail1_audio.setVisibility(View.VISIBLE);
                    item_consultation_detail1_lv_imgarr.setVisibility(GONE);
                    if(!TextUtils.isEmpty(results.getTitle())){
                        item_consultation_detail1_audio_title.setText(results.getTitle());
                    }
                    if(!TextUtils.isEmpty(results.getAudioTime())){
                        item_consultation_detail1_audio_AudioTime.setText(results.getAudioTime());
                    }
                    if(!TextUtils.isEmpty(results.getDescription())){
                        item_consultation_detail1_audio_Description.setText(results.getDescription());
                    }

                    // Without an audio URL no listener is set here, so a listener from an earlier
                    // call stays attached.
                    if(!TextUtils.isEmpty(results.getAudioUrl())){
                        item_consultation_detail1_audio.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               // Pauses the shared Player before setUrl passes it the new URL and
                               // seek bar.
                               Player.getInstance().pause();
                                setUrl(results.getAudioUrl());

                            }
                        });
                    }


                }
                else if("image".equals(results.getType())||"video".equals(results.getType())){
                    item_consultation_detail1_link.setVisibility(View.GONE);
                    item_consultation_detail1_audio.setVisibility(View.GONE);
                    item_consultation_detail1_lv_imgarr.setVisibility(VISIBLE);
                    if(!TextUtils.isEmpty(results.getTitle())){
                        item_consultation_detail1_title.setText(results.getTitle());
                        item_consultation_detail1_title.setVisibility(VISIBLE);
                        // Alignment is applied only when the text is shown; setGravity leaves it
                        // unchanged for an empty position.
                        setGravity(results.getContentPosition(),item_consultation_detail1_title);
                    }else {
                        item_consultation_detail1_title.setVisibility(GONE);
                    }
                    if(!TextUtils.isEmpty(results.getDescription())){
                        item_consultation_detail1_description.setText(results.getDescription());
                        item_consultation_detail1_description.setVisibility(VISIBLE);
                        setGravity(results.getContentPosition(),item_consultation_detail1_description);
                    }else {

                        item_consultation_detail1_description.setVisibility(GONE);
                    }
                    // A null or empty image array hides the list instead of building an adapter.
                    if(results.getImageArray()!=null&&results.getImageArray().size()>0){
                        item_consultation_detail1_lv.setVisibility(VISIBLE);
                        imagerArrAdapter= new ImagerArrAdapter(results.getImageArray(),  mActivity,results.getType());
                        item_consultation_detail1_lv.setAdapter(imagerArrAdapter);
                        // Runs after setAdapter so it works with the newly set adapter.
                        Utility.setListViewHeightBasedOnChildren(item_consultation_detail1_lv);
                    }else {
                        item_consultation_detail1_lv.setVisibility(GONE);
                    }
                }
        }else {
            // The untyped fallback shows the same section as image/video, and the adapter receives
            // the null or empty type as is.
            item_consultation_detail1_link.setVisibility(View.GONE);
            item_consultation_detail1_audio.setVisibility(View.GONE);
            item_consultation_detail1_lv_imgarr.setVisibility(VISIBLE);
            if(!TextUtils.isEmpty(results.getTitle())){
                item_consultation_detail1_title.setText(results.getTitle());
                item_consultation_detail1_title.setVisibility(VISIBLE);
                setGravity(results.getContentPosition(),item_consultation_detail1_title);
            }else {
                item_consultation_detail1_title.setVisibility(GONE);
            }
            if(!TextUtils.isEmpty(results.getDescription())){
                item_consultation_detail1_description.setText(results.getDescription());
                item_consultation_detail1_description.setVisibility(VISIBLE);
                setGravity(results.getContentPosition(),item_consultation_detail1_description);
            }else {
                item_consultation_detail1_description.setVisibility(GONE);
            }
            if(results.getImageArray()!=null&&results.getImageArray().size()>0){
                item_consultation_detail1_lv.setVisibility(VISIBLE);
                imagerArrAdapter= new ImagerArrAdapter(results.getImageArray(),  mActivity,results.getType());
                item_consultation_detail1_lv.setAdapter(imagerArrAdapter);
                Utility.setListViewHeightBasedOnChildren(item_consultation_detail1_lv);
            }else {
                item_consultation_detail1_lv.setVisibility(GONE);
            }
        }

    }
    /**
     * Public so the owner can register it. It unregisters itself after any delivery, matching or
     * not, so each registration handles one broadcast. getAction must be non-null, because equals
     * is called on it.
     */
    public  BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals(ACTION_NAME)){
                animStop();
                LogHelper.i("广播",String.valueOf(this));
            }
            context.unregisterReceiver(this);
        }
    };
    public void animStop(){
        // The frame animation is stopped first, then the icon image is set back to the playing
        // resource.
        anim.stop();
        item_consultation_detail1_audio_playing.setImageResource(R.mipmap.playing);
    }
    private void setUrl(String url) {
        LogHelper.i("url",url);
        // Each tap installs a new listener, replacing the one from the previous tap.
        item_consultation_detail1_audio_SeekBar.setOnSeekBarChangeListener(new SeekBarChangeEvent());
        // Assigning the field lets SeekBarChangeEvent reach the media player from now on.
        player = Player.getInstance();
        Player.getInstance().callIsComing(context,url,item_consultation_detail1_audio_SeekBar);
    }

    /**
     * "left" and "center" map directly, and any other non-empty value gives RIGHT; for example
     * "top" right-aligns the text. Null or empty leaves the gravity unchanged.
     */
    private void setGravity(String contentPosition,TextView view) {
        if(!TextUtils.isEmpty(contentPosition)){
            if("left".equals(contentPosition)){
                view.setGravity(Gravity.LEFT);
            }else if("center".equals(contentPosition)){
                view.setGravity(Gravity.CENTER);
            }else {
                view.setGravity(Gravity.RIGHT);
            }
        }
    }
    /**
     * Inner (non-static) so it can read the enclosing view's player field.
     */
    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        /**
         * Holds the last computed position in media units between onProgressChanged and
         * onStopTrackingTouch.
         */
        int progress;
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            if (player != null) {
                // Multiplies before dividing so integer division does not truncate to zero; for
                // example, a duration of 200000, i = 25 and max = 100 give 5000000 / 100 = 50000.
                progress = player.mediaPlayer.getDuration() * i / seekBar.getMax();
                LogHelper.i("当前进度值",""+i);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (player != null) {
                // Seeks only when the drag ends, using the position stored by the last
                // onProgressChanged.
                player.mediaPlayer.seekTo(progress);
            }
        }
    }
}
