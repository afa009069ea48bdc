/*
 * Builds every server address the app uses from one root, and holds app-wide values. SERVER comes
 * from the "mwode.server" system property, with a built-in default when the property is unset. The
 * nested API class joins SERVER with "/api/" and each constant's name, and ConstantsValue joins it
 * with page and file paths. ConstantsValue also holds plain static fields that other code writes
 * at start-up and login and that screens read later, so they are shared, unsynchronised process
 * state. The nested classes read SERVER in their own static initialisers, so Java initialises
 * Constants first and SERVER is always set before any URL is built.
 */
package izx.mwode.utils;

/**
 * Server addresses and app-wide values.
 */
public class Constants {

    /**
     * Server root, from the system property "mwode.server" (read once, when this class loads).
     */
    public static final String SERVER = System.getProperty("mwode.server", "https://api.example");

    /**
     * Endpoint URLs: SERVER + "/api/" + the constant's own name.
     */
    public static class API {
        /**
         * SERVER is not a compile-time constant, so none of these strings is inlined into callers.
         * Each is built once, when API is first used, from whatever SERVER held then. Setting the
         * property after Constants has loaded changes nothing.
         */
        public static final String ADDUSERPLACE = SERVER + "/api/ADDUSERPLACE";
        public static final String ALIBABA = SERVER + "/api/ALIBABA";
        public static final String APPLYCOUPON = SERVER + "/api/APPLYCOUPON";
        public static final String BINGMOBILE = SERVER + "/api/BINGMOBILE";
        public static final String BUILDCHANNELINVITECODE = SERVER + "/api/BUILDCHANNELINVITECODE";
        public static final String BUILDORDERSIMPLE = SERVER + "/api/BUILDORDERSIMPLE";
        public static final String CELLMANAGER = SERVER + "/api/CELLMANAGER";
        public static final String CREATEPOSTINFOFORCLIENT = SERVER + "/api/CREATEPOSTINFOFORCLIENT";
        public static final String CREATEUSERCONTACT = SERVER + "/api/CREATEUSERCONTACT";
        public static final String CREATEUSERINFOBYMOBILE = SERVER + "/api/CREATEUSERINFOBYMOBILE";
        public static final String DELETEPOSTINFOFORCLIENT = SERVER + "/api/DELETEPOSTINFOFORCLIENT";
        public static final String FINDBANNER = SERVER + "/api/FINDBANNER";
        public static final String FINDCATEGORYLIST = SERVER + "/api/FINDCATEGORYLIST";
        public static final String FINDINIT = SERVER + "/api/FINDINIT";
        public static final String FINDKNOW = SERVER + "/api/FINDKNOW";
        public static final String FINDKNOWINFO = SERVER + "/api/FINDKNOWINFO";
        public static final String FINDMYCARD = SERVER + "/api/FINDMYCARD";
        public static final String FINDSHOPDESCRIPTION = SERVER + "/api/FINDSHOPDESCRIPTION";
        public static final String FINDUSERCONTACTLIST = SERVER + "/api/FINDUSERCONTACTLIST";
        public static final String GETCHANNELCLASS = SERVER + "/api/GETCHANNELCLASS";
        public static final String GETCHANNELINVITECODELIST = SERVER + "/api/GETCHANNELINVITECODELIST";
        public static final String GETCHANNEUSERTYPE = SERVER + "/api/GETCHANNEUSERTYPE";
        public static final String GETCLASSTYPE = SERVER + "/api/GETCLASSTYPE";
        public static final String GETCOUPONINFO = SERVER + "/api/GETCOUPONINFO";
        public static final String GETCOURSEFORUSER = SERVER + "/api/GETCOURSEFORUSER";
        public static final String GETCOURSELIVELIST = SERVER + "/api/GETCOURSELIVELIST";
        public static final String GETCOURSELIVEPROJECT = SERVER + "/api/GETCOURSELIVEPROJECT";
        public static final String GETCOURSEWAREINFO = SERVER + "/api/GETCOURSEWAREINFO";
        public static final String GETDISTRIBUTIONUSERLIST = SERVER + "/api/GETDISTRIBUTIONUSERLIST";
        public static final String GETGOODMORNINGLIST = SERVER + "/api/GETGOODMORNINGLIST";
        public static final String GETHOMEPAGE = SERVER + "/api/GETHOMEPAGE";
        public static final String GETINVITECHANNELIST = SERVER + "/api/GETINVITECHANNELIST";
        public static final String GETMALLGOODSLIST = SERVER + "/api/GETMALLGOODSLIST";
        public static final String GETMYORDERLIST = SERVER + "/api/GETMYORDERLIST";
        public static final String GETNEWGOODSINFO = SERVER + "/api/GETNEWGOODSINFO";
        public static final String GETNEWRESOURCEINFOCLIENT = SERVER + "/api/GETNEWRESOURCEINFOCLIENT";
        public static final String GETPERSONCARD = SERVER + "/api/GETPERSONCARD";
        public static final String GETPOSTINFOBYPROJECT = SERVER + "/api/GETPOSTINFOBYPROJECT";
        public static final String GETSEARCHPAGE = SERVER + "/api/GETSEARCHPAGE";
        public static final String GETSETTINGITEM = SERVER + "/api/GETSETTINGITEM";
        public static final String GETSHOPINFOBYCOURSE = SERVER + "/api/GETSHOPINFOBYCOURSE";
        public static final String GETUSERCARDHOMEPAGE = SERVER + "/api/GETUSERCARDHOMEPAGE";
        public static final String GETUSERCARDLIST = SERVER + "/api/GETUSERCARDLIST";
        public static final String GETUSERCASHFLOWLIST = SERVER + "/api/GETUSERCASHFLOWLIST";
        /**
         * The path copies the name character for character, underscores included, so renaming a
         * constant here also changes the URL it points to.
         */
        public static final String GETUSERDISTRIBUTION_USERDATAPANEL_INFO = SERVER + "/api/GETUSERDISTRIBUTION_USERDATAPANEL_INFO";
        public static final String GETUSERINFO = SERVER + "/api/GETUSERINFO";
        public static final String GETUSERMEMBERSTATUS = SERVER + "/api/GETUSERMEMBERSTATUS";
        public static final String GETUSERPLACELIST = SERVER + "/api/GETUSERPLACELIST";
        public static final String LOGOUT = SERVER + "/api/LOGOUT";
        public static final String OAUTH = SERVER + "/api/OAUTH";
        public static final String PERSONCARDSTATISTICAL = SERVER + "/api/PERSONCARDSTATISTICAL";
        /**
         * Prefix: callers append appKey + "_" + paySource + "_app".
         */
        public static final String PREPAY = SERVER + "/api/PREPAY/";
        /**
         * Unlike PREPAY, these end without a slash and are used as complete URLs.
         */
        public static final String QRCODE = SERVER + "/api/QRCODE";
        public static final String SENDSMSCODE = SERVER + "/api/SENDSMSCODE";
        public static final String SENDSMSCODEONLY = SERVER + "/api/SENDSMSCODEONLY";
        public static final String SMS_LOGIN = SERVER + "/api/SMS_LOGIN";
        public static final String UPDATEDEVICEINFO = SERVER + "/api/UPDATEDEVICEINFO";
        public static final String UPDATEUSERCARDIMGARR = SERVER + "/api/UPDATEUSERCARDIMGARR";
        public static final String UPDATEUSERCARDINFO = SERVER + "/api/UPDATEUSERCARDINFO";
        public static final String UPDATEUSERCARDINFOPOSTER = SERVER + "/api/UPDATEUSERCARDINFOPOSTER";
        public static final String UPDATEUSERCONTACT = SERVER + "/api/UPDATEUSERCONTACT";
        public static final String UPDATEUSERINFO = SERVER + "/api/UPDATEUSERINFO";
        public static final String UPDATEUUSERINFOAVATAR = SERVER + "/api/UPDATEUUSERINFOAVATAR";
        public static final String UPLOAD = SERVER + "/api/UPLOAD";
        public static final String USERCOURSEBEHAVIOR = SERVER + "/api/USERCOURSEBEHAVIOR";
        public static final String USER_LOGIN = SERVER + "/api/USER_LOGIN";
    }

    /**
     * The finals here are fixed. Every non-final field lives only in memory: a new process starts
     * from the initial values written here until some code assigns them again.
     */
    public static class ConstantsValue {

        /** Page size of every paged list request. */
        public static final int pageSize = 10;

        /** Nickname and avatar a new account starts with (SMS login, registration). */
        public static final String nickName = "新用户";
        /**
         * This is an absolute URL under SERVER, so the default avatar always comes from the same
         * server as the API.
         */
        public static final String avatar = SERVER + "/files/default_avatar.png";

        /** Privacy agreement page shown from registration. */
        public static final String privacy = SERVER + "/privacy.html";

        /** Share landing pages: the shared item's id is appended, then "&appKey=" / "&userId=" parts. */
        public static final String SHARE_ARTICLE = SERVER + "/share/article?id=";
        /**
         * Each prefix ends in "=", so the id is concatenated directly and the query parameter name
         * differs per page. For example, SHARE_COURSE + "42" gives SERVER +
         * "/share/course?courseId=42", and the "&appKey=" and "&userId=" parts are added after
         * that.
         */
        public static final String SHARE_CARD = SERVER + "/share/card?creatorId=";
        public static final String SHARE_COURSE = SERVER + "/share/course?courseId=";
        public static final String SHARE_GOODS = SERVER + "/share/goods?goodsId=";

        /** Text shared with a goods (package) detail. */
        public static final String PACKAGE_CONTENT = "精选梦想套餐，铂金会员专享优惠价，快来看看吧！";

        /** Channel invitation share: page (invite code appended), titles (after the user name), text, image. */
        public static final String BIND = SERVER + "/bind?code=";
        /**
         * The two titles are alternatives. The caller puts one of them after the user's name.
         */
        public static final String BIND_TITLE_SALER = "邀请您成为渠道合伙人";
        public static final String BIND_TITLE_BUY = "邀请您成为会员";
        public static final String BIND_CONTENT = "点击链接，使用邀请码完成绑定";
        /**
         * This is an absolute URL under SERVER, like the bind page above it.
         */
        public static final String BIND_IMAGER_URL = SERVER + "/files/bind_share.png";

        /** Web address copied for editing more album modules on a computer. */
        public static final String COPY_ADDRESS = SERVER + "/vcard";

        /** Theme from FINDINIT Color: text colour for Color.parseColor ("" keeps the layout's) and icon set. */
        public static String init_color = "";
        /**
         * The icon set defaults to a named value rather than "", so it is usable before FINDINIT
         * answers. init_color starts empty, and Color.parseColor throws IllegalArgumentException
         * on an empty string, so any code applying the colour has to test for "" first.
         */
        public static String init_icon = "purple";

        /** Tab titles from FINDINIT TabArr. */
        public static String tui_jian_zhi_shi = "";
        /**
         * These stay empty until FINDINIT supplies TabArr, so tabs built before that answer
         * arrives show blank titles.
         */
        public static String ti_yan_dian_list = "";
        public static String jing_pin_ke = "";

        /** The signed-in user (loaded from preferences). */
        public static String tokenkey = "";
        /**
         * Every user field starts as "" rather than null. That lets them be concatenated into URLs
         * or compared with equals before a user is loaded, without a null check.
         */
        public static String user_id = "";
        public static String user_name = "";
        public static String user_phone = "";
        public static String user_head = "";
        public static String qr_code = "";

        /** Where the current login was started from: a purchase (isGoumai) or the "wo_de" tab (isWode). */
        public static boolean isGoumai = false;
        /**
         * Nothing in this class clears these flags; each keeps its value until some code assigns
         * false.
         */
        public static boolean isWode = false;

        /** Member status last read by GoodsListDetailActivity. */
        public static boolean isUserMemberStatus = false;
    }
}
