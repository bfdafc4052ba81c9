/*
 * Builds the Epoxy rows for a shared cart from two typed inputs: a list of items and a loading
 * flag. While the flag is true the list is ignored and three placeholder rows are shown, each
 * followed by a divider. Otherwise there is one checkable row per item. Checkbox changes go out
 * through the constructor's relay as the code 1007 paired with the item's id and its new checked
 * state, so whoever subscribes to the relay receives the user's input.
 */
package go.sharedcart.list.controllers

import android.widget.CompoundButton
import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedCheckedChangeListener
import ru.ralvodex.dallavik.ui.core.items.Divider1Model_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models.SharedCartItemModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models.SharedCartItemPlaceholderModel_

class GoSharedCartEpoxyController(
    private val eventRelay: PublishRelay<Pair<Int, Any>>
) : Typed2EpoxyController<List<SharedCartUiItem>, Boolean>() {

    private fun createItems(items: List<SharedCartUiItem>) {
        // An empty list adds no models, so when not loading the controller renders an empty list.
        if (items.isEmpty()) {
            return
        }
        items.forEach {
            SharedCartItemModel_()
                .id(it.id)
                .checked(it.isChecked)
                .title(it.name)
                .placeholder(R.drawable.ic_product_item_image_placeholder)
                .checkboxBg(R.drawable.sel_compound_drawable_redesign_checkbox)
                .checkboxTint(R.color.sel_compound_drawable_tint_list_redesign)
                .shouldBlurImages(it.shouldBlurImages)
                .checkedChangeListener(
                    KeyedCheckedChangeListener(it, CompoundButton.OnCheckedChangeListener { _, isChecked ->
                        // 1007: item checked state changed
                        eventRelay.accept(1007 to (it.id to isChecked))
                    })
                )
                .image(it.imageUrl)
                .countWithUnit(it.quantity)
                .addTo(this);
        }
    }

    /**
     * Epoxy calls this with the two values given to setData, and every call rebuilds the whole
     * model list.
     */
    override fun buildModels(items: List<SharedCartUiItem>, isLoading: Boolean) {
        if (isLoading) {
            // The range 0..2 is inclusive, giving three pairs with ids "placeholder 0" to
            // "placeholder 2" and "divider0" to "divider2", so no two placeholder ids repeat
            // within one build.
            for (i in 0..2) {
                SharedCartItemPlaceholderModel_()
                    .id("placeholder $i")
                    .addTo(this)
                Divider1Model_()
                    .id("divider$i")
                    .addTo(this)
            }
        } else {
            createItems(items)
        }
    }
}
