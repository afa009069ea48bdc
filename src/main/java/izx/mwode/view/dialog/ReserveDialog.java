/*
 * Shows a tip image with a cancel button and an action button, and passes each tap to a listener
 * that the caller supplies. onCreate inflates the layout, looks up the views and attaches click
 * handlers that switch on the view id. setImgText chooses the image, its scale type and the action
 * text from a status string. It needs the views found first, so it must run after onCreate. The
 * listener must be set before either button is tapped, because the handler calls it directly.
 */
package izx.mwode.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import izx.mwode.R;
import izx.mwode.view.XCRoundRectImageView;

/**
 * Dialog
 */
public class ReserveDialog extends Dialog {
    /**
     * context
     */
    private Activity context;
    private TextView dialog_reserve_cancel;//取消预约按钮
    private TextView dialog_reserve_to_reserve;//去预约按钮
    private XCRoundRectImageView dialog_reserve_img_tips;//提示

    /**
     * Receives the button taps; it is set through setClickListener.
     */
    private ClickListenerInterface clickListenerInterface;

    /**
     * Callbacks for the two buttons. The dialog does not dismiss itself on either tap, so the
     * implementer decides whether to close it.
     */
    public interface ClickListenerInterface {

        void cancel();//取消预约按钮

        void toreserve();//去预约按钮
    }

    public ReserveDialog(Activity context) {
        super(context);
    }

    public ReserveDialog(Activity context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reserve);
        init();
        setOnClickListener();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isOutOfBounds(getContext(), event)) {

        }
        return super.onTouchEvent(event);
    }

    /**
     * Window-relative coordinates are compared with the decor view size, widened on each side by
     * the scaled window touch slop.
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    private void init() {
        dialog_reserve_cancel = (TextView) findViewById(R.id.dialog_reserve_cancel);
        dialog_reserve_to_reserve = (TextView) findViewById(R.id.dialog_reserve_to_reserve);
        dialog_reserve_img_tips = (XCRoundRectImageView) findViewById(R.id.dialog_reserve_img_tips);
    }

    /**
     * Both buttons go through ClickListener, which tells them apart by view id.
     */
    private void setOnClickListener() {
        dialog_reserve_cancel.setOnClickListener(new ClickListener());
        dialog_reserve_to_reserve.setOnClickListener(new ClickListener());
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Any id other than the two buttons is ignored.
            switch (v.getId()) {

                case R.id.dialog_reserve_cancel:
                    clickListenerInterface.cancel();
                    break;
                case R.id.dialog_reserve_to_reserve:
                    clickListenerInterface.toreserve();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Any status other than "Reserve" or "Vcard", including null, falls to the last branch; equals
     * is called on the literal, so null does not throw. That branch sets no scale type, so the
     * image keeps the type set by an earlier call, or the view's default.
     */
    public void setImgText(String status) {
        if ("Reserve".equals(status)) {
            dialog_reserve_img_tips.setScaleType(ImageView.ScaleType.CENTER_CROP);
            dialog_reserve_img_tips.setImageResource(R.mipmap.contact);
            dialog_reserve_to_reserve.setText("推荐联系人");
        } else if ("Vcard".equals(status)) {
            dialog_reserve_img_tips.setScaleType(ImageView.ScaleType.FIT_XY);
            dialog_reserve_img_tips.setImageResource(R.mipmap.tips);
            dialog_reserve_to_reserve.setText("开通会员");
        } else {
            dialog_reserve_img_tips.setImageResource(R.mipmap.webtips);
            dialog_reserve_to_reserve.setText("复制网站地址");
        }
    }
}
