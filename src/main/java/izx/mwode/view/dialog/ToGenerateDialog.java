/*
 * Result dialog with a title, content text, an icon and either a single main button or a row of
 * three buttons. setText fills it in for a payment result, and showDialog fills it in for a
 * submitted application or for an item the user already has; showDialog also switches which set of
 * buttons is visible. Both methods write into views found in onCreate, so the dialog must be
 * created first. The main button goes to the caller's listener, and one button in the row
 * dismisses the dialog.
 */
package izx.mwode.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import izx.mwode.R;

/**
 * Dialog
 */
public class ToGenerateDialog extends Dialog {
    private TextView tv_tg_quxiao;//主要按钮
    private TextView tv_tg_content;//内容
    private TextView tv_tg_title;//标题
    private TextView tv_tg_lxkf;//联系客服
    private TextView tv_tg_wzdl;//稍后登录
    private ImageView iv_tg_img;//图标
    private LinearLayout dlw_ll4;//试用页面三个按钮布局
    private ExamClickListenerInterface examclickListenerInterface;


    public ToGenerateDialog(Context context) {
        super(context);
    }

    public ToGenerateDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_to_generate);
        init();
        setOnClickListener();
    }

    /**
     * The main button goes to ClickListener and the listener set by the caller; tv_tg_wzdl
     * dismisses the dialog directly.
     */
    private void setOnClickListener() {
        tv_tg_quxiao.setOnClickListener(new ClickListener());
        tv_tg_lxkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_tg_wzdl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * true sets the ok icon and the success texts, false sets the failure icon and texts. Only
     * texts and the icon change; the visibility of the main button and of the three-button row
     * stays as an earlier showDialog call left it.
     */
    public void setText(boolean istogenerate) {
        if (istogenerate) {
            tv_tg_title.setText("支付成功");
            tv_tg_content.setText("请在“我的”的订单中查看");
            tv_tg_quxiao.setText("查看更多产品");
            iv_tg_img.setImageResource(R.mipmap.ok);
        } else {
            tv_tg_title.setText("支付失败");
            tv_tg_content.setText("请选择其他的支付方式");
            tv_tg_quxiao.setText("我知道了");
            iv_tg_img.setImageResource(R.mipmap.failure);
        }
    }

    /**
     * true sets the submitted texts and ok icon, shows the main button and hides the row. false
     * puts text inside the title, hides the main button and shows the row, so the user closes the
     * dialog through the row.
     */
    public void showDialog(boolean isshowdialog, String text) {
        if (isshowdialog) {
            tv_tg_title.setText("申请单提交成功");
            tv_tg_content.setText("请耐心等待审核结果");
            tv_tg_quxiao.setText("我知道了");
            tv_tg_quxiao.setVisibility(View.VISIBLE);
            dlw_ll4.setVisibility(View.GONE);
            iv_tg_img.setImageResource(R.mipmap.ok);
        } else {
            tv_tg_title.setText("您已经拥有" + text + "了");
            tv_tg_content.setText("请拨打客服电话查询使用情况");
            tv_tg_quxiao.setVisibility(View.GONE);
            dlw_ll4.setVisibility(View.VISIBLE);
            iv_tg_img.setImageResource(R.mipmap.failure);
        }
    }

    private void init() {
        tv_tg_quxiao = (TextView) findViewById(R.id.tv_tg_quxiao);
        tv_tg_content = (TextView) findViewById(R.id.tv_tg_content);
        tv_tg_title = (TextView) findViewById(R.id.tv_tg_title);
        tv_tg_lxkf = (TextView) findViewById(R.id.tv_tg_lxkf);
        tv_tg_wzdl = (TextView) findViewById(R.id.tv_tg_wzdl);
        iv_tg_img = (ImageView) findViewById(R.id.iv_tg_img);
        dlw_ll4 = (LinearLayout) findViewById(R.id.dlw_ll4);
    }

    public interface ExamClickListenerInterface {
        void quxiao();//主要按钮
    }

    public void setExamClickListener(ExamClickListenerInterface examclickListenerInterface) {
        this.examclickListenerInterface = examclickListenerInterface;
    }

    /**
     * Only the main button is wired to this handler, so only quxiao can fire from it.
     */
    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_tg_quxiao:
                    examclickListenerInterface.quxiao();
                    break;

                default:
                    break;
            }
        }
    }
}
