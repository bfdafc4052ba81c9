/*
 * Removes focus from a text field on the keyboard Done action or a back-key event, then returns
 * false so default editor handling still runs.
 */
package app.mappers2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class ClearFocusOnDoneListener implements TextView.OnEditorActionListener {

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // The event can be null, so it is checked before its key code is read.
        if (
                event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK ||
                        actionId == EditorInfo.IME_ACTION_DONE
        ) {
            v.clearFocus();
        }

        return false;
    }
}
