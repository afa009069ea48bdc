/*
 * Wraps two system services: the input method manager, to hide the keyboard for a field, and the
 * clipboard manager, to copy text.
 */
package izx.mwode.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard and clipboard helpers.
 */
public class KeyBoardUtils {

    /** Hides the soft keyboard shown for the given field. */
    public static void closeKeybord(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown. The token comes from the field's window,
        // so a field not attached to a window has no token to hide from.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Puts the text on the clipboard as plain text. The callers show their own toast. */
    public static void copy(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label. The new clip replaces whatever was on the clipboard.
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
    }
}
