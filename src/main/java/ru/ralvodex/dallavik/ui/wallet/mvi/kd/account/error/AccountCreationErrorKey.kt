/*
 * Parcelable screen key that carries an error message and builds an ErrorController, which reads
 * the message back through key().
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.error

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class AccountCreationErrorKey(
  val message: String
) : ScreenKey() {

  override fun createController(): Controller = ErrorController()

}
