/*
 * Screen action wrapping the resend request's state, whose Unit content signals success without
 * data.
 */
package app.authentication.actions

import ru.ralvodex.dallavik.ui.authentication.mvi.otp.ScreenAction

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateResendState(val state: LceStateGeneric<Unit, Throwable>) : ScreenAction()
