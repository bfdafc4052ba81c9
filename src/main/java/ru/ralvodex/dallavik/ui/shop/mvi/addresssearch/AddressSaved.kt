/*
 * Screen action wrapping the save result, handled by processAddressSaved.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class AddressSaved(val lceState: LceStateGeneric<Boolean, String>):
    ScreenAction()
