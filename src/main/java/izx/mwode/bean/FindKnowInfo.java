/*
 * Serializable holder for a single-item response: a response time, one FindKnowData record and an
 * error object of type LoginRegResult.errorDta. The record reuses FindKnow.UserInfoResult for
 * author data and a list of FindKnow.RichTextBlockArrResult for its content blocks, so those
 * shapes are shared with FindKnow. Like the other beans it only stores and returns values.
 * toString prints the time and the record, chaining into the nested blocks and author.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发现模块
 */

public class FindKnowInfo implements Serializable{
    private String resptime;
    private FindKnowData result;
    /**
     * Only a getter exists for error, so it is set only by direct filling such as deserialization.
     */
    private LoginRegResult.errorDta error;

    public LoginRegResult.errorDta getError() {
        return error;
    }

    /**
     * If only resptime and error are set, the output is FindKnowInfo{resptime='…', result=null},
     * and the error has to be read through getError.
     */
    @Override
    public String toString() {
        return "FindKnowInfo{" +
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

    /**
     * Returns one record, not a list as FindKnow.getResult does; null until set.
     */
    public FindKnowData getResult() {
        return result;
    }

    public void setResult(FindKnowData result) {
        this.result = result;
    }

    /**
     * A separate class from FindKnow.FindKnowData despite the same simple name. This one adds
     * audit, channel, code, audio and rich-text fields, so a value of one type cannot be assigned
     * to the other.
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
        private String ProjectId;
        private String AuditStatus;
        private String ChannelKey;
        private String Code;
        private String AudioUrl;
        /**
         * VipLevel, AudioUrl and IsVerify have getters but no setters, so they stay null on
         * objects built in code.
         */
        public String getVipLevel() {
            return VipLevel;
        }
        private String VipLevel;
        /**
         * Content blocks in list order; the getter and setter pass this list reference through
         * without copying.
         */
        private List<FindKnow.RichTextBlockArrResult> RichTextBlockArr;
        private FindKnow.UserInfoResult UserInfo;
        private String IsVerify;
        public String getAudioUrl() {
            return AudioUrl;
        }

        public String getIsVerify() {
            return IsVerify;
        }

        /**
         * The nested block list and the author print through their own toString; a null list or
         * author shows as null.
         */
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
                    ", AuditStatus='" + AuditStatus + '\'' +
                    ", ChannelKey='" + ChannelKey + '\'' +
                    ", Code='" + Code + '\'' +
                    ", IsVerify='" + IsVerify + '\'' +
                    ", RichTextBlockArr=" + RichTextBlockArr +
                    ", UserInfo=" + UserInfo +
                    '}';
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getChannelKey() {
            return ChannelKey;
        }

        public void setChannelKey(String channelKey) {
            ChannelKey = channelKey;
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

        public void setProjectId(String projectId) {
            ProjectId = projectId;
        }

        public void setAuditStatus(String auditStatus) {
            AuditStatus = auditStatus;
        }

        /**
         * Stores the given list reference, so later edits to that list show up through
         * getRichTextBlockArr.
         */
        public void setRichTextBlockArr(List<FindKnow.RichTextBlockArrResult> richTextBlockArr) {
            RichTextBlockArr = richTextBlockArr;
        }

        public void setUserInfo(FindKnow.UserInfoResult userInfo) {
            UserInfo = userInfo;
        }

        public String getAuditStatus() {
            return AuditStatus;
        }

        public List<FindKnow.RichTextBlockArrResult> getRichTextBlockArr() {
            return RichTextBlockArr;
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

        public String getProjectId() {
            return ProjectId;
        }

        public FindKnow.UserInfoResult getUserInfo() {
            return UserInfo;
        }
    }
}
