/*
 * Action wrapping a LceStateGeneric of FuturePurchaseList with a String second type argument;
 * equality compares that state.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList

data class UpdateLceState(
    val lce: LceStateGeneric<FuturePurchaseList, String>
) : ScreenAction()
