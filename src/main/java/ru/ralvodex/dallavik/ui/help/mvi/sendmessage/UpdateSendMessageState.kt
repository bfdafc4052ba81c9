/*
 * Screen action carrying an LceStateGeneric with a Unit result and a Throwable error.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateSendMessageState(
    val state: LceStateGeneric<Unit, Throwable>
) : ScreenAction()
