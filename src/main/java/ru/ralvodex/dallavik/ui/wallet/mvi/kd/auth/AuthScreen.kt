/*
 * Declares the auth screen's MVI contract: the View emits phone input, confirm and back events as
 * streams and takes a ViewState, and the Renderer draws the initial phone, the send button and the
 * send state.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView

class AuthScreen {

    interface View : MviView<ViewState> {

        val onBackPressed: Observable<Unit>

        val phoneUpdated: Observable<String>

        val phoneFinished: Observable<Boolean>

        val onConfirmPhone: Observable<Unit>
    }

    /**
     * Defaults describe an empty screen: no phone typed, phone not valid, and sendState null until
     * a send state is set.
     */
    data class ViewState(
        val initialPhone: String = "",
        val basePhone: String? = null,
        val loyaltyId: String? = null,
        val userName: String? = null,
        val phone: String = "",
        val phoneIsValid: Boolean = false,
        val sendState: LceStateGeneric<Unit, Throwable>? = null
    )

    interface Renderer {
        fun renderInitialPhone(initialPhone: String)

        /**
         * Receives phoneIsValid, so the send button's enabled state follows phone validity.
         */
        fun renderBtnSendIsEnabled(phoneIsValid: Boolean)

        fun renderSendState(sendState: LceStateGeneric<Unit, Throwable>?)
    }

    companion object {
        const val SCOPE_NAME = "auth_scope"
    }
}
