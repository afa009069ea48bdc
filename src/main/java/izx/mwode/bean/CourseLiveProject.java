/*
 * Holds the large-class project list response: a response time and a list of projects, each with
 * topics, title, description, id and type strings, all getter-only.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 大班课-项目列表
 */
public class CourseLiveProject implements Serializable{
    private String resptime;
    /**
     * Here result is a list rather than a single object; toString prints each element with
     * Object's default text (class name and hash), since CourseLiveProjectResult has no toString
     * override.
     */
    private List<CourseLiveProjectResult> result;

    @Override
    public String toString() {
        return "CourseLiveProject{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public List<CourseLiveProjectResult> getResult() {
        return result;
    }

    public String getResptime() {
        return resptime;
    }

    public static class CourseLiveProjectResult implements Serializable {
        private String Topics;
        private String Title;
        private String Describe;
        private String id;
        private String Type;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return Title;
        }

        public String getTopics() {
            return Topics;
        }

        public String getDescribe() {
            return Describe;
        }

        public String getType() {
            return Type;
        }
    }
}
