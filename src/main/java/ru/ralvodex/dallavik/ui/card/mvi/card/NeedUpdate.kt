/*
 * A screen action wrapping a single VersionInfo value, with data-class equality and copy.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo

data class NeedUpdate(
  val versionInfo: VersionInfo
) : ScreenAction()
