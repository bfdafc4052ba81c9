/*
 * Action handing processAdState an LceStateGeneric of Ad, with String as its second type argument.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.ads.Ad

data class AdState(val state: LceStateGeneric<Ad, String>) : ScreenAction()
