/*
 * Parcelable screen key that carries an optional focused id and creates InformationController for
 * it.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.information

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class InformationKey(val focusedId: Int?) : ScreenKey() {
  override fun createController(): Controller {
    return InformationController()
  }
}
