/*
 * ScreenAction holding a VersionInfo and an LceStateGeneric whose first type argument is Unit, so
 * it carries no content value.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo

data class WalletState(
    val state: LceStateGeneric<Unit, Throwable>,
    val versionInfo: VersionInfo
) : ScreenAction()
