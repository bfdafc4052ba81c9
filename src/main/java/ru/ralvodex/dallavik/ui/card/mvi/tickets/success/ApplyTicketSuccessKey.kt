/*
 * Parcelable navigation key with no arguments that creates a fresh ApplyTicketSuccessController on
 * each call.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.success

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ApplyTicketSuccessKey : ScreenKey() {
  override fun createController(): Controller = ApplyTicketSuccessController()
}
