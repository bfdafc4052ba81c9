/*
 * Action carrying a non-null PagingData page stream, while ViewState.purchaseHistoryList stores
 * the same type as nullable.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases

import androidx.paging.PagingData
import ru.ralvodex.dallavik.domain.entities.history.PurchaseDivKitData

data class UpdatePurchaseHistory(
    val purchaseHistory: PagingData<PurchaseDivKitData>
) : ScreenAction()
