/*
 * Wraps a response of resptime and a list of ChannelClassResult entries. Each entry describes one
 * channel class with name, code, logo URL, keys, status, order number and id. Both levels have
 * plain getters and setters and a toString that includes every field, with the list printed
 * through List.toString.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelClass implements Serializable {
    private String resptime;
    private List<ChannelClassResult> result;

    @Override
    public String toString() {
        return "ChannelClass{" +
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

    public List<ChannelClassResult> getResult() {
        return result;
    }

    /**
     * Stores the given list reference as is, and getResult hands back that same list, so edits
     * through either side affect this object.
     */
    public void setResult(List<ChannelClassResult> result) {
        this.result = result;
    }

    public static class ChannelClassResult implements Serializable {
        private String ChannelClassName;
        /**
         * This field shares its name with the enclosing class. Inside ChannelClassResult,
         * ChannelClass in an expression means this String field, while as a type it still means
         * the outer class.
         */
        private String ChannelClass;
        private String LogoUrl;
        private String SoftKey;
        private String Status;
        /**
         * OrderNo is a String, so if entries are sorted by it as text, "10" comes before "9".
         */
        private String OrderNo;
        private String AppKey;
        private String id;

        @Override
        public String toString() {
            return "ChannelClassResult{" +
                    "ChannelClassName='" + ChannelClassName + '\'' +
                    ", ChannelClass='" + ChannelClass + '\'' +
                    ", LogoUrl='" + LogoUrl + '\'' +
                    ", SoftKey='" + SoftKey + '\'' +
                    ", Status='" + Status + '\'' +
                    ", OrderNo='" + OrderNo + '\'' +
                    ", AppKey='" + AppKey + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }

        public String getChannelClassName() {
            return ChannelClassName;
        }

        public void setChannelClassName(String channelClassName) {
            ChannelClassName = channelClassName;
        }

        public String getChannelClass() {
            return ChannelClass;
        }

        public void setChannelClass(String channelClass) {
            ChannelClass = channelClass;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            LogoUrl = logoUrl;
        }

        public String getSoftKey() {
            return SoftKey;
        }

        public void setSoftKey(String softKey) {
            SoftKey = softKey;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        public String getAppKey() {
            return AppKey;
        }

        public void setAppKey(String appKey) {
            AppKey = appKey;
        }

        public String getId() {
            return id;
        }

        /**
         * this. is needed because the parameter shadows the field of the same name.
         */
        public void setId(String id) {
            this.id = id;
        }
    }
}
