/*
 * Plain serializable data holders for a list-style response: a response time string plus a list of
 * FindKnowData items, each of which can carry a nested UserInfoResult author record. The other
 * nested types have the same shape: rich-text blocks with their image arrays, an app-key holder
 * and an image-URL holder. FindKnowInfo reuses RichTextBlockArrResult and UserInfoResult. No
 * method validates or computes anything. Values arrive through setters or by filling the private
 * fields directly, and each toString chains into the nested objects' toString, so one call on the
 * top object prints the whole tree.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发现模块
 */

public class FindKnow implements Serializable{
    /**
     * Stored as a String and never parsed here, so null or oddly formatted text passes through
     * unchanged.
     */
    private String resptime;
    /**
     * No setter or constructor assigns resptime or result, so both getters return null on a newly
     * constructed object; values only appear when the private fields are filled directly, as Java
     * deserialization does.
     */
    private List<FindKnowData> result;

    /**
     * Null fields are concatenated as the text null, so an unfilled object prints
     * FindKnow{resptime='null', result=null}; a non-null list prints through List.toString, which
     * calls FindKnowData.toString on each element.
     */
    @Override
    public String toString() {
        return "FindKnow{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    /**
     * Returns the held list itself rather than a copy, so a caller that adds or removes items
     * changes this object's state.
     */
    public List<FindKnowData> getResult() {
        return result;
    }

    /**
     * Shares its simple name with FindKnowInfo.FindKnowData, but the two are separate classes;
     * code that uses both must qualify which one it means. Unlike the outer class it has setters
     * for most fields, so items can be built or edited in code.
     */
    public static class FindKnowData implements Serializable{
        private String LogoUrl;
        private String Source;
        private String Summary;
        private String Title;
        private String PubTime;
        private String CreatorId;
        private String AppKey;
        private String Status;
        private String id;
        private String Type;
        /**
         * Typed with the sibling UserInfoResult, which also implements Serializable, so the author
         * data is written and read along with the item.
         */
        private FindKnow.UserInfoResult UserInfo;
        private String ProjectId;
        /**
         * VipLevel and IsVerify have getters but no setters, so on objects built in code they stay
         * null unless filled directly.
         */
        public String getVipLevel() {
            return VipLevel;
        }
    public String getIsVerify() {
        return IsVerify;
    }

        private String IsVerify;
        private String VipLevel;
        @Override
        public String toString() {
            return "FindKnowData{" +
                    "LogoUrl='" + LogoUrl + '\'' +
                    ", Source='" + Source + '\'' +
                    ", Summary='" + Summary + '\'' +
                    ", Title='" + Title + '\'' +
                    ", PubTime='" + PubTime + '\'' +
                    ", CreatorId='" + CreatorId + '\'' +
                    ", AppKey='" + AppKey + '\'' +
                    ", Status='" + Status + '\'' +
                    ", id='" + id + '\'' +
                    ", Type='" + Type + '\'' +
                    ", ProjectId='" + ProjectId + '\'' +
                    ", UserInfo=" + UserInfo +
                    '}';
        }

        public String getProjectId() {
        return ProjectId;
    }
    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }
        public void setLogoUrl(String logoUrl) {
            LogoUrl = logoUrl;
        }

        public void setSource(String source) {
            Source = source;
        }

        public void setSummary(String summary) {
            Summary = summary;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setPubTime(String pubTime) {
            PubTime = pubTime;
        }

        public void setCreatorId(String creatorId) {
            CreatorId = creatorId;
        }

        public void setAppKey(String appKey) {
            AppKey = appKey;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            Type = type;
        }

        /**
         * Stores the reference as given, so later changes to the passed object are visible through
         * getUserInfo.
         */
        public void setUserInfo(FindKnow.UserInfoResult userInfo) {
            UserInfo = userInfo;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public String getSource() {
            return Source;
        }

        public String getSummary() {
            return Summary;
        }

        public String getTitle() {
            return Title;
        }

        public String getPubTime() {
            return PubTime;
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

        public String getType() {
            return Type;
        }

        public FindKnow.UserInfoResult getUserInfo() {
            return UserInfo;
        }
    }

    /**
     * Author record embedded in both FindKnow.FindKnowData and FindKnowInfo.FindKnowData; it has
     * getters only, so its fields are set only by direct filling such as deserialization.
     */
    public static class UserInfoResult implements Serializable{
        private String Avatar;
        private String NickName;
        private String UserName;
        private String Status;
        private String id;
        /**
         * Field names, including the spelling Lable, are the names Java serialization records;
         * renaming one means its value is left null when data written under the old name is read
         * back.
         */
        private String Lable;
        private String Summary;

        @Override
        public String toString() {
            return "UserInfoResult{" +
                    "Avatar='" + Avatar + '\'' +
                    ", NickName='" + NickName + '\'' +
                    ", UserName='" + UserName + '\'' +
                    ", Status='" + Status + '\'' +
                    ", id='" + id + '\'' +
                    ", Lable='" + Lable + '\'' +
                    ", Summary='" + Summary + '\'' +
                    '}';
        }

        public String getNickName() {
            return NickName;
        }

        public String getAvatar() {
            return Avatar;
        }

        public String getUserName() {
            return UserName;
        }

        public String getStatus() {
            return Status;
        }

        public String getId() {
            return id;
        }

        public String getLable() {
            return Lable;
        }

        public String getSummary() {
            return Summary;
        }
    }

    /**
     * Single-field holder with only a getter; AppKey stays null unless filled directly.
     */
    public static class AppInfoResult implements Serializable{
        private String AppKey;

        public String getAppKey() {
            return AppKey;
        }
    }

    /**
     * Same pattern as AppInfoResult: one string field, a getter, no setter.
     */
    public static class SlideShowResult implements Serializable{
        private String ImageUrl;

        public String getImageUrl() {
            return ImageUrl;
        }
    }

    /**
     * One rich-text block; FindKnowInfo.FindKnowData holds a list of these. Type, ContentPosition
     * and AudioTime are plain strings that nothing here interprets or checks, so any meaning or
     * numeric parsing is left to the reader of the bean.
     */
    public static class RichTextBlockArrResult implements Serializable{
        private String Title;
        private String Description;
        private String ContentPosition;
        private String AudioTime;
        private String AudioUrl;
        private String Url;
        private String Type;
        /**
         * Printed by toString through List.toString, which in turn calls ImageArrayResult.toString
         * for each image.
         */
        private List<ImageArrayResult> ImageArray;

        @Override
        public String toString() {
            return "RichTextBlockArrResult{" +
                    "Title='" + Title + '\'' +
                    ", Description='" + Description + '\'' +
                    ", ContentPosition='" + ContentPosition + '\'' +
                    ", AudioTime='" + AudioTime + '\'' +
                    ", AudioUrl='" + AudioUrl + '\'' +
                    ", Url='" + Url + '\'' +
                    ", Type='" + Type + '\'' +
                    ", ImageArray=" + ImageArray +
                    '}';
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setContentPosition(String contentPosition) {
            ContentPosition = contentPosition;
        }

        public void setAudioTime(String audioTime) {
            AudioTime = audioTime;
        }

        public void setAudioUrl(String audioUrl) {
            AudioUrl = audioUrl;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public void setType(String type) {
            Type = type;
        }

        /**
         * Keeps the caller's list reference, so the block and the caller share one list.
         */
        public void setImageArray(List<ImageArrayResult> imageArray) {
            ImageArray = imageArray;
        }

        public String getTitle() {
            return Title;
        }

        public String getDescription() {
            return Description;
        }

        public String getContentPosition() {
            return ContentPosition;
        }

        public String getAudioTime() {
            return AudioTime;
        }

        public String getAudioUrl() {
            return AudioUrl;
        }

        public String getUrl() {
            return Url;
        }

        public String getType() {
            return Type;
        }

        public List<ImageArrayResult> getImageArray() {
            return ImageArray;
        }
    }

    /**
     * Width and height are kept as text, so layout math needs parsing first: Integer.parseInt on
     * "640" gives 640, while null or non-numeric text throws.
     */
    public static class ImageArrayResult implements Serializable{
        private String Type;
        private String VideoUrl;
        private String PreviewImageUrl;
        private String ImageWidth;
        private String ImageHeight;

        @Override
        public String toString() {
            return "ImageArrayResult{" +
                    "Type='" + Type + '\'' +
                    ", VideoUrl='" + VideoUrl + '\'' +
                    ", PreviewImageUrl='" + PreviewImageUrl + '\'' +
                    ", ImageWidth='" + ImageWidth + '\'' +
                    ", ImageHeight='" + ImageHeight + '\'' +
                    '}';
        }

        public void setType(String type) {
            Type = type;
        }

        public void setVideoUrl(String videoUrl) {
            VideoUrl = videoUrl;
        }

        public void setPreviewImageUrl(String previewImageUrl) {
            PreviewImageUrl = previewImageUrl;
        }

        public void setImageWidth(String imageWidth) {
            ImageWidth = imageWidth;
        }

        public void setImageHeight(String imageHeight) {
            ImageHeight = imageHeight;
        }

        public String getType() {
            return Type;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public String getPreviewImageUrl() {
            return PreviewImageUrl;
        }

        public String getImageWidth() {
            return ImageWidth;
        }

        public String getImageHeight() {
            return ImageHeight;
        }
    }
}
