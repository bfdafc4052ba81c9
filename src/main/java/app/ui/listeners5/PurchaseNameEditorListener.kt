/*
 * Commits a purchase rename when an editor action fires. It clears the name field's focus, then
 * reports the model together with the field's current text.
 */
package app.ui.listeners5

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import main.views.PurchaseItem
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen

class PurchaseNameEditorListener(private val item: PurchaseItem) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The mask keeps only the action bits. IME_ACTION_DONE gives a nonzero value and commits,
        // while actionId IME_NULL, sent for a hardware Enter key, does nothing.
        if (actionId and EditorInfo.IME_MASK_ACTION != EditorInfo.IME_NULL) {
            // Any editor action commits the new name
            item.binding.itemPurchaseName.clearFocus()
            item.onNameChangedCallback?.invoke(
                PurchasesScreen.RenameData(
                    item.model,
                    item.binding.itemPurchaseName.text.toString()
                )
            )
        }
        // Returning false leaves the event unconsumed, even after a commit.
        return false
    }
}
