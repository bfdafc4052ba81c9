/*
 * Groups cart rows into allowed and restricted lists; EMPTY leaves both restricted fields null, so
 * no restricted section is built.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities

data class SharedCartUiState(
  val allowedItems: List<SharedCartUiItem>,
  val restrictedItemsDescription: String?,
  val restrictedItems: List<SharedCartUiItem>?
) {
  companion object {
    val EMPTY = SharedCartUiState(
      allowedItems = emptyList(),
      restrictedItemsDescription = null,
      restrictedItems = null
    )
  }
}
