/*
 * Holds the Find page banner response: a response time and an ArrayList of banner entries. Each
 * entry carries SKU id, image URL, title, link content, module, summary, app key, id and status,
 * all as strings.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * bean: Find页面Banner
 */
public class FindBanner implements Serializable {
    private String resptime;
    /**
     * Declared as ArrayList rather than the List interface, so the declared type itself is
     * Serializable and the getter hands back that same list.
     */
    private ArrayList<FindBannerData> result;


    @Override
    public String toString() {
        return "FindBanner{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    public ArrayList<FindBannerData> getResult() {
        return result;
    }

    /**
     * Every field is private with no setter, so apart from reflection or deserialization these
     * values never change once the object exists.
     */
    public static class FindBannerData implements Serializable {
        private String SkuId;
        private String PreviewImgUrl;
        private String Title;
        private String LinkContent;
        private String Module;

        private String AppKey;
        private String id;
        private String Status;
        private String Summary;

        public String getSummary() {
            return Summary;
        }

        public String getModule() {
            return Module;
        }

        /**
         * Prints seven of the nine fields; Module and Summary do not appear, so log output built
         * from this will not show them.
         */
        @Override
        public String toString() {
            return "FindBannerData{" +
                    "SkuId='" + SkuId + '\'' +
                    ", PreviewImgUrl='" + PreviewImgUrl + '\'' +
                    ", Title='" + Title + '\'' +
                    ", LinkContent='" + LinkContent + '\'' +
                    ", AppKey='" + AppKey + '\'' +
                    ", id='" + id + '\'' +
                    ", Status='" + Status + '\'' +
                    '}';
        }

        public String getPreviewImgUrl() {
            return PreviewImgUrl;
        }

        public String getTitle() {
            return Title;
        }

        public String getLinkContent() {
            return LinkContent;
        }

        public String getAppKey() {
            return AppKey;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return Status;
        }

        public String getSkuId() {
            return SkuId;
        }
    }
}
