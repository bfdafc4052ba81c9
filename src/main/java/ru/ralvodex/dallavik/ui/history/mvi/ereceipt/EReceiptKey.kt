/*
 * Parcelable screen key carrying the receipt URL and an optional fd and date; its controller reads
 * these back when it builds its scope.
 */
package ru.ralvodex.dallavik.ui.history.mvi.ereceipt

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class EReceiptKey(
  val eReceiptUrl: String,
  val fd: String?,
  val date: String?
) : ScreenKey() {
  override fun createController(): Controller = EReceiptController()
}
