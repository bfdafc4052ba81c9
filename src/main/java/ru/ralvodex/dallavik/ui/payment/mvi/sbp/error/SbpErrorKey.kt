/*
 * Parcelable key that navigation can save and restore; each createController call builds a new
 * SbpErrorController.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbp.error

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class SbpErrorKey : ScreenKey() {
  override fun createController(): Controller {
    return SbpErrorController()
  }
}
