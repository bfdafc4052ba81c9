/*
 * Parcelable screen key that carries the authentication scenario type; createController builds a
 * new OtpConfirmationController on each call.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.otp

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.authentication.AuthScenarioType

@Parcelize
class OtpConfirmationKey(val authScenarioType: AuthScenarioType) : ScreenKey() {

    override fun createController(): Controller {
        return OtpConfirmationController()
    }
}
