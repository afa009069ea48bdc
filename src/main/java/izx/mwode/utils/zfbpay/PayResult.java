package izx.mwode.utils.zfbpay;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The result string of an Alipay payment, e.g.
 * "resultStatus={9000};memo={};result={...}". resultStatus "9000" means paid, "8000" still
 * being confirmed, anything else not paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        Map<String, String> values = parse(rawResult);
        resultStatus = values.get("resultStatus");
        result = values.get("result");
        memo = values.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    /**
     * Splits "key={value};key={value}" into a map. A value may itself contain ';' or braces; a
     * part ends only where ";" is followed by the next "key={".
     */
    static Map<String, String> parse(String rawResult) {
        Map<String, String> values = new HashMap<>();
        if (TextUtils.isEmpty(rawResult)) {
            return values;
        }
        for (String part : rawResult.split(";(?=\\w+=\\{)")) {
            int start = part.indexOf("={");
            int end = part.lastIndexOf("}");
            if (start > 0 && end >= start + 2) {
                values.put(part.substring(0, start), part.substring(start + 2, end));
            }
        }
        return values;
    }
}
