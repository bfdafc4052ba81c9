/*
 * Action handing processBannersState an LceStateGeneric over a list of WestpowerBanner, with
 * String as its second type argument.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner

data class BannersState(val state: LceStateGeneric<List<WestpowerBanner>, String>) : ScreenAction()
