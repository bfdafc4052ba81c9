/*
 * Parcelable screen key; each createController call builds a fresh DeleteAccountErrorController.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class DeleteAccountErrorScreenKey() : ScreenKey() {
  override fun createController(): Controller {
    return DeleteAccountErrorController()
  }
}
