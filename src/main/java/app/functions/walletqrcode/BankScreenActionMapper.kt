/*
 * Maps a stream item to a screen action chosen by kind. Kinds 0, 2 and 3 and the fallback ignore
 * the input and return fixed actions. Kind 1 wraps a Bank in a retry action.
 */
package app.functions.walletqrcode

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.BankClicked
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.RetryLinkBank
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction
import story.pager.ScreenActions

class BankScreenActionMapper : Function<Any, Any> {
  val kind: Int

  constructor(kind: Int) : super() {
    this.kind = kind
  }

  override fun apply(t: Any): Any {
    when (kind) {
      0 -> {
        return BankClicked
      }
      1 -> {
        // Throws for any input that is not a Bank; this statement also smart-casts t for the next
        // line.
        t as Bank
        return RetryLinkBank(t)
      }
      2 -> {
        return ScreenAction.ReturnToScreen
      }
      3 -> {
        return ru.ralvodex.dallavik.ui.wallet.mvi.useraction.ScreenAction.BackPressed
      }
      else -> {
        return ScreenActions.CloseClicked
      }
    }
  }

}
