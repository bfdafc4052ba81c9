/*
 * Holds one purchase-list row. Each secondary constructor builds one shape: a loading flag, a
 * loaded purchase, or an error message.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases.items

import org.json.JSONObject
import ru.ralvodex.dallavik.domain.entities.history.PurchaseDivKitData

data class PurchaseListItem(
  val isLoading: Boolean,
  val isError: Boolean,
  val errorMessage: String,
  val purchase: PurchaseDivKitData
) {
  /**
   * Loading and error rows get a placeholder PurchaseDivKitData built from null and an empty
   * JSONObject.
   */
  constructor(isLoading: Boolean) : this(
    isLoading = isLoading,
    isError = false,
    errorMessage = "",
    purchase = PurchaseDivKitData(null, JSONObject())
  )

  constructor(purchase: PurchaseDivKitData) : this(
    isLoading = false,
    isError = false,
    errorMessage = "",
    purchase = purchase
  )

  constructor(errorMessage: String) : this(
    isLoading = false,
    isError = true,
    errorMessage = errorMessage,
    purchase = PurchaseDivKitData(null, JSONObject())
  )
}
