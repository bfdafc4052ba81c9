/*
 * Adapts the password recovery model for the OTP presenter: every other delegate call is forwarded
 * to the injected model, and each confirmation yields a route with a fresh random id.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.otp.delegate

import java.util.UUID
import javax.inject.Inject
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModel
import ru.ralvodex.dallavik.ui.routing.SparRoute

class OtpPasswordRecoveryDelegate @Inject constructor(
    private val model: PasswordRecoveryModel
) : OtpPresenterDelegate, PasswordRecoveryModel by model {

    override fun getRouteAfterConfirmation(): SparRoute = SparRoute.PasswordRecovery(UUID.randomUUID().toString())
}
