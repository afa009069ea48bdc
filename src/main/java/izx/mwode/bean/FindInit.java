/*
 * Holds the app's start-up configuration for the Find page. At the top level it keeps contact
 * details, a boot image, a tab array, colours, status and id. Nested objects carry app
 * configuration, user-process images and a left menu list. Nearly every field has a getter and
 * setter that store and return values as given, with no validation, defaults or copies, so callers
 * share the same arrays and lists. FindInit nests ColorObj, AppConfigObj and a list of
 * LeftMenuObj, and AppConfigObj in turn nests three lists of type/text pairs and a UserProcessObj.
 * All classes implement Serializable, so the whole tree serializes together.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * bean: FindInit 页面的初始化参数
 */
public class FindInit implements Serializable {
    /**
     * No serialVersionUID is declared in any class here, so the runtime computes one from each
     * class's shape; adding, removing or retyping a field makes previously serialized copies fail
     * to read back.
     */
    private String AppKey;
    private String AppBootImage;
    private String Describe;
    private String CompanyAddress;
    private String Email;
    private String CustomerMobile;
    /**
     * A plain array rather than a list, which is why toString needs Arrays.toString to show its
     * elements instead of an identity hash; it is separate from AppConfigObj's TabArr list of
     * TabArrObj pairs, and nothing keeps the two in step.
     */
    private String[] TabArr;
    /**
     * Colour settings; null when absent, so read icon or text only after a check.
     */
    private ColorObj Color;
    private String Status;
    private String id;
    /**
     * Holds tab, setting, user-process and item-id configuration; may be null, so reaching into it
     * needs a check.
     */
    private AppConfigObj AppConfig;
    private String RegisterMethod;	//注册方式
    private List<LeftMenuObj> LeftMenu;	//侧边栏内容

    /**
     * Nested objects and lists print through their own toString overrides, so they show as field
     * values rather than hash codes; a null field prints as null.
     */
    @Override
    public String toString() {
        return "FindInit{" +
                "AppKey='" + AppKey + '\'' +
                ", AppBootImage='" + AppBootImage + '\'' +
                ", Describe='" + Describe + '\'' +
                ", CompanyAddress='" + CompanyAddress + '\'' +
                ", Email='" + Email + '\'' +
                ", CustomerMobile='" + CustomerMobile + '\'' +
                ", TabArr=" + Arrays.toString(TabArr) +
                ", Color=" + Color +
                ", Status='" + Status + '\'' +
                ", id='" + id + '\'' +
                ", AppConfig=" + AppConfig +
                ", RegisterMethod='" + RegisterMethod + '\'' +
                ", LeftMenu=" + LeftMenu +
                '}';
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        // Fields start with a capital letter and parameters with a lower-case one, so the bare
        // name on the left is the field; the id setter needs this. because its parameter has the
        // same name as its field.
        AppKey = appKey;
    }

    public String getAppBootImage() {
        return AppBootImage;
    }

    public void setAppBootImage(String appBootImage) {
        AppBootImage = appBootImage;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        CompanyAddress = companyAddress;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getCustomerMobile() {
        return CustomerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        CustomerMobile = customerMobile;
    }

    public String[] getTabArr() {
        return TabArr;
    }

    public void setTabArr(String[] tabArr) {
        // Stores the caller's array itself, so later writes to that array show through getTabArr
        // and toString.
        TabArr = tabArr;
    }

    public ColorObj getColor() {
        return Color;
    }

    public void setColor(ColorObj color) {
        Color = color;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AppConfigObj getAppConfig() {
        return AppConfig;
    }

    public void setAppConfig(AppConfigObj appConfig) {
        AppConfig = appConfig;
    }

    public String getRegisterMethod() {
        return RegisterMethod;
    }

    public void setRegisterMethod(String registerMethod) {
        RegisterMethod = registerMethod;
    }

    public List<LeftMenuObj> getLeftMenu() {
        // Returns the stored list itself, so a caller adding or removing items changes this
        // configuration directly.
        return LeftMenu;
    }

    public void setLeftMenu(List<LeftMenuObj> leftMenu) {
        LeftMenu = leftMenu;
    }

    //侧边栏目对象，构成leftmenu
    public static class LeftMenuObj implements Serializable {
        private String Name;    //名称
        private String Url;    //跳转链接
        private String AppKey;    //小程序编号
        private String Status;    //是否展示
        private String CreatedTime;    //创建时间
        private String UpdatedTime;    //修改时间
        private String id;
        private String LinkType;    //跳转类型
        private String ShowType;    //页面类型
        private String Content;    //响应内容

        /**
         * Prints all ten fields with each string quoted, so an entry missing its Url or Content
         * shows 'null' in that slot.
         */
        @Override
        public String toString() {
            return "LeftMenuObj{" +
                    "Name='" + Name + '\'' +
                    ", Url='" + Url + '\'' +
                    ", AppKey='" + AppKey + '\'' +
                    ", Status='" + Status + '\'' +
                    ", CreatedTime='" + CreatedTime + '\'' +
                    ", UpdatedTime='" + UpdatedTime + '\'' +
                    ", id='" + id + '\'' +
                    ", LinkType='" + LinkType + '\'' +
                    ", ShowType='" + ShowType + '\'' +
                    ", Content='" + Content + '\'' +
                    '}';
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getAppKey() {
            return AppKey;
        }

        public void setAppKey(String appKey) {
            AppKey = appKey;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public void setCreatedTime(String createdTime) {
            CreatedTime = createdTime;
        }

        public String getUpdatedTime() {
            return UpdatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            UpdatedTime = updatedTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLinkType() {
            return LinkType;
        }

        public void setLinkType(String linkType) {
            LinkType = linkType;
        }

        public String getShowType() {
            return ShowType;
        }

        public void setShowType(String showType) {
            ShowType = showType;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }
    }

    //AppConfig
    public static class AppConfigObj implements Serializable {
        /**
         * List of type/text tab pairs; it can be set independently of FindInit's own String[]
         * TabArr.
         */
        private List<TabArrObj> TabArr;
        private List<MyTopTabArrObj> MyTopTabArr;
        private List<SettingItemObj> SettingItem;
        /**
         * CheckArr is typed as a single String, not an array or list; any splitting into items is
         * left to the caller.
         */
        private String CheckArr;
        private UserProcessObj UserProcess;
        /**
         * Both ItemId fields are plain strings returned unchanged; nothing here checks that either
         * is set before use.
         */
        private String Member_Kaitong_ItemId;
        private String Member_Xufei_ItemId;

        /**
         * The three lists print through the toString of TabArrObj, MyTopTabArrObj and
         * SettingItemObj, each showing its type and text.
         */
        @Override
        public String toString() {
            return "AppConfigObj{" +
                    "TabArr=" + TabArr +
                    ", MyTopTabArr=" + MyTopTabArr +
                    ", SettingItem=" + SettingItem +
                    ", CheckArr='" + CheckArr + '\'' +
                    ", UserProcess=" + UserProcess +
                    ", Member_Kaitong_ItemId='" + Member_Kaitong_ItemId + '\'' +
                    ", Member_Xufei_ItemId='" + Member_Xufei_ItemId + '\'' +
                    '}';
        }

        public List<TabArrObj> getTabArr() {
            return TabArr;
        }

        public void setTabArr(List<TabArrObj> tabArr) {
            TabArr = tabArr;
        }

        public List<MyTopTabArrObj> getMyTopTabArr() {
            return MyTopTabArr;
        }

        public void setMyTopTabArr(List<MyTopTabArrObj> myTopTabArr) {
            MyTopTabArr = myTopTabArr;
        }

        public List<SettingItemObj> getSettingItem() {
            return SettingItem;
        }

        public void setSettingItem(List<SettingItemObj> settingItem) {
            SettingItem = settingItem;
        }

        public String getCheckArr() {
            return CheckArr;
        }

        public void setCheckArr(String checkArr) {
            CheckArr = checkArr;
        }

        public UserProcessObj getUserProcess() {
            return UserProcess;
        }

        public void setUserProcess(UserProcessObj userProcess) {
            UserProcess = userProcess;
        }

        public String getMember_Kaitong_ItemId() {
            return Member_Kaitong_ItemId;
        }

        public void setMember_Kaitong_ItemId(String member_Kaitong_ItemId) {
            Member_Kaitong_ItemId = member_Kaitong_ItemId;
        }

        public String getMember_Xufei_ItemId() {
            return Member_Xufei_ItemId;
        }

        public void setMember_Xufei_ItemId(String member_Xufei_ItemId) {
            Member_Xufei_ItemId = member_Xufei_ItemId;
        }
    }

    /**
     * A type/text pair. TabArrObj, MyTopTabArrObj and SettingItemObj have identical fields and
     * methods but are distinct types, so a list of one cannot be assigned to a field declared for
     * another without converting each element.
     */
    public static class TabArrObj implements Serializable {
        private String type;
        private String text;

        @Override
        public String toString() {
            return "TabArrObj{" +
                    "type='" + type + '\'' +
                    ", text='" + text + '\'' +
                    '}';
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Element type of AppConfigObj.MyTopTabArr; its toString names its own class, so log lines
     * tell it apart from the other two pair types.
     */
    public static class MyTopTabArrObj implements Serializable {
        private String type;
        private String text;

        @Override
        public String toString() {
            return "MyTopTabArrObj{" +
                    "type='" + type + '\'' +
                    ", text='" + text + '\'' +
                    '}';
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Element type of AppConfigObj.SettingItem; type and text are free strings, with no check that
     * a type value is one the app knows.
     */
    public static class SettingItemObj implements Serializable {
        private String type;
        private String text;

        @Override
        public String toString() {
            return "SettingItemObj{" +
                    "type='" + type + '\'' +
                    ", text='" + text + '\'' +
                    '}';
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Holds image strings for the register, login, phone-binding, OaPage, forgot-password and
     * purchase screens, plus IsPerfectInfo.
     */
    public static class UserProcessObj implements Serializable {
        private String RegisterImg;
        private String LoginImg;
        private String BindPhoneImg;
        private String OaPageImage;
        private String ForgetPwdImage;
        /**
         * IsPerfectInfo is a String rather than a boolean, so callers compare its text instead of
         * testing a flag.
         */
        private String IsPerfectInfo;
        /**
         * Has a getter but no setter, so its value can only come in through deserialization or
         * reflection.
         */
        private String UserBuyImage;

        public String getUserBuyImage() {
            return UserBuyImage;
        }

        /**
         * Prints six of the seven fields; UserBuyImage is not included in this text.
         */
        @Override
        public String toString() {
            return "UserProcessObj{" +
                    "RegisterImg='" + RegisterImg + '\'' +
                    ", LoginImg='" + LoginImg + '\'' +
                    ", BindPhoneImg='" + BindPhoneImg + '\'' +
                    ", OaPageImage='" + OaPageImage + '\'' +
                    ", ForgetPwdImage='" + ForgetPwdImage + '\'' +
                    ", IsPerfectInfo='" + IsPerfectInfo + '\'' +
                    '}';
        }

        public String getRegisterImg() {
            return RegisterImg;
        }

        public void setRegisterImg(String registerImg) {
            RegisterImg = registerImg;
        }

        public String getLoginImg() {
            return LoginImg;
        }

        public void setLoginImg(String loginImg) {
            LoginImg = loginImg;
        }

        public String getBindPhoneImg() {
            return BindPhoneImg;
        }

        public void setBindPhoneImg(String bindPhoneImg) {
            BindPhoneImg = bindPhoneImg;
        }

        public String getOaPageImage() {
            return OaPageImage;
        }

        public void setOaPageImage(String oaPageImage) {
            OaPageImage = oaPageImage;
        }

        public String getForgetPwdImage() {
            return ForgetPwdImage;
        }

        public void setForgetPwdImage(String forgetPwdImage) {
            ForgetPwdImage = forgetPwdImage;
        }

        public String getIsPerfectInfo() {
            return IsPerfectInfo;
        }

        public void setIsPerfectInfo(String isPerfectInfo) {
            IsPerfectInfo = isPerfectInfo;
        }
    }

    /**
     * Two colour strings, one for icons and one for text; neither is parsed or checked, so
     * whatever text arrives is passed through unchanged.
     */
    public static class ColorObj implements Serializable {
        private String icon;
        private String text;

        @Override
        public String toString() {
            return "ColorObj{" +
                    "icon='" + icon + '\'' +
                    ", text='" + text + '\'' +
                    '}';
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
