/*
 * Checkbox listener that forwards each checked-state change to the shared cart controller's event
 * relay, as a pair of the select-all event key and the new checked value.
 */
package mappers

import android.widget.CompoundButton

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.EVENT_SELECT_ALL_CHECKBOX
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartController

class SharedCartCheckedListener(
    private val controller: SharedCartController
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: CompoundButton, value: Boolean) {
        controller.eventsRelay.accept(EVENT_SELECT_ALL_CHECKBOX to value)
    }
}
