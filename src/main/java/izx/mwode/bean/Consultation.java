/*
 * Wraps a response of resptime and a ConsultationResult, exposed through getters only. The result
 * holds ProjectTopics text and a PostInfoList of FindKnow.FindKnowData entries.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

public class Consultation implements Serializable {
    private String resptime;
    private ConsultationResult result;

    @Override
    public String toString() {
        return "Consultation{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    public ConsultationResult getResult() {
        return result;
    }

    public static class ConsultationResult implements Serializable {
        private String ProjectTopics;
        /**
         * Reuses FindKnow's nested FindKnowData as its element type, so the list's shape follows
         * that class.
         */
        private List<FindKnow.FindKnowData> PostInfoList;

        /**
         * PostInfoList prints via List.toString, as [] when empty and as null when unset.
         */
        @Override
        public String toString() {
            return "ConsultationResult{" +
                    "ProjectTopics='" + ProjectTopics + '\'' +
                    ", PostInfoList=" + PostInfoList +
                    '}';
        }

        public String getProjectTopics() {
            return ProjectTopics;
        }

        public List<FindKnow.FindKnowData> getPostInfoList() {
            return PostInfoList;
        }
    }
}
