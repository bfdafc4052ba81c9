/*
 * Epoxy controller that builds one radio row per selection item and checks the row whose id equals
 * the selected id. It reports newly checked ids through a listener that is set from outside.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.single

import com.airbnb.epoxy.Typed2EpoxyController
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedCheckedChangeListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.SelectionItem

internal class SingleSelectEpoxyController : Typed2EpoxyController<List<SelectionItem>, String>() {

    private var itemSelectedListener: ((String) -> Unit)? = null

    fun setItemSelectedListener(listener: (String) -> Unit) {
        itemSelectedListener = listener
    }

    override fun buildModels(items: List<SelectionItem>?, selectedItemId: String?) {
        items?.forEach { item ->
            singleSelectModelView {
                id(item.id)
                itemText(item.label)
                // A null selected id matches no item, so then every row starts unchecked.
                itemChecked(item.id == selectedItemId)
                checkedChangeListener(KeyedCheckedChangeListener(item) { _, checked ->
                    if (checked) {
                        itemSelectedListener?.invoke(item.id)
                    }
                })
            }
        }
    }
}
