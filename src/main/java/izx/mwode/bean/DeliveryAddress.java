/*
 * Holds the delivery-address list from the server: a boolean flag and a list of address records,
 * each with an id, contact name, mobile, two-part address text and zip code. Gson fills the
 * private fields by field name, and there are no setters, so the objects are only read once
 * parsed.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表 (FINDUSERCONTACTLIST). result is a boolean flag and the addresses sit in data.
 */
public class DeliveryAddress implements Serializable {
    private boolean result;
    /**
     * Stays null when the answer has no data key, so callers get null rather than an empty list.
     */
    private List<DeliveryAddressData> data;

    @Override
    public String toString() {
        return "DeliveryAddress{" +
                "result=" + result +
                ", data=" + data +
                '}';
    }

    public boolean isResult() {
        return result;
    }

    public List<DeliveryAddressData> getData() {
        return data;
    }

    public static class DeliveryAddressData implements Serializable {
        /**
         * Lower-case id next to capitalised keys: each name matches its own JSON key, so the
         * styles can't be unified without breaking parsing.
         */
        private String id;
        private String ContactName;
        private String ContactMobile;
        /**
         * Province / city text.
         */
        private String ContactAddress;
        /**
         * Street detail.
         */
        private String ContactArea;
        private String ContactZip;

        public String getId() {
            return id;
        }

        public String getContactName() {
            return ContactName;
        }

        public String getContactMobile() {
            return ContactMobile;
        }

        public String getContactAddress() {
            return ContactAddress;
        }

        public String getContactArea() {
            return ContactArea;
        }

        public String getContactZip() {
            return ContactZip;
        }

        @Override
        public String toString() {
            return "DeliveryAddressData{" +
                    "id='" + id + '\'' +
                    ", ContactName='" + ContactName + '\'' +
                    ", ContactMobile='" + ContactMobile + '\'' +
                    ", ContactAddress='" + ContactAddress + '\'' +
                    ", ContactArea='" + ContactArea + '\'' +
                    ", ContactZip='" + ContactZip + '\'' +
                    '}';
        }
    }
}
