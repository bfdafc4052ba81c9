/*
 * Action that carries a new invite state into the invitation screen.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitation

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class OnInviteStateChanged(val state: LceStateGeneric<Unit, String>) : ScreenAction()
