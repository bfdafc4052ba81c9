/*
 * On any editor action, submits the search header's current model, then resets both the model's
 * name and the visible text to empty.
 */
package app.ui.listeners5

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import main.views.SearchHeader

class SearchHeaderEditorListener(
    private val header: SearchHeader
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId and EditorInfo.IME_MASK_ACTION != EditorInfo.IME_NULL) {
            // Any editor action submits the entered item and clears the field
            header.binding.itemPurchaseName.clearFocus()
            // The callback gets the model before its name is reset. The copy replaces the model,
            // so the next submission starts from an empty name.
            header.selectedCallback?.invoke(header.model)
            header.model = header.model.copy(name = "")
            header.binding.itemPurchaseName.setText("")
        }
        // Returns false so the event is not reported as consumed.
        return false
    }
}
