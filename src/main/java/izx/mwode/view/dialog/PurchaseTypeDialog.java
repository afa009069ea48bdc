/*
 * Shows a pick-one list of packages and, once one is chosen, opens the order screen with that
 * package's id. onCreate inflates the layout and looks up the views, so showDialog must run after
 * the dialog has been created (for example after show()), or the row container and buttons are
 * still null. Each row's click handler copies the chosen package's fields into the dialog's own
 * string fields, and the pay button reads only Id from them. A touch outside the window clears
 * those fields again.
 */
package izx.mwode.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import izx.mwode.R;
import izx.mwode.bean.CourseLiveListDetail;
import izx.mwode.ui.activity.FillInOrderActivity;
import izx.mwode.utils.ActivityUtils;
import izx.mwode.utils.ShowToast;
import izx.mwode.view.CustomRadioButton;

import java.util.List;

public class PurchaseTypeDialog extends Dialog {
    /**
     * context
     */
    private Activity context;

    private TextView dialog_purchase_type_cancel;//取消
    private TextView dialog_purchase_type_to_pay;//去支付
    private LinearLayout dialog_purchase_type_lv;//单选框
    /**
     * The row last marked as chosen, or null before the first tap; it is used to change the
     * previous row's image when another row is tapped.
     */
    private CustomRadioButton zrb_temp;

    /**
     * Fields of the chosen package; they all start empty, and an empty Id means nothing has been
     * chosen yet.
     */
    private String Id = "";
    private String ItemName = "";
    private String PreviewImageUrl = "";
    private String Price = "";
    private String Distribution = "";//是否是虚拟商品
    private String itemType = "";

    public PurchaseTypeDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public PurchaseTypeDialog(Activity context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_purchase_type);
        init();
    }

    /**
     * Builds one CustomRadioButton row per package, labelled with the small title and with the
     * price after a yuan sign, then wires the cancel and pay buttons. A null or empty list gives
     * no rows, so pay can only show the prompt toast. Rows are added on each call and not removed
     * here, so a second call lists the packages again below the first set.
     */
    public void showDialog(final List<CourseLiveListDetail.PackageResult> Package) {
        // Sized to the list, or zero for null, so each click handler can reach its own row by
        // index.
        final CustomRadioButton radioButtons[] = new CustomRadioButton[Package == null ? 0 : Package.size()];
        if (Package != null && Package.size() > 0) {
            for (int i = 0; i < Package.size(); i++) {
                // Final copy of the index that the anonymous listener captures.
                final int j = i;
                radioButtons[i] = new CustomRadioButton(context);
                radioButtons[i].setTextValue(Package.get(i).getProjectTitleSmall());
                radioButtons[i].setTextPrice("￥" + Package.get(i).getGoodsPrototypes().getPrice());
                radioButtons[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ChageImage is called on the previous row and then on the tapped one; if
                        // the same row is tapped twice, both calls hit that row.
                        if (zrb_temp != null) {
                            zrb_temp.ChageImage();
                        }
                        zrb_temp = radioButtons[j];
                        radioButtons[j].ChageImage();
                        // Overwrites every chosen field from package j, so only the last tapped
                        // row counts.
                        Id = Package.get(j).getId();
                        ItemName = Package.get(j).getProjectTitleSmall();
                        PreviewImageUrl = Package.get(j).getPreviewImageUrl();
                        Price = Package.get(j).getGoodsPrototypes().getPrice();
                        Distribution = Package.get(j).getGoodsPrototypes().getIsVirtualItem();
                        itemType = Package.get(j).getItemType();

                    }
                });
                dialog_purchase_type_lv.addView(radioButtons[j]);
            }
        }

        dialog_purchase_type_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });

        dialog_purchase_type_to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only Id is passed on, under the key "Id"; the dialog is not dismissed here.
                if (!TextUtils.isEmpty(Id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", Id);
                    ActivityUtils.startActivity(context, FillInOrderActivity.class, bundle, false);
                } else {
                    // With no row chosen, a short prompt toast is shown instead.
                    ShowToast.Short("请选择购买的类型");
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch beyond the window plus slop resets the choice to empty, so a later pay tap gets
        // the prompt unless a row is tapped again. The row images and zrb_temp are left as they
        // were.
        if (isOutOfBounds(getContext(), event)) {
            Id = "";
            ItemName = "";
            PreviewImageUrl = "";
            Price = "";
            Distribution = "";
            itemType = "";
        }
        return super.onTouchEvent(event);
    }

    /**
     * Event coordinates are relative to the window, so values below zero or above the decor view
     * size mean outside, widened by the scaled window touch slop. With a slop of 16 and a width of
     * 600, x=610 is inside and x=617 is outside.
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

    /**
     * Must follow setContentView, or findViewById finds nothing.
     */
    private void init() {
        dialog_purchase_type_cancel = (TextView) findViewById(R.id.dialog_purchase_type_cancel);
        dialog_purchase_type_to_pay = (TextView) findViewById(R.id.dialog_purchase_type_to_pay);
        dialog_purchase_type_lv = (LinearLayout) findViewById(R.id.dialog_purchase_type_lv);
    }

}
