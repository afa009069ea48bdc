/*
 * Serializable holder for a list of course categories (class note: 画廊/云课堂 课题分类): a response time
 * and a list of GetClassTypeData entries. Each entry has a preview image, name, code, app key,
 * status, creation time and id as strings. Only getters exist, so values come from direct filling
 * such as deserialization. toString prints the list through each entry's toString.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 画廊(云课堂)课题分类
 */

public class GetClassType implements Serializable{

    private String resptime;
    private List<GetClassTypeData> result;

    @Override
    public String toString() {
        return "GetClassType{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until filled.
     */
    public List<GetClassTypeData> getResult() {
        return result;
    }

    public static class GetClassTypeData implements Serializable{
        private String PreviewImageUrl;
        private String Name;
        private String Code;
        private String AppKey;
        private String Status;
        private String CreatedTime;
        private String id;

        public String getPreviewImageUrl() {
            return PreviewImageUrl;
        }

        public String getName() {
            return Name;
        }

        public String getCode() {
            return Code;
        }

        public String getAppKey() {
            return AppKey;
        }

        public String getStatus() {
            return Status;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public String getId() {
            return id;
        }

        /**
         * Prints every field of the entry; a null field appears as 'null' in quotes.
         */
        @Override
        public String toString() {
            return "GetClassTypeData{" +
                    "PreviewImageUrl='" + PreviewImageUrl + '\'' +
                    ", Name='" + Name + '\'' +
                    ", Code='" + Code + '\'' +
                    ", AppKey='" + AppKey + '\'' +
                    ", Status='" + Status + '\'' +
                    ", CreatedTime='" + CreatedTime + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
