/*
 * Models a list response of goods entries: a response time plus a list of NewGoodsListData, each
 * carrying text fields, two GoodsPrototypesData blocks and lists of rich-text and slideshow items
 * typed by FindKnow's nested classes. Every class exposes getters only, so values can only be
 * filled from outside the class, for example by reflection or deserialization, and stay null
 * otherwise. Each class here implements Serializable because serializing a NewGoodsList walks into
 * every nested object it references.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/*
* 最新上新列表*/
public class NewGoodsList implements Serializable {

    private String resptime;
    private List<NewGoodsListData> result;

    @Override
    public String toString() {
        return "NewGoodsList{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes elements
     * changes this bean; null if the field was never filled.
     */
    public List<NewGoodsListData> getResult() {
        return result;
    }


    /**
     * Used for both GoodsPrototypes and ExtendsPrototypes of an entry, so the two blocks always
     * share one shape.
     */
    public static class GoodsPrototypesData implements Serializable {
        private String Integral;
        private String Price_USD;
        private String Price_RMB;
        /**
         * Prices are text, so comparing Price with OldPrice needs parsing first, e.g.
         * Double.parseDouble("80") < Double.parseDouble("100") is true, while a null value throws
         * NullPointerException and a non-numeric one NumberFormatException.
         */
        private String Price;
        private String ChannelPrice;
        private String OldPrice;
        private String ApplyEndDate;
        private String ValidityDate;
        /**
         * ArrivalDays is text too; Integer.parseInt is needed before any date arithmetic with it.
         */
        private String ArrivalDays;
        private String Location;
        /**
         * A String rather than a boolean, so checks must compare text instead of testing a flag.
         */
        private String IsVirtualItem;

        public String getOldPrice() {
            return OldPrice;
        }

        public String getApplyEndDate() {
            return ApplyEndDate;
        }

        public String getChannelPrice() {
            return ChannelPrice;
        }

        public String getPrice() {
            return Price;
        }

        public String getIsVirtualItem() {
            return IsVirtualItem;
        }

        public String getArrivalDays() {
            return ArrivalDays;
        }

        public String getLocation() {
            return Location;
        }

        public String getPrice_RMB() {
            return Price_RMB;
        }

        public String getPrice_USD() {
            return Price_USD;
        }

        public String getIntegral() {
            return Integral;
        }

        public String getValidityDate() {
            return ValidityDate;
        }
    }


    /**
     * Static nested, so SearchPage's PackageList and ShopInfoByCourse's result reuse it directly
     * as NewGoodsList.NewGoodsListData, and field changes here reach all three responses.
     */
    public static class NewGoodsListData implements Serializable {

        private String LogoUrl;
        private GoodsPrototypesData GoodsPrototypes;
        private String PreviewImageUrl;
        private String Title;
        private String Summary;
        private String ItemType;
        private GoodsPrototypesData ExtendsPrototypes;
        /**
         * Element types come from FindKnow, so changes to those nested classes change what each
         * entry holds.
         */
        private List<FindKnow.RichTextBlockArrResult> RichTextBlockArr;
        private List<FindKnow.SlideShowResult> SlideShow;
        private String CreatorId;
        private String AppKey;
        private String Status;
        private String id;

        public GoodsPrototypesData getGoodsPrototypes() {
            return GoodsPrototypes;
        }

        public String getPreviewImageUrl() {
            return PreviewImageUrl;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public String getTitle() {
            return Title;
        }

        public String getSummary() {
            return Summary;
        }

        public String getItemType() {
            return ItemType;
        }

        public GoodsPrototypesData getExtendsPrototypes() {
            return ExtendsPrototypes;
        }

        public List<FindKnow.RichTextBlockArrResult> getRichTextBlockArr() {
            return RichTextBlockArr;
        }

        public List<FindKnow.SlideShowResult> getSlideShow() {
            return SlideShow;
        }

        public String getCreatorId() {
            return CreatorId;
        }

        public String getAppKey() {
            return AppKey;
        }

        public String getStatus() {
            return Status;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return "NewGoodsListData{" +
                    "LogoUrl='" + LogoUrl + '\'' +
                    ", Title='" + Title + '\'' +
                    ", Summary='" + Summary + '\'' +
                    ", ItemType='" + ItemType + '\'' +
                    ", ExtendsPrototypes=" + ExtendsPrototypes +
                    ", RichTextBlockArr=" + RichTextBlockArr +
                    ", SlideShow=" + SlideShow +
                    ", CreatorId='" + CreatorId + '\'' +
                    ", AppKey='" + AppKey + '\'' +
                    ", Status='" + Status + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
