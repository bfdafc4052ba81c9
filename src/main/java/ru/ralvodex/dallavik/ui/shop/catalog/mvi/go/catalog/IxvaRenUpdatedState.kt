package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.IxvaRen

/**
 * Wraps the suggest LceStateGeneric, which processIxvaRenUpdatedState in ActionsReducer
 * handles.
 */
data class IxvaRenUpdatedState(val suggests: LceStateGeneric<IxvaRen, String>) : ScreenAction()
