/*
 * Converts stream items into wallet screen actions, using a kind fixed at construction. Kinds 0,
 * 2, 5 and the fallback cast their input (a pair, a card, a string or a long) and build a value
 * from it. Kinds 1, 3 and 4 ignore the input and return fixed actions.
 */
package app.functions.walletqrcode

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.CardState
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.DialogDismissed
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.UpreadDialogDismissed
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.ScreenActions

class WalletScreenActionMapper : Function<Any, Any> {
  val kind: Int

  constructor(kind: Int) : super() {
    this.kind = kind
  }

  override fun apply(t: Any): Any {
    when (kind) {
      0 -> {
        // Both elements of the pair are cast to non-null types, so a null or wrongly typed element
        // throws.
        val pair = t as Pair<*, *>
        return CardState(pair.first as QrCodeScreen.CardState, pair.second as CharSequence)
      }
      1 -> {
        return DialogDismissed
      }
      2 -> {
        val c = t as Card
        return c.fullNumber
      }
      3 -> {
        return UpreadDialogDismissed
      }
      4 -> {
        return ScreenAction.BiometricOk
      }
      5 -> {
        val url = t as String
        return ScreenActions.PageStarted(url)
      }
      else -> {
        // Every kind above 5, and any negative kind, lands here and treats the input as a Long
        // duration.
        val d = t as Long
        return story.pager.ScreenActions.UpdateDuration(d)
      }
    }
  }

}
