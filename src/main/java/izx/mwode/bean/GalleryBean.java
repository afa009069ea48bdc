/*
 * Serializable holders for a course listing response (class note: 画廊/云课堂): a response time plus a
 * list of GalleryBeanData entries. Each entry carries course, lecturer and live-session fields as
 * strings, an embedded TeacherData, a list of GoosDescriptionData and a list of plain strings.
 * Unlike the FindKnow beans, every field here has both a getter and a setter, so instances can be
 * built entirely in code as well as filled by deserialization. Values pass through untouched; no
 * method converts the time strings or checks status values.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 画廊(云课堂)
 */

public class GalleryBean implements Serializable{

    /**
     * Kept as text; nothing here parses it.
     */
    private String resptime;
    /**
     * The setter stores and the getter returns the same reference, so the bean and the caller
     * share one list.
     */
    private List<GalleryBeanData> result;

    /**
     * GalleryBeanData does not override toString, so each entry in the list prints as
     * GalleryBean$GalleryBeanData@ followed by a hex hash code rather than its field values; a
     * null list prints as result=null.
     */
    @Override
    public String toString() {
        return "GalleryBean{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    public void setResptime(String resptime) {
        this.resptime = resptime;
    }

    public List<GalleryBeanData> getResult() {
        return result;
    }

    public void setResult(List<GalleryBeanData> result) {
        this.result = result;
    }

    /**
     * One course entry. Times such as LiveStartTime, LiveEndTime, CreatedTime, UpdatedTime and
     * LiveTime, and the fee field, are all strings, so sorting or arithmetic needs parsing first.
     * Comparing them as strings only orders correctly when every value has the same fixed-width
     * format; for example, "9".compareTo("10") is positive.
     */
    public static class GalleryBeanData implements Serializable{
        private String ChatRoomId;
        private String CoursewareTitle;
        private String CoursewareTopics;
        private String ProjectId;
        private String Livefor;
        private String Recyclingfee;
        private String LiveStartTime;
        private String LiveEndTime;
        private String LecturerId;
        private String LecturerPhoto;
        private String CoursewareDescribe;
        private String CoursewareUrl;
        private String UpOrDown;
        private String Recommend;
        private String AppKey;
        private String Status;
        private String CreatedTime;
        private String UpdatedTime;
        private String id;
        /**
         * Embedded lecturer record; TeacherData implements Serializable, so it is written and read
         * along with the entry.
         */
        private TeacherData Teacher;
        private String LiveStatus;
        private String LiveDesriptionStr;
        /**
         * The spelling GoosDescription is the field name Java serialization records, so renaming
         * it changes which stored value it binds to.
         */
        private List<GoosDescriptionData> GoosDescription;
        /**
         * Plain strings, unlike the other nested lists; nothing enforces any structure inside each
         * element.
         */
        private List<String> ApplyUserInfo;

        public String getChatRoomId() {
            return ChatRoomId;
        }

        public void setChatRoomId(String chatRoomId) {
            ChatRoomId = chatRoomId;
        }

        public String getCoursewareTitle() {
            return CoursewareTitle;
        }

        public void setCoursewareTitle(String coursewareTitle) {
            CoursewareTitle = coursewareTitle;
        }

        public String getCoursewareTopics() {
            return CoursewareTopics;
        }

        public void setCoursewareTopics(String coursewareTopics) {
            CoursewareTopics = coursewareTopics;
        }

        public String getProjectId() {
            return ProjectId;
        }

        public void setProjectId(String projectId) {
            ProjectId = projectId;
        }

        public String getLivefor() {
            return Livefor;
        }

        public void setLivefor(String livefor) {
            Livefor = livefor;
        }

        public String getRecyclingfee() {
            return Recyclingfee;
        }

        public void setRecyclingfee(String recyclingfee) {
            Recyclingfee = recyclingfee;
        }

        public String getLiveStartTime() {
            return LiveStartTime;
        }

        public void setLiveStartTime(String liveStartTime) {
            LiveStartTime = liveStartTime;
        }

        public String getLiveEndTime() {
            return LiveEndTime;
        }

        public void setLiveEndTime(String liveEndTime) {
            LiveEndTime = liveEndTime;
        }

        public String getLecturerId() {
            return LecturerId;
        }

        public void setLecturerId(String lecturerId) {
            LecturerId = lecturerId;
        }

        public String getCoursewareDescribe() {
            return CoursewareDescribe;
        }

        public void setCoursewareDescribe(String coursewareDescribe) {
            CoursewareDescribe = coursewareDescribe;
        }

        public String getCoursewareUrl() {
            return CoursewareUrl;
        }

        public void setCoursewareUrl(String coursewareUrl) {
            CoursewareUrl = coursewareUrl;
        }

        public String getUpOrDown() {
            return UpOrDown;
        }

        public void setUpOrDown(String upOrDown) {
            UpOrDown = upOrDown;
        }

        public String getRecommend() {
            return Recommend;
        }

        public void setRecommend(String recommend) {
            Recommend = recommend;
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

        public String getLecturerPhoto() {
            return LecturerPhoto;
        }

        public void setLecturerPhoto(String lecturerPhoto) {
            LecturerPhoto = lecturerPhoto;
        }

        public List<GoosDescriptionData> getGoosDescription() {
            return GoosDescription;
        }

        public void setGoosDescription(List<GoosDescriptionData> goosDescription) {
            GoosDescription = goosDescription;
        }

        public TeacherData getTeacher() {
            return Teacher;
        }

        public void setTeacher(TeacherData teacher) {
            Teacher = teacher;
        }

        public String getLiveStatus() {
            return LiveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            LiveStatus = liveStatus;
        }

        public String getLiveDesriptionStr() {
            return LiveDesriptionStr;
        }

        public void setLiveDesriptionStr(String liveDesriptionStr) {
            LiveDesriptionStr = liveDesriptionStr;
        }

        public String getLiveTime() {
            return LiveTime;
        }

        public void setLiveTime(String liveTime) {
            LiveTime = liveTime;
        }

        /**
         * Declared after its accessors; Java field access does not depend on declaration order, so
         * this placement has no effect.
         */
        private String LiveTime;

        public List<String> getApplyUserInfo() {
            return ApplyUserInfo;
        }

        /**
         * Keeps the caller's list reference rather than a copy.
         */
        public void setApplyUserInfo(List<String> applyUserInfo) {
            ApplyUserInfo = applyUserInfo;
        }
    }

    /**
     * Lecturer record held in GalleryBeanData.Teacher. It has a getter and setter for every field
     * and no checks. Its toString lists every field, so printing a TeacherData directly shows its
     * values even though the enclosing entry does not.
     */
    public static class TeacherData implements Serializable{

        private String PreviewImageUrl;
        private String TeachersName;
        private String TeachersDescribe;
        private String TeachersTitle;
        private String TeachingProject;
        private String AppKey;
        private String Status;
        private String CreatedTime;
        private String UpdatedTime;
        private String id;

        /**
         * Null fields print as 'null' inside quotes, for example TeachersName='null', which reads
         * the same as a name that is literally the text null.
         */
        @Override
        public String toString() {
            return "TeacherData{" +
                    "PreviewImageUrl='" + PreviewImageUrl + '\'' +
                    ", TeachersName='" + TeachersName + '\'' +
                    ", TeachersDescribe='" + TeachersDescribe + '\'' +
                    ", TeachersTitle='" + TeachersTitle + '\'' +
                    ", TeachingProject='" + TeachingProject + '\'' +
                    ", AppKey='" + AppKey + '\'' +
                    ", Status='" + Status + '\'' +
                    ", CreatedTime='" + CreatedTime + '\'' +
                    ", UpdatedTime='" + UpdatedTime + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }

        public String getPreviewImageUrl() {
            return PreviewImageUrl;
        }

        public void setPreviewImageUrl(String previewImageUrl) {
            PreviewImageUrl = previewImageUrl;
        }

        public String getTeachersName() {
            return TeachersName;
        }

        public void setTeachersName(String teachersName) {
            TeachersName = teachersName;
        }

        public String getTeachersDescribe() {
            return TeachersDescribe;
        }

        public void setTeachersDescribe(String teachersDescribe) {
            TeachersDescribe = teachersDescribe;
        }

        public String getTeachersTitle() {
            return TeachersTitle;
        }

        public void setTeachersTitle(String teachersTitle) {
            TeachersTitle = teachersTitle;
        }

        public String getTeachingProject() {
            return TeachingProject;
        }

        public void setTeachingProject(String teachingProject) {
            TeachingProject = teachingProject;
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
    }
}
