/*
 * Holds one commissioner record as Strings: preview image URL, name, phone, key, CreatedTime,
 * CreateUpdatedTimedTime, status and id. Each has a plain getter and setter with no checks or
 * conversions.
 */
package izx.mwode.bean;

import java.io.Serializable;

public class Commissioner_InfoData implements Serializable {
    private String PreviewImgUrl;
    private String CommissionerName;
    private String CommissionerPhone;
    private String AppKey;
    private String CreatedTime;
    /**
     * The getter, setter and toString all use this exact name, so renaming the field means
     * changing all of them together.
     */
    private String CreateUpdatedTimedTime;
    private String Status;
    private String id;

    /**
     * Prints Status before AppKey, unlike the field declaration order. Every value is
     * single-quoted, so unset fields show as 'null'.
     */
    @Override
    public String toString() {
        return "Commissioner_InfoData{" +
                "PreviewImgUrl='" + PreviewImgUrl + '\'' +
                ", CommissionerName='" + CommissionerName + '\'' +
                ", CommissionerPhone='" + CommissionerPhone + '\'' +
                ", Status='" + Status + '\'' +
                ", AppKey='" + AppKey + '\'' +
                ", CreatedTime='" + CreatedTime + '\'' +
                ", CreateUpdatedTimedTime='" + CreateUpdatedTimedTime + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    public String getPreviewImgUrl() {
        return PreviewImgUrl;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        PreviewImgUrl = previewImgUrl;
    }

    public String getCommissionerName() {
        return CommissionerName;
    }

    public void setCommissionerName(String commissionerName) {
        CommissionerName = commissionerName;
    }

    /**
     * The phone is kept as a String, so leading zeros or a plus sign are preserved.
     */
    public String getCommissionerPhone() {
        return CommissionerPhone;
    }

    public void setCommissionerPhone(String commissionerPhone) {
        CommissionerPhone = commissionerPhone;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(String createdTime) {
        CreatedTime = createdTime;
    }

    public String getCreateUpdatedTimedTime() {
        return CreateUpdatedTimedTime;
    }

    public void setCreateUpdatedTimedTime(String createUpdatedTimedTime) {
        CreateUpdatedTimedTime = createUpdatedTimedTime;
    }

    public String getId() {
        return id;
    }

    /**
     * The parameter shadows the field, so this. is needed; without it id would never be set.
     */
    public void setId(String id) {
        this.id = id;
    }
}
