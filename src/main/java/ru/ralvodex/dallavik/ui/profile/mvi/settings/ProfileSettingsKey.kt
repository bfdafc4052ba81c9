/*
 * Parcelable key for the profile settings screen; it holds a delete-account retry flag and builds
 * a new ProfileSettingsController.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ProfileSettingsKey(
  val shouldRetryDeleteAccount: Boolean
): ScreenKey() {
  override fun createController(): Controller {
    return ProfileSettingsController()
  }
}
