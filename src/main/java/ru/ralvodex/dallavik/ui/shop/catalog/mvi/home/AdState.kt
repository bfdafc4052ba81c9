/*
 * Screen action that wraps an LceStateGeneric of one Ad, with String as its second type.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.ads.Ad

data class AdState(val state: LceStateGeneric<Ad, String>) : ScreenAction()
