/*
 * Parcelable screen key holding an onboarding state number; createController builds a new
 * ProfileInputController on each call.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ProfileInputKey(val onboardingState: Int) : ScreenKey() {
    override fun createController(): Controller {
        return ProfileInputController()
    }

}
