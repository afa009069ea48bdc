/*
 * Dialog that lets the user pick one of a fixed list of position titles on a WheelView. onCreate
 * sets the content, binds the views, loads the titles and wires both buttons to the caller's
 * ClickListenerInterface. The wheel callback stores each selection, and getText returns it.
 * setClickListener must be called before a button is tapped.
 */
package izx.mwode.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import izx.mwode.R;

import java.util.Arrays;

public class DialogWheelView extends Dialog {
    private TextView wheelview_layout_cancel;
    private TextView wheelview_layout_determine;
    private WheelView wheelview_layout_wheelview;
    private String[] positionArr = {"活跃会员", "资深业务代表(SR)", "总监(DIR)", "行销总监（MD)", "区域总监（RMD)", "国家行销总监（NMD)", "国际行销总监（IMD)"};
    /**
     * Empty until the wheel's onSelected callback fires, so getText returns "" before any
     * selection is reported.
     */
    private String selectedItem="";//wheelview 选中值
    public DialogWheelView(Context context) {
        super(context);

    }

    public DialogWheelView(Context context, int theme) {
        super(context, theme);

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheelview);
        init();
        // Runs after init, because the button fields are null until init binds them.
        setOnClickListener();

    }

    private void setOnClickListener() {
        wheelview_layout_cancel.setOnClickListener(new ClickListener());
        wheelview_layout_determine.setOnClickListener(new ClickListener());
    }
    /**
     * A single class serves both buttons and picks the action by view id.
     */
    class ClickListener implements View.OnClickListener {

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.wheelview_layout_cancel:
                    // Throws NullPointerException if setClickListener was never called.
                    clickListenerInterface.cancel();
                    break;
                case R.id.wheelview_layout_determine:
                    clickListenerInterface.determine();
                    break;
                default:
                    break;
            }
        }
    }

    private void init() {
        wheelview_layout_cancel = (TextView) findViewById(R.id.wheelview_layout_cancel);
        wheelview_layout_determine = (TextView) findViewById(R.id.wheelview_layout_determine);
        wheelview_layout_wheelview = (WheelView) findViewById(R.id.wheelview_layout_wheelview);
        wheelview_layout_wheelview.setOffset(1);
        // The wheel receives the fixed titles in array order.
        wheelview_layout_wheelview.setItems(Arrays.asList(positionArr));
        wheelview_layout_wheelview.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedItem = item;
            }
        });
        // getWindow is used after setContentView, inside onCreate, to apply the dialog animation
        // style.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.windowAnimations = R.style.umeng_socialize_dialog_animations;
        this.getWindow().setAttributes(lp);
    }
    /**
     * Returns the last item reported by the wheel, not a value read from the wheel on demand.
     */
    public String getText(){
       return selectedItem;
    }


    public interface ClickListenerInterface {

        public void determine();

        public void cancel();

    }

    private ClickListenerInterface clickListenerInterface;

    /**
     * Replaces any earlier listener; both buttons call into it.
     */
    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
