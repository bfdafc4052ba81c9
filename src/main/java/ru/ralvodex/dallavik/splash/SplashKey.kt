/*
 * Parcelable screen key for the splash screen; each createController call builds a fresh
 * SplashController.
 */
package ru.ralvodex.dallavik.splash

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class SplashKey : ScreenKey() {

    override fun createController(): Controller {
        return SplashController()
    }
}
