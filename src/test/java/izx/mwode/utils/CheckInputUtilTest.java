/*
 * Robolectric test of CheckInputUtil's phone, password and email checks: each good input must give
 * true, and each bad one false with a specific toast text. refused() checks both by reading
 * ShadowToast's latest toast, so it must run right after the call it judges.
 */
package izx.mwode.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckInputUtilTest {

    private static void refused(boolean accepted, String toast) {
        assertFalse(accepted);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phonePasswordAndEmailChecksAcceptOnlyWellFormedInputAndSayWhy() {
        // Phones: 11 digits starting 13 or 19 pass; empty input, a 12 prefix or only 10 digits are
        // refused.
        assertTrue(CheckInputUtil.checkPhone("13912345678", RuntimeEnvironment.getApplication()));
        assertTrue(CheckInputUtil.checkPhone("19912345678", RuntimeEnvironment.getApplication()));
        refused(CheckInputUtil.checkPhone("", RuntimeEnvironment.getApplication()), "请输入手机号");
        refused(CheckInputUtil.checkPhone("12912345678", RuntimeEnvironment.getApplication()), "请输入正确的手机号");
        refused(CheckInputUtil.checkPhone("1391234567", RuntimeEnvironment.getApplication()), "请输入正确的手机号");

        // Passwords: 6 and 16 characters are the accepted ends; 5 characters or a space inside are
        // refused.
        assertTrue(CheckInputUtil.checkPassword("abc123"));
        assertTrue(CheckInputUtil.checkPassword("abcdefgh12345678"));
        refused(CheckInputUtil.checkPassword(""), "请输入密码");
        refused(CheckInputUtil.checkPassword("abc12"), "密码为6-16位字母或数字");
        refused(CheckInputUtil.checkPassword("abc 123"), "密码为6-16位字母或数字");

        // Emails need a dotted domain after the @ and no spaces.
        assertTrue(CheckInputUtil.checkEmail("li.ming@mail.example.cn"));
        refused(CheckInputUtil.checkEmail(""), "请输入邮箱");
        refused(CheckInputUtil.checkEmail("li.ming@example"), "请输入正确的邮箱");
        refused(CheckInputUtil.checkEmail("li ming@example.cn"), "请输入正确的邮箱");
    }
}
