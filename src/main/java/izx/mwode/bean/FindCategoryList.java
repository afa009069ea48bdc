/*
 * Models the Find page brand list response: a boolean result flag and a list of brand entries.
 * Each entry describes a brand's name, images, category, summary and summary colour, background
 * size, status, creation time and id, all as strings. Instances are read-only from code. Both
 * toString methods print every field, so logging the outer object dumps the whole list.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * find-商家品牌列表
 */
public class FindCategoryList implements Serializable{
    /**
     * A primitive boolean, so an absent value reads as false rather than null; its getter follows
     * the isX naming used for booleans.
     */
    private boolean result;
    private List<FindCategoryListData> data;

    @Override
    public String toString() {
        return "FindCategoryList{" +
                "result=" + result +
                ", data=" + data +
                '}';
    }

    public boolean isResult() {
        return result;
    }

    public List<FindCategoryListData> getData() {
        return data;
    }

    public static class FindCategoryListData implements Serializable {
        private String BrandName;
        private String BackgroundImage;
        private String LogoImage;
        private String ShopCategory;
        private String Summary;
        private String SummaryColor;
        private String AppKey;
        /**
         * Background width and height are strings; sizing a view from them needs parsing, which
         * fails on null or non-numeric text.
         */
        private String BackgroudWidth;
        private String BackgroudHeight;
        private String Status;
        private String CreatedTime;
        private String id;

        public String getBrandName() {
            return BrandName;
        }

        public String getBackgroundImage() {
            return BackgroundImage;
        }

        public String getLogoImage() {
            return LogoImage;
        }

        public String getShopCategory() {
            return ShopCategory;
        }

        public String getSummary() {
            return Summary;
        }

        public String getSummaryColor() {
            return SummaryColor;
        }

        public String getAppKey() {
            return AppKey;
        }

        public String getBackgroudWidth() {
            return BackgroudWidth;
        }

        public String getBackgroudHeight() {
            return BackgroudHeight;
        }

        public String getStatus() {
            return Status;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public String getId() {
            return id;
        }

        /**
         * Each string is wrapped in single quotes, so a null field prints as 'null' inside the
         * quotes and stays distinguishable from neighbouring fields.
         */
        @Override
        public String toString() {
            return "FindCategoryListData{" +
                    "BrandName='" + BrandName + '\'' +
                    ", BackgroundImage='" + BackgroundImage + '\'' +
                    ", LogoImage='" + LogoImage + '\'' +
                    ", ShopCategory='" + ShopCategory + '\'' +
                    ", Summary='" + Summary + '\'' +
                    ", SummaryColor='" + SummaryColor + '\'' +
                    ", AppKey='" + AppKey + '\'' +
                    ", BackgroudWidth='" + BackgroudWidth + '\'' +
                    ", BackgroudHeight='" + BackgroudHeight + '\'' +
                    ", Status='" + Status + '\'' +
                    ", CreatedTime='" + CreatedTime + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
