/*
 * Actions that the purchases reducer folds into its state: new list or template load states, or a
 * no-op.
 */
package ru.ralvodex.dallavik.domain.purchases

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase

sealed class Action {
    data class ListUpdated(val list: LceStateGeneric<FuturePurchaseList, Throwable>) : Action()
    data class TemplatesUpdated(val items: LceStateGeneric<List<FuturePurshase>, Throwable>) : Action()
    /**
     * Returned when an edit arrives while the list holds no loaded content.
     */
    object NothingToUpdate : Action()
}
