/*
 * Screen action carrying onboardingState as a raw Int, with no range check.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

data class UpdateOnboardingState(val onboardingState: Int) : ScreenAction()
