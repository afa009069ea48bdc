/*
 * Models a package-page response: a response time plus a TravelPackageResult holding two channel
 * strings and three lists of goods, tag and user entries. Each entry class is static nested and
 * Serializable, and they link to other beans: SearchPage reuses User_ListResult for its user card
 * list, and Mall_Goods_ListResult takes its ExtendsPrototypes type from CourseLiveListDetail. Only
 * getters exist, so every field is filled from outside the class and is null until then.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 全部旅游套餐页面*/
public class TravelPackage implements Serializable {
    private String resptime;
    private TravelPackageResult result;

    @Override
    public String toString() {
        return "TravelPackage{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    public TravelPackageResult getResult() {
        return result;
    }


    public static class TravelPackageResult implements Serializable {

        private String ChannelInviteCode;
        private String ChannelUserType;
        /**
         * The three lists are independent; nothing ties their lengths or order to one another.
         */
        private List<Mall_Goods_ListResult> PostInfo_List;
        private List<Tags_ListResult> Tags_List;
        private List<User_ListResult> User_List;

        public String getChannelInviteCode() {
            return ChannelInviteCode;
        }

        public String getChannelUserType() {
            return ChannelUserType;
        }

        /**
         * Each list is printed through its own toString, which for standard List implementations
         * calls every element's toString, so the output covers all nested entries.
         */
        @Override
        public String toString() {
            return "TravelPackageResult{" +
                    "ChannelInviteCode='" + ChannelInviteCode + '\'' +
                    ", ChannelUserType='" + ChannelUserType + '\'' +
                    ", PostInfo_List=" + PostInfo_List +
                    ", Tags_List=" + Tags_List +
                    ", User_List=" + User_List +
                    '}';
        }

        public List<Mall_Goods_ListResult> getPostInfo_List() {
            return PostInfo_List;
        }

        public List<Tags_ListResult> getTags_List() {
            return Tags_List;
        }

        public List<User_ListResult> getUser_List() {
            return User_List;
        }
    }


    public static class Mall_Goods_ListResult implements Serializable {

        private String id;
        private String LogoUrl;
        /**
         * Typed by CourseLiveListDetail rather than by NewGoodsList's GoodsPrototypesData, so
         * goods here and goods in NewGoodsList carry different prototype classes.
         */
        private CourseLiveListDetail.GoodsPrototypesResult ExtendsPrototypes;
        private String Title;
        private String CategoryName;

        @Override
        public String toString() {
            return "Mall_Goods_ListResult{" +
                    "id='" + id + '\'' +
                    ", LogoUrl='" + LogoUrl + '\'' +
                    ", ExtendsPrototypes=" + ExtendsPrototypes +
                    ", Title='" + Title + '\'' +
                    ", CategoryName='" + CategoryName + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public CourseLiveListDetail.GoodsPrototypesResult getExtendsPrototypes() {
            return ExtendsPrototypes;
        }

        public String getTitle() {
            return Title;
        }

        public String getCategoryName() {
            return CategoryName;
        }
    }


    /**
     * Holds only a name and an image URL string; nothing checks that the URL is well formed.
     */
    public static class Tags_ListResult implements Serializable {
        private String TagName;
        private String TagImageUrl;

        @Override
        public String toString() {
            return "Tags_ListResult{" +
                    "TagName='" + TagName + '\'' +
                    ", TagImageUrl='" + TagImageUrl + '\'' +
                    '}';
        }

        public String getTagName() {
            return TagName;
        }

        public String getTagImageUrl() {
            return TagImageUrl;
        }

    }


    /**
     * Also referenced by SearchPage.TravelPackageResult for its UserCardList, so field changes
     * here affect both responses.
     */
    public static class User_ListResult implements Serializable {
        private String id;
        private String NickName;
        private String Posters;
        private String Avatar;
        private String Summary;
        private List<String> Place;

        /**
         * Returns the stored list reference, not a copy; null when no places were filled. The
         * toString below prints the five String fields but not Place.
         */
        public List<String> getPlace() {
            return Place;
        }

        public String getAvatar() {
            return Avatar;
        }

        public String getSummary() {
            return Summary;
        }

        @Override
        public String toString() {
            return "User_ListResult{" +
                    "id='" + id + '\'' +
                    ", NickName='" + NickName + '\'' +
                    ", Posters='" + Posters + '\'' +
                    ", Avatar='" + Avatar + '\'' +
                    ", Summary='" + Summary + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public String getNickName() {
            return NickName;
        }

        public String getPosters() {
            return Posters;
        }
    }
}
