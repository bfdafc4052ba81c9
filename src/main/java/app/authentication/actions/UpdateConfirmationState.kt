/*
 * Screen action wrapping a confirmation state whose Unit content carries no data beyond success.
 */
package app.authentication.actions

import ru.ralvodex.dallavik.ui.authentication.mvi.otp.ScreenAction

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateConfirmationState(val state: LceStateGeneric<Unit, Throwable>) : ScreenAction()
