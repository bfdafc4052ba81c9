/*
 * Parcelable screen key that carries the guest-mode flag. HelpController reads it back through
 * key() when binding its scope.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class HelpKey(val isGuestMode: Boolean) : ScreenKey() {
  override fun createController(): Controller = HelpController()
}
