/*
 * Action carrying the load state of the support topic list, which is reduced into hintedList.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class SupportTopicsState(val state: LceStateGeneric<List<String>, Throwable>): ScreenAction()
