/*
 * Int codes for app status and home actions, plus one key string. STATUS_NORMAL and STATUS_LOGOUT
 * both equal 2, so a status value cannot tell them apart, and a switch cannot list both as cases.
 */
package izx.mwode.core;

public class AppStatusConstant {

        public  static final int STATUS_FORCE_KILLED=-1;//强制杀死
        public  static final int STATUS_KICK_OUT=1;//被踢
        public  static final int STATUS_NORMAL=2;//正常退出
        public  static final int STATUS_LOGOUT=2;//注销
        public  static final int STATUS_OFFLINE=3;//未补充完整信息
        public  static final int STATUS_ONLINE=4;//已上线可以使用
        public  static final String KEY_HOME_ACTION="key_home_action";
        public  static final int ACTION_BACK_TO_HOME=6;//回到home
        public  static final int ACTION_RESTART_APP=9;//重新启动
        public  static final int ACTION_KICK_OUT=10;//被踢下线

}
