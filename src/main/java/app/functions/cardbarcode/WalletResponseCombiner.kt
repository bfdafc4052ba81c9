package app.functions.cardbarcode

import io.reactivex.functions.Function3
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.WalletResponse
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

/**
 * Combines the wallet result, the card number and the wallet flag into a [WalletResponse]
 */
class WalletResponseCombiner : Function3<LceStateGeneric<*, *>, String, Boolean, WalletResponse> {

  /**
   * The three values are wrapped unchanged, in the order the stream combiner supplies them:
   * result, card number, flag.
   */
  override fun apply(
      walletResult: LceStateGeneric<*, *>,
      cardNumber: String,
      walletEnabled: Boolean
  ): WalletResponse {
    @Suppress("UNCHECKED_CAST")
    return WalletResponse(walletResult as LceStateGeneric<WalletAccountResult, Throwable>, cardNumber, walletEnabled)
  }
}
