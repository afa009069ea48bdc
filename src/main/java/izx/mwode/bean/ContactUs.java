/*
 * Holds the contact-us answer from the server: a boolean flag plus one nested record with a title,
 * text, background image and mobile number. Nothing has a setter; Gson fills the private fields by
 * reflection, and toString prints both levels.
 */
package izx.mwode.bean;

import java.io.Serializable;

/**
 * 联系客服 (CELLMANAGER). Like FindCategoryList, result is a boolean flag and the payload sits in
 * data.
 */
public class ContactUs implements Serializable {
    private boolean result;
    private ContactUsData data;

    @Override
    public String toString() {
        return "ContactUs{" +
                "result=" + result +
                ", data=" + data +
                '}';
    }

    public boolean isResult() {
        return result;
    }

    public ContactUsData getData() {
        return data;
    }

    public static class ContactUsData implements Serializable {
        /**
         * Gson matches JSON keys to field names exactly as written, so these capitalised and oddly
         * spelled names must stay as they are for the values to be read.
         */
        private String Title;
        private String Content;
        private String BackGroudImage;
        private String Mobile;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getBackGroudImage() {
            return BackGroudImage;
        }

        public String getMobile() {
            return Mobile;
        }

        @Override
        public String toString() {
            return "ContactUsData{" +
                    "Title='" + Title + '\'' +
                    ", Content='" + Content + '\'' +
                    ", BackGroudImage='" + BackGroudImage + '\'' +
                    ", Mobile='" + Mobile + '\'' +
                    '}';
        }
    }
}
