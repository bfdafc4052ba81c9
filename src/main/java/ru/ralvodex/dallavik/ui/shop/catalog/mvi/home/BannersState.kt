/*
 * Screen action that wraps an LceStateGeneric holding a list of WestpowerBanner, with String as
 * its second type.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner

data class BannersState(val state: LceStateGeneric<List<WestpowerBanner>, String>) : ScreenAction()
