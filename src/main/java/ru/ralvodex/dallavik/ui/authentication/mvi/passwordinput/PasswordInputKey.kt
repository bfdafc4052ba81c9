/*
 * Parcelable key for the password screen: it carries the auth scenario and an optional premade
 * password, which the controller reads, and creates that controller.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.authentication.AuthScenarioType

@Parcelize
class PasswordInputKey(
    val authScenarioType: AuthScenarioType,
    val premadePassword: String? = null
) : ScreenKey() {

    override fun createController(): Controller = PasswordInputController()
}
