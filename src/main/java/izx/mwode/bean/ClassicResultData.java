/*
 * Holds one item as Strings: preview image URL, title, link type and content, key, created and
 * updated times, status and id. Each field has a plain getter and setter, with no validation and
 * no toString override.
 */
package izx.mwode.bean;

import java.io.Serializable;

public class ClassicResultData implements Serializable {
    private String PreviewImgUrl;
    private String Title;
    private String LinkType;
    private String LinkContent;
    private String AppKey;
    /**
     * Times are kept as text; nothing here parses them, so ordering or comparing them is up to the
     * caller.
     */
    private String CreatedTime;
    private String UpdatedTime;
    private String Status;
    private String id;

    public String getPreviewImgUrl() {
        return PreviewImgUrl;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        PreviewImgUrl = previewImgUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * LinkType and LinkContent are separate fields; nothing here checks that the content fits the
     * type.
     */
    public String getLinkType() {
        return LinkType;
    }

    public void setLinkType(String linkType) {
        LinkType = linkType;
    }

    public String getLinkContent() {
        return LinkContent;
    }

    public void setLinkContent(String linkContent) {
        LinkContent = linkContent;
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

    public String getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        UpdatedTime = updatedTime;
    }

    public String getId() {
        return id;
    }

    /**
     * this. is required because the parameter shadows the field.
     */
    public void setId(String id) {
        this.id = id;
    }
}
