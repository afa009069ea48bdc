/*
 * User-facing Chinese prompt strings for loading, uploading, saving, copying, failures, network
 * switches and missing apps. Because they are declared in an interface, each field is implicitly
 * public static final and can be read through ConstantString or by any implementing class.
 */
package izx.mwode.core;

public interface ConstantString {

    /******************************************************************
     *                       提示类信息加载文字
     ******************************************************************/
    String Loading_data="正在加载数据...";
    String listview_loading="正在加载...";
    String nomore_loading="没有更多了";
    String To_grant_authorization="正在授权，请稍后...";
    String Please_later="正在上传，请稍后...";
    String Login="正在登录...";
    String Upload_Avatar="正在上传头像...";
    String Upload_Poster="正在上传海报...";
    String Update="正在修改...";
    String Save="正在保存...";
    String Publishing_blogs="正在发布游记...";
    String COPY="已复制";
    String LOAD_FAILED="加载失败，请检查网络 ⊙︿⊙";
    /**
     * Load_failure contains a newline, so it shows on two lines wherever the text is displayed
     * as-is.
     */
    String Load_failure="加载失败~(≧▽≦)~啦啦啦.\n点击重新加载";
    String Unable_to_cut_select_Picture="无法剪切选择图片- -、";
    String privilege_grant_failed="授权失败";
    String NOT_INFORMATION = "暂无信息 ⊙︿⊙";
    String LOAD_WIFI = "已切换至wifi";
    String LOAD_PHONE = "已切换至手机网络";

    String IS_QQ = "亲，还没有安装QQ应用哦";
    String IS_WEIXIN = "亲，还没有安装微信应用哦";
}
