/*
 * A dialog click listener that does nothing, whichever dialog or button triggers it.
 */
package ui.intent;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
