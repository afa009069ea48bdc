/*
 * Describes the course list inside one large-class project response: a response time, plus a
 * result holding the project's topics string and a list of course entries. Every field is private
 * and has only a getter. Within the language, these objects can therefore be filled only by Java
 * deserialization or reflection. Nothing here checks for null or copies the list before handing it
 * out.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 大班课-项目列表-里面的课程列表
 */
public class CourseLiveList implements Serializable{
    private String resptime;
    private CourseLiveListResult result;

    @Override
    public String toString() {
        return "CourseLiveList{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    public CourseLiveListResult getResult() {
        return result;
    }

    /**
     * The list and its element class must both be serializable for the outer object to serialize;
     * an absent list reads as null, not as an empty list, so iterate only after a check.
     */
    public static class CourseLiveListResult implements Serializable {
        private String ProjectTopics;
        private List<CourseLiveListData> CourseLiveList;

        public String getProjectTopics() {
            return ProjectTopics;
        }

        public List<CourseLiveListData> getCourseLiveList() {
            return CourseLiveList;
        }
    }

    /**
     * All ten fields, including Status, Type and CreatedTime, are plain strings; any comparison,
     * number or date handling is left to the caller.
     */
    public static class CourseLiveListData implements Serializable {
        private String CoursewareTitle;
        private String CoursewareTopics;
        private String CoursewareUrl;
        private String AppKey;
        private String Status;
        private String CreatedTime;
        private String id;
        private String Livefor;
        private String Type;
        private String ShopId;

        public String getCoursewareTitle() {
            return CoursewareTitle;
        }

        public String getCoursewareTopics() {
            return CoursewareTopics;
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

        public String getShopId() {
            return ShopId;
        }
    }
}
