/*
 * Row state for the anniversary purchase list; the secondary constructors build a loading
 * placeholder, a loaded purchase or an error row.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary.items

import ru.ralvodex.dallavik.domain.entities.history.anniversary.AnniversaryPurchase

data class PurchaseListItem(
  val isLoading: Boolean,
  val isError: Boolean,
  val errorMessage: String,
  val purchase: AnniversaryPurchase,
) {
  /**
   * Rows without a real purchase use AnniversaryPurchase.DUMMY, so purchase is never null.
   */
  constructor(isLoading: Boolean) : this(isLoading, false, "", AnniversaryPurchase.DUMMY)

  constructor(purchase: AnniversaryPurchase) : this(false, false, "", purchase)

  constructor(errorMessage: String) : this(isLoading = false, isError = true, errorMessage = errorMessage, purchase = AnniversaryPurchase.DUMMY)
}
