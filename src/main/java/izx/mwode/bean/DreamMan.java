/*
 * Carries a response time and a result that holds two lists of user cards, a top list and a button
 * list, both typed as TravelPackage.User_ListResult.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 梦想玩家
 */
public class DreamMan implements Serializable{
    private String resptime;
    private DreamManResult result;

    @Override
    public String toString() {
        return "DreamMan{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    public DreamManResult getResult() {
        return result;
    }

    public static class DreamManResult implements Serializable {
        /**
         * Both lists share one element type, so the same rendering code can take either; each may
         * be null, and serializing requires the element type to be Serializable.
         */
        private List<TravelPackage.User_ListResult> TopUserCardList;
        private List<TravelPackage.User_ListResult> ButtonUserCardList;

        @Override
        public String toString() {
            return "DreamManResult{" +
                    "TopUserCardList=" + TopUserCardList +
                    ", ButtonUserCardList=" + ButtonUserCardList +
                    '}';
        }

        public List<TravelPackage.User_ListResult> getTopUserCardList() {
            return TopUserCardList;
        }

        public List<TravelPackage.User_ListResult> getButtonUserCardList() {
            return ButtonUserCardList;
        }
    }
}
