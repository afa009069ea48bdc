/*
 * Carries resptime and a list of TravelPackage.User_ListResult entries, both readable only through
 * getters. toString prints the list through List.toString, or prints null when no list is set.
 */
package izx.mwode.bean;

import java.io.Serializable;
import java.util.List;

public class UserCardList implements Serializable {
    @Override
    public String toString() {
        return "UserCardList{" +
                "resptime='" + resptime + '\'' +
                ", result=" + result +
                '}';
    }

    private String resptime;
    private List<TravelPackage.User_ListResult> result;

    public String getResptime() {
        return resptime;
    }

    public List<TravelPackage.User_ListResult> getResult() {
        return result;
    }
}
