/*
 * Epoxy controller that turns a list of selection items and the set of checked ids into one
 * checkbox row per item. It reports each toggle through a listener that is set from outside.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.multiple

import com.airbnb.epoxy.Typed2EpoxyController
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedCheckedChangeListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.SelectionItem

internal class MultipleSelectEpoxyController : Typed2EpoxyController<List<SelectionItem>, Set<String>>() {

    /**
     * Stays null until setItemChangedListener is called, and toggles made before then are dropped.
     */
    private var itemChangedListener: ((String, Boolean) -> Unit)? = null

    fun setItemChangedListener(listener: (String, Boolean) -> Unit) {
        itemChangedListener = listener
    }

    override fun buildModels(items: List<SelectionItem>?, selectedItems: Set<String>?) {
        // A null set counts as nothing checked. For example, items a and b with {b} give a
        // unchecked and b checked.
        val selected = selectedItems ?: emptySet()
        items?.forEach { item ->
            val isChecked = selected.contains(item.id)
            multipleSelectItemModelView {
                id(item.id)
                itemText(item.label)
                checked(isChecked)
                // This only reports the item id and its new state. The controller's own data stays
                // as it was until new data is set.
                checkedChangeListener(KeyedCheckedChangeListener(item) { compoundButton, checked ->
                    itemChangedListener?.invoke(item.id, checked)
                })
            }
        }
    }
}
