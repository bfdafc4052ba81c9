/*
 * Parcelable screen key whose createController builds a new ProfileController for the profile
 * screen.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ProfileKey : ScreenKey() {
    override fun createController(): Controller = ProfileController()
}
