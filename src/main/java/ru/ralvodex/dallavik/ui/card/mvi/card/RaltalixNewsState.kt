/*
 * ScreenAction subclass wrapping an LceStateGeneric over List<RaltalixNewsItem>, with String as
 * its second type argument.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.raltalix.RaltalixNewsItem

data class RaltalixNewsState(
    val state: LceStateGeneric<List<RaltalixNewsItem>, String>
) : ScreenAction()
