/*
 * Trims an EditText back to maxLen characters whenever an edit makes it longer, keeps the cursor
 * inside the kept text and shows a short toast with the limit. It must be added as a watcher to
 * the same EditText passed to the constructor, because the cursor is read from and set on that
 * field.
 */
package izx.mwode.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import izx.mwode.utils.ShowToast;

/**
 * Keeps an EditText to at most maxLen characters: anything past maxLen is cut off and a toast tells
 * the user the limit.
 */
public class MaxLengthWatcher implements TextWatcher {

    private int maxLen;
    private EditText editText;

    public MaxLengthWatcher(int maxLen, EditText editText) {
        this.maxLen = maxLen;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLen) {
            // The cursor is clamped before the cut: typing at position 12 with maxLen 10 leaves it
            // at 10. getSelectionEnd gives -1 when there is no selection; min keeps that at -1,
            // and the check below then skips setSelection.
            int selection = Math.min(editText.getSelectionEnd(), maxLen);
            // Deleting makes this watcher run again with maxLen characters, which changes nothing.
            s.delete(maxLen, s.length());
            if (selection >= 0) {
                editText.setSelection(selection);
            }
            ShowToast.Short("最多只能输入" + maxLen + "个字");
        }
    }
}
