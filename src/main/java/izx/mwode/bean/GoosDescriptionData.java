/*
 * Describes one description entry as seven strings: a type, a URL, a video URL, a title, a
 * summary, and an image width and height. The setters and getters pass values in and out
 * unchanged, and toString prints all seven in declaration order.
 */
package izx.mwode.bean;

import java.io.Serializable;

public class GoosDescriptionData implements Serializable{
    private String DesType;
    private String DesUrl;
    private String VideoUrl;
    private String DesTitle;
    private String DesSummary;
    /**
     * Width and height are text. A layout that needs an aspect ratio must parse both: "750" and
     * "375" give 2.0. A null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String ImageWidth;
    private String ImageHeight;

    @Override
    public String toString() {
        return "GoosDescriptionData{" +
                "DesType='" + DesType + '\'' +
                ", DesUrl='" + DesUrl + '\'' +
                ", VideoUrl='" + VideoUrl + '\'' +
                ", DesTitle='" + DesTitle + '\'' +
                ", DesSummary='" + DesSummary + '\'' +
                ", ImageWidth='" + ImageWidth + '\'' +
                ", ImageHeight='" + ImageHeight + '\'' +
                '}';
    }

    public String getDesType() {
        return DesType;
    }

    public void setDesType(String desType) {
        DesType = desType;
    }

    public String getDesUrl() {
        return DesUrl;
    }

    public void setDesUrl(String desUrl) {
        DesUrl = desUrl;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public String getDesTitle() {
        return DesTitle;
    }

    public void setDesTitle(String desTitle) {
        DesTitle = desTitle;
    }

    public String getDesSummary() {
        return DesSummary;
    }

    public void setDesSummary(String desSummary) {
        DesSummary = desSummary;
    }

    public String getImageWidth() {
        return ImageWidth;
    }

    public void setImageWidth(String imageWidth) {
        ImageWidth = imageWidth;
    }

    public String getImageHeight() {
        return ImageHeight;
    }

    public void setImageHeight(String imageHeight) {
        ImageHeight = imageHeight;
    }
}
