/*
 * Adapts the registration model for the OTP presenter by forwarding the remaining delegate calls
 * to it; after confirmation the flow moves to password input.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.otp.delegate

import javax.inject.Inject
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModel
import ru.ralvodex.dallavik.ui.routing.SparRoute

class OtpRegistrationDelegate @Inject constructor(
    private val model: RegistrationModel
) : OtpPresenterDelegate, RegistrationModel by model {
    override fun getRouteAfterConfirmation(): SparRoute = SparRoute.RegistrationPasswordInput()
}
