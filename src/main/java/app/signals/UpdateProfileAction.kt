/*
 * Screen action pairing a profile with an integer onboarding state; toString labels it
 * UpdateProfile and prints both values.
 */
package app.signals

import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.ScreenAction

data class UpdateProfileAction(val profile : Profile, val onboardingState : Int) : ScreenAction() {
    override fun toString(): String = "UpdateProfile(profile=$profile, onboardingState=$onboardingState)"
}
