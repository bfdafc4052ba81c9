/*
 * Turns a SharedCartUiState and a loading flag into Epoxy models: three placeholder rows while
 * loading, otherwise checkable allowed rows, then an optional description block and read-only
 * restricted rows. Checkbox toggles on allowed rows are pushed into the shared relay as events, so
 * the hosting screen reacts by subscribing to it. Callers supply both values through setData,
 * which triggers buildModels.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.controllers

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedCheckedChangeListener
import ru.ralvodex.dallavik.ui.core.items.Divider1ModelSecondaryColor_
import ru.ralvodex.dallavik.ui.core.items.Divider1Model_
import ru.ralvodex.dallavik.ui.core.items.Divider8Model_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models.SharedCartDescriptionModelViewModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models.SharedCartItemModel_
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models.SharedCartItemPlaceholderModel_

class SharedCartEpoxyController(
  private val eventRelay: PublishRelay<Pair<Int, Any>>
) : Typed2EpoxyController<SharedCartUiState?, Boolean>() {

  /**
   * Adds one checkable model per allowed item, keyed by item id, with a divider between neighbours
   * but none after the last one.
   */
  private fun createItems(items: List<SharedCartUiItem>) {
    val lastIndex = items.size - 1
    items.forEachIndexed { index, item ->
      SharedCartItemModel_()
        .id(item.id)
        .checked(item.isChecked)
        .title(item.name)
        .shouldBlurImages(item.shouldBlurImages)
        .checkedChangeListener(KeyedCheckedChangeListener(item) { _, isChecked ->
          // 1012: item check state changed, payload is (item id, checked)
          eventRelay.accept(1012 to (item.id to isChecked))
        })
        .image(item.imageUrl)
        .countWithUnit(item.quantity)
        .addTo(this)

      if (index < lastIndex) {
        Divider1ModelSecondaryColor_()
          .id("divider${item.id}")
          .addTo(this)
      }
    }
  }

  /**
   * Restricted rows get a null checked state, forced blur and no listener, so they never emit
   * events.
   */
  private fun createRestrictedItems(items: List<SharedCartUiItem>) {
    items.forEach { item ->
      SharedCartItemModel_()
        .id(item.id)
        .title(item.name)
        .checked(null)
        .shouldBlurImages(true)
        .image(item.imageUrl)
        .countWithUnit(item.quantity)
        .addTo(this)
    }
  }

  override fun buildModels(state: SharedCartUiState?, isLoading: Boolean) {
    // Placeholders and their dividers get ids distinct from each other, for example i = 0 gives
    // "placeholder 0" and "divider0".
    if (isLoading) {
      with(this) {
        for (i in 0..2) {
          SharedCartItemPlaceholderModel_()
            .id("placeholder $i")
            .addTo(this)
          Divider1Model_()
            .id("divider$i")
            .addTo(this)
        }
      }
    } else {
      state?.let { createItems(it.allowedItems) }
      state?.let {
        // The divider and description appear only with a non-null description; restricted rows are
        // still built without it.
        if (it.restrictedItemsDescription != null) {
          Divider8Model_()
            .id("divider")
            .addTo(this)
          SharedCartDescriptionModelViewModel_()
            .id("description")
            .description(it.restrictedItemsDescription)
            .addTo(this)
        }
      }
      state?.let { it.restrictedItems?.let(::createRestrictedItems)}
    }
  }
}
