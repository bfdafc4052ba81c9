/*
 * Parcelable navigation key for this screen. It carries routedFromProfile and creates a fresh
 * AddLoyaltyCardController, which reads the flag back through key().
 */
package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class AddLoyaltyCardKey(
    val routedFromProfile: Boolean
) : ScreenKey() {
  override fun createController(): Controller {
    return AddLoyaltyCardController()
  }
}
