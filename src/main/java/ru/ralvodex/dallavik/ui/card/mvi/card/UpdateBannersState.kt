/*
 * Action wrapping an LceStateGeneric of a BannerModel list, with String as its error type.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.banners.BannerModel

data class UpdateBannersState(val state: LceStateGeneric<List<BannerModel>, String>): ScreenAction()
