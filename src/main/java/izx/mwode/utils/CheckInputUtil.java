/*
 * Static validators for phone, password and email input. Each one first rejects null or empty
 * text, then matches a precompiled pattern, shows a different toast for each kind of failure and
 * returns false. The patterns are compiled once, when the class loads, and are shared by all
 * calls.
 */
package izx.mwode.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Form checks used before a request is sent. Each check shows its own toast when it fails, so the
 * callers only decide whether to go on.
 */
public class CheckInputUtil {

    /** Mainland mobile number: 11 digits, starting with 13x to 19x. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 6 to 16 letters or digits. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean checkPhone(String phone, Context context) {
        if (TextUtils.isEmpty(phone)) {
            ShowToast.Short("请输入手机号");
            return false;
        }
        // matches() must cover the whole string, so surrounding spaces or a +86 prefix fail, while
        // 13800000000 passes.
        if (!PHONE.matcher(phone).matches()) {
            ShowToast.Short("请输入正确的手机号");
            return false;
        }
        return true;
    }

    public static boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            ShowToast.Short("请输入密码");
            return false;
        }
        if (!PASSWORD.matcher(password).matches()) {
            ShowToast.Short("密码为6-16位字母或数字");
            return false;
        }
        return true;
    }

    public static boolean checkEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            ShowToast.Short("请输入邮箱");
            return false;
        }
        if (!EMAIL.matcher(email).matches()) {
            ShowToast.Short("请输入正确的邮箱");
            return false;
        }
        return true;
    }
}
