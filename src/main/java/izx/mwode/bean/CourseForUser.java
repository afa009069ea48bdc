/*
 * Holds a personal-center course response made of a response time string and a nested result with
 * four string lists that are stored and returned as given, with no checks or copies. Both classes
 * are Serializable, so the outer object serializes only while the nested result and the actual
 * list instances it holds are serializable too. The outer toString builds its text by calling the
 * nested result's toString.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程-个人中心
 */
public class CourseForUser implements Serializable{
    private String resptime;
    private CourseForUserData result;

    @Override
    public String toString() {
        return "CourseForUser{" +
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

    public CourseForUserData getResult() {
        return result;
    }

    public void setResult(CourseForUserData result) {
        this.result = result;
    }

    /**
     * Declared static, so it holds no hidden reference to an outer instance and can be built and
     * serialized on its own; every list field stays null until set.
     */
    public static class CourseForUserData implements Serializable {
        private List<String> BuyResult;
        private List<String> CollectionResult;
        private List<String> Apply;	//小班课-申请进度表
        private List<String> Sales;

        public List<String> getSales() {
            return Sales;
        }

        /**
         * The parameter differs from the field only in letter case, so the bare name on the left
         * is the field; renaming the parameter to Sales would shadow the field and turn this into
         * a self-assignment that changes nothing.
         */
        public void setSales(List<String> sales) {
            Sales = sales;
        }

        @Override
        public String toString() {
            return "CourseForUserData{" +
                    "BuyResult=" + BuyResult +
                    ", CollectionResult=" + CollectionResult +
                    ", Apply=" + Apply +
                    '}';
        }

        public List<String> getBuyResult() {
            return BuyResult;
        }

        public void setBuyResult(List<String> buyResult) {
            BuyResult = buyResult;
        }

        public List<String> getCollectionResult() {
            return CollectionResult;
        }

        public void setCollectionResult(List<String> collectionResult) {
            CollectionResult = collectionResult;
        }

        public List<String> getApply() {
            return Apply;
        }

        public void setApply(List<String> apply) {
            Apply = apply;
        }
    }
}
