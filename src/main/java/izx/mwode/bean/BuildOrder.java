/*
 * Wraps a response of resptime plus a BuildOrderData result, which carries prices, order number,
 * key, status, id and an ItemSnapshotData. All fields are exposed through getters only; nothing in
 * these classes sets them.
 */
package izx.mwode.bean;

import java.io.Serializable;

public class BuildOrder implements Serializable {
    private String resptime;
    private BuildOrderData result;

    /**
     * BuildOrderData does not override toString, so result prints as Object's default class name
     * and hash, e.g. izx.mwode.bean.BuildOrder$BuildOrderData@1b6d3586.
     */
    @Override
    public String toString() {
        return "BuildOrder{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    public BuildOrderData getResult() {
        return result;
    }

    public static class BuildOrderData implements Serializable {

        /**
         * PayPrice and TotalPrice are Strings, so any arithmetic or comparison on them needs
         * parsing by the caller.
         */
        private String PayPrice;
        private String OrderNo;
        private String TotalPrice;
        private ItemSnapshotData ItemSnapshot;
        private String AppKey;
        private String Status;
        private String id;

        public String getPayPrice() {
            return PayPrice;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public String getTotalPrice() {
            return TotalPrice;
        }

        public String getAppKey() {
            return AppKey;
        }

        public String getStatus() {
            return Status;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns null until the field is filled, so callers check it before reading the
         * snapshot's fields.
         */
        public ItemSnapshotData getItemSnapshot() {
            return ItemSnapshot;
        }
    }

    /**
     * Declared as a sibling of BuildOrderData, not inside it, though in this file only
     * BuildOrderData's ItemSnapshot field uses it.
     */
    public static class ItemSnapshotData implements Serializable {

        private String PreviewImageUrl;
        private String Title;
        private String Summary;
        private String CreatorId;
        private String AppKey;
        private String Status;
        private String id;

        public String getPreviewImageUrl() {
            return PreviewImageUrl;
        }

        public String getTitle() {
            return Title;
        }

        public String getSummary() {
            return Summary;
        }

        public String getCreatorId() {
            return CreatorId;
        }

        public String getAppKey() {
            return AppKey;
        }

        public String getStatus() {
            return Status;
        }

        public String getId() {
            return id;
        }
    }

}
