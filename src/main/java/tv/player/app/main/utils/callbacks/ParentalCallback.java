/*
 * Receives the parental dialog's result: confirmed password or cancel.
 */
package tv.player.app.main.utils.callbacks;

import android.app.Dialog;

public interface ParentalCallback {

    void onConfirm(Dialog dialog);

    void onCancel(Dialog dialog);
}
