/*
 * Turns a list of address strings into clickable Epoxy rows, marks the row whose text equals the
 * selected value, and reports clicks by list index.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping.dialog

import com.airbnb.epoxy.Typed2EpoxyController
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedEventListener
import ru.ralvodex.dallavik.ui.core.epoxy.listener.SelectedListener

class HistoryAddressEpoxyController(
    private val onPositionSelected: (Int) -> Unit
) : Typed2EpoxyController<String?, List<String>?>() {

    override fun buildModels(selected: String?, addresses: List<String>?) {
        addresses?.forEachIndexed { position, address ->
            val model = HistoryAddressModelModel_()
            model.id("Address_$position")
            model.address(address)
            // Matching is by text, so identical address strings would all appear checked, and a
            // null selection checks none.
            model.checkedSilent(address == selected)
            model.selectedListener(KeyedEventListener(position, object : SelectedListener {
                override fun invoke() {
                    onPositionSelected(position)
                }
            }))
            add(model)
        }
    }
}
