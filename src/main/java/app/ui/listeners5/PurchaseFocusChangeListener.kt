/*
 * Handles focus changes on a purchase name field in three steps. On focus loss, it first reports
 * the field's current text as a rename. It then always reports the keyboard toggle with the view
 * and focus flag.
 */
package app.ui.listeners5

import android.view.View
import main.views.PurchaseItem
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen

class PurchaseFocusChangeListener(private val item: PurchaseItem) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, focus: Boolean) {
        if (!focus) item.onNameChangedCallback?.invoke(
            PurchasesScreen.RenameData(
                item.model,
                item.binding.itemPurchaseName.text.toString()
            )
        )
        item.onFocusChangedCallback?.invoke(PurchasesScreen.KeyboardToggleData(v, focus))
        // The check box stays disabled for stub items and while the name has focus. For example, a
        // non-stub item that loses focus gets it enabled again.
        item.binding.itemPurchaseCheck.isEnabled = !(item.model.isStub || focus)
    }
}
