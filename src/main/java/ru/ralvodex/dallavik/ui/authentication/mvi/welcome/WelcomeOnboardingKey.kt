/*
 * Parcelable key carrying one onboarding page's text and drawable id, which OnboardingController
 * reads back through key().
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.welcome

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
data class WelcomeOnboardingKey(val text: String, val imageRes: Int) : ScreenKey() {

    override fun createController(): Controller = OnboardingController()
}
