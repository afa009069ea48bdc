package izx.mwode.utils;

import android.widget.Toast;

import izx.mwode.core.App;

/**
 * Toasts on the application Context.
 */
public class ShowToast {

    public static void Short(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
