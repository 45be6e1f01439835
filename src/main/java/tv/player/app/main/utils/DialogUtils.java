/*
 * Shows a masked password prompt built on a plain AlertDialog. OK compares the typed text with the
 * parental password from the application's preference manager and calls onConfirm only on a match;
 * a mismatch shows a short toast instead. Cancel calls onCancel. Both buttons close the dialog, as
 * AlertDialog buttons do by default, so a wrong password means asking again.
 */
package tv.player.app.main.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import com.playermove.iptv.player.R;
import com.purple.iptv.player.MyApplication;

import tv.player.app.main.utils.callbacks.ParentalCallback;

public class DialogUtils {

    /** Asks for the parental password: only the saved one confirms. */
    public static void showParentalControlDialog(Context context, ParentalCallback callback) {
        EditText password = new EditText(context);
        // Masks the typed characters; the text still arrives as a plain String for the comparison
        // below.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(context)
                .setTitle(R.string.parental_password)
                .setView(password)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // String.equals is exact and case-sensitive, so surrounding spaces or a
                    // different case count as wrong.
                    if (password.getText().toString().equals(MyApplication.getInstance().getPrefManager().getParentalPassword())) {
                        callback.onConfirm((Dialog) dialog);
                    } else {
                        // Neither callback runs on a wrong password, so the caller only hears of a
                        // confirm or a cancel.
                        Toast.makeText(context, R.string.wrong_password, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onCancel((Dialog) dialog))
                .show();
    }
}
