/*
 * ScreenAction carrying a banner's load state as an LceStateGeneric of Banner or Throwable.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.Banner

data class UpdateBanner(
    val banner: LceStateGeneric<Banner, Throwable>
) : ScreenAction()
