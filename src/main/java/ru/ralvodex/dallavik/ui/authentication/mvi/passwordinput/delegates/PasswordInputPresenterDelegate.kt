/*
 * Lets one password screen serve sign-in, registration and password recovery. Each implementation
 * supplies the first ViewState, the model call for a password, and the state streams the screen
 * listens to.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputScreen

interface PasswordInputPresenterDelegate {
    fun commandSetPasswordContentState(onboardingState: Int): () -> Unit
    fun createInitialState(): PasswordInputScreen.ViewState
    fun setPassword(password: String)
    fun restorePassword()
    fun restorePasswordState(): Observable<LceStateGeneric<Unit, Throwable>>
    fun settingPasswordState(): Observable<LceStateGeneric<Unit, Throwable>>

}
