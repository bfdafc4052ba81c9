/*
 * Action delivering the replacement option list wrapped in an LceStateGeneric paired with String.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption

data class ReplacementOptionsUpdated(val state: LceStateGeneric<List<ReplacementOption>, String>) :
    Action()
