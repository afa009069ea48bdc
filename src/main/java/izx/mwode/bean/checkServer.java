/*
 * Serializable holder for a response made of a resptime string and a nested checkServerData result
 * holding five strings: deviceOs, softVersion, softNumber, softApk and softContent. Nothing here
 * fetches, parses or compares these values; callers read them through the getters.
 */
package izx.mwode.bean;

import java.io.Serializable;

public class checkServer implements Serializable{

    /**
     * Both outer fields are private with no setters, and no code here assigns them, so only
     * reflection or deserialization can fill them; otherwise getResult and getResptime return
     * null.
     */
    private checkServerData result;
    private String resptime;

    @Override
    public String toString() {
        return "checkServer{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    public checkServerData getResult() {
        return result;
    }



    /**
     * Unlike its outer class, this nested class has setters for all five strings, so callers can
     * build or change a result directly.
     */
    public static class checkServerData implements Serializable{

        private String deviceOs;
        private String softVersion;
        private String softNumber;
        private String softApk;
        private String softContent;

        @Override
        public String toString() {
            return "checkServerData{" +
                    "deviceOs='" + deviceOs + '\'' +
                    ", softVersion='" + softVersion + '\'' +
                    ", softNumber='" + softNumber + '\'' +
                    ", softApk='" + softApk + '\'' +
                    ", softContent='" + softContent + '\'' +
                    '}';
        }

        public String getDeviceOs() {
            return deviceOs;
        }

        public void setDeviceOs(String deviceOs) {
            this.deviceOs = deviceOs;
        }

        public String getSoftVersion() {
            return softVersion;
        }

        public void setSoftVersion(String softVersion) {
            this.softVersion = softVersion;
        }

        public String getSoftNumber() {
            return softNumber;
        }

        public void setSoftNumber(String softNumber) {
            this.softNumber = softNumber;
        }

        public String getSoftApk() {
            return softApk;
        }

        public void setSoftApk(String softApk) {
            this.softApk = softApk;
        }

        public String getSoftContent() {
            return softContent;
        }

        public void setSoftContent(String softContent) {
            this.softContent = softContent;
        }
    }
}
