/*
 * Parcelable screen key that creates a new onboarding controller each time it is asked for one.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.onboarding

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class SparGoOnboardingKey : ScreenKey() {
    override fun createController(): Controller {
        return SparGoOnboardingController()
    }
}
