/*
 * Parcelable screen key that carries the instruction URL; the controller it creates reads that URL
 * back when it binds Params.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class FundingSuccessKey(
  val instructionUrl: String
) : ScreenKey() {
  override fun createController(): Controller = FundingSuccessController()
}
