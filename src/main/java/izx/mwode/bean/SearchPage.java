/*
 * Models a search response whose result groups three lists, reusing entry types from NewGoodsList,
 * TravelPackage and FindKnowInfo instead of defining its own.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

public class SearchPage implements Serializable {
    private String resptime;
    private TravelPackageResult result;

    @Override
    public String toString() {
        return "TravelPackage{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    public String getResptime() {
        return resptime;
    }

    public TravelPackageResult getResult() {
        return result;
    }


    /**
     * Shares its simple name with TravelPackage.TravelPackageResult but is a different class with
     * different fields, so code using both must qualify the name.
     */
    public static class TravelPackageResult implements Serializable {
        private List<NewGoodsList.NewGoodsListData> PackageList;
        private List<TravelPackage.User_ListResult> UserCardList;
        private List<FindKnowInfo.FindKnowData> PostInfoList;

        @Override
        public String toString() {
            return "TravelPackageResult{" +
                    "PackageList=" + PackageList +
                    ", UserCardList=" + UserCardList +
                    ", PostInfoList=" + PostInfoList +
                    '}';
        }

        public List<NewGoodsList.NewGoodsListData> getPackageList() {
            return PackageList;
        }

        /**
         * Returns the list reference itself, not a copy; null if the field was never filled.
         */
        public List<TravelPackage.User_ListResult> getUserCardList() {
            return UserCardList;
        }

        public List<FindKnowInfo.FindKnowData> getPostInfoList() {
            return PostInfoList;
        }
    }
}
