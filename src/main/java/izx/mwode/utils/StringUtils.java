package izx.mwode.utils;

import java.util.List;

/**
 * String helpers for list fields.
 */
public class StringUtils {

    /**
     * Joins the places of a card for one TextView. Each place is itself "city,state,country", so
     * places are separated with "、" to keep them apart: ["A,B", "C,D"] gives "A,B、C,D".
     */
    public static String str(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append("、");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
