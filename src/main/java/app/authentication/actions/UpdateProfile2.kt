/*
 * Screen action carrying a profile together with an integer onboarding state.
 */
package app.authentication.actions

import ru.ralvodex.dallavik.ui.authentication.mvi.otp.ScreenAction

import ru.ralvodex.dallavik.domain.entities.profile.Profile

data class UpdateProfile2(val profile: Profile, val onboardingState: Int) : ScreenAction() {
    /**
     * Reports the name UpdateProfile rather than UpdateProfile2, so logs show that shorter name.
     */
    override fun toString(): String = "UpdateProfile(profile=$profile, onboardingState=$onboardingState)"
}
