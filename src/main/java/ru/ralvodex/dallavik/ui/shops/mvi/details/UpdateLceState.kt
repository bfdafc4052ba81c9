/*
 * Screen action wrapping a load state whose content is a Shop and whose error is a Throwable.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.details

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shops.Shop

data class UpdateLceState(val lceState: LceStateGeneric<Shop, Throwable>) : ScreenAction()
