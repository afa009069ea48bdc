/*
 * Models the detail page of one large-class course: a response time and a result carrying the
 * course's text fields, a teacher, rich-text blocks, a package list and a give-away string. Each
 * package entry can point to a GoodsPrototypesResult with price and delivery data, so callers
 * reach a price through result, then Package, then GoodsPrototypes. Every field is a getter-only
 * string or a reference to a type defined in GalleryBean or FindKnow. No method here transforms
 * any value.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 大班课-项目列表-课程列表-详情页
 */
public class CourseLiveListDetail implements Serializable {
    private String resptime;
    private CourseLiveListDetailResult result;

    @Override
    public String toString() {
        return "CourseLiveListDetail{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    public CourseLiveListDetailResult getResult() {
        return result;
    }

    /**
     * Serializing this result also needs GalleryBean.TeacherData and
     * FindKnow.RichTextBlockArrResult to be Serializable, because Java serialization walks every
     * non-transient field.
     */
    public static class CourseLiveListDetailResult implements Serializable {
        private String CoursewareTitle;
        private String CoursewareTopics;
        private String CoursewareDescribe;
        private String CoursewareUrl;
        private String AppKey;
        private String Status;
        private String CreatedTime;
        private String id;
        private String Livefor;
        private String Type;
        private GalleryBean.TeacherData Teacher;
        private List<FindKnow.RichTextBlockArrResult> RichTextBlockArr;
        /**
         * One element per product in the course's package; the list may be null when no package
         * came with the data, so check before iterating.
         */
        private List<PackageResult> Package;
        private String GiveAway;

        public String getCoursewareTitle() {
            return CoursewareTitle;
        }

        public String getCoursewareTopics() {
            return CoursewareTopics;
        }

        public String getCoursewareDescribe() {
            return CoursewareDescribe;
        }

        public String getCoursewareUrl() {
            return CoursewareUrl;
        }

        public String getAppKey() {
            return AppKey;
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

        public String getLivefor() {
            return Livefor;
        }

        public String getType() {
            return Type;
        }

        public List<FindKnow.RichTextBlockArrResult> getRichTextBlockArr() {
            return RichTextBlockArr;
        }

        public String getGiveAway() {
            return GiveAway;
        }

        public GalleryBean.TeacherData getTeacher() {
            return Teacher;
        }

        public List<PackageResult> getPackage() {
            return Package;
        }
    }

    /**
     * 套餐内产品
     */
    public static class PackageResult implements Serializable {
        /**
         * Holds the product's price and delivery details; it may be null, so check it before
         * reading a price through it.
         */
        private GoodsPrototypesResult GoodsPrototypes;
        private FindKnow.RichTextBlockArrResult RichTextBlockArr;
        private String Title;
        private String Summary;
        private String ItemType;
        private String PreviewImageUrl;
        private String CreatorId;
        private String AppKey;
        private String Status;
        private String id;
        private String ProjectTitleSmall;

        public String getPreviewImageUrl() {
            return PreviewImageUrl;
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

        public GoodsPrototypesResult getGoodsPrototypes() {
            return GoodsPrototypes;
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

        public String getProjectTitleSmall() {
            return ProjectTitleSmall;
        }
    }

    /**
     * Price and Integral are kept as strings, so any arithmetic first needs parsing, which fails
     * on a null or non-numeric value; IsVirtualItem is also a string, so callers compare text
     * rather than test a boolean.
     */
    public static class GoodsPrototypesResult implements Serializable {
        private String IsVirtualItem;
        private String Price;
        private String ArrivalDays;
        private String Location;
        private String Integral;
        /**
         * ValidityDate and ArrivalDays are raw strings as well; no date or day-count format is
         * enforced here.
         */
        private String ValidityDate;

        public String getValidityDate() {
            return ValidityDate;
        }

        public String getArrivalDays() {
            return ArrivalDays;
        }

        public String getLocation() {
            return Location;
        }

        public String getIntegral() {
            return Integral;
        }

        public String getIsVirtualItem() {
            return IsVirtualItem;
        }

        public String getPrice() {
            return Price;
        }
    }
}
