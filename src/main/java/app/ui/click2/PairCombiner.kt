/*
 * Pairs two stream values into one event object, with the kind given at construction choosing
 * which input types are expected and what is built. Both values arrive as Any and are cast to the
 * types of the chosen branch, so a caller must pass values that match its kind or the cast throws
 * ClassCastException. Kinds 0 and 1, and any kind other than 0, 1 or 2, simply wrap the two
 * values. Kind 2 first works out three wallet flags from the account result and the order, then
 * wraps them.
 */
package app.ui.click2

import com.selsalix.ui_price_checker.shop_scan.OpenOnboarding
import io.reactivex.functions.BiFunction
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.ui.card.mvi.card.BiometricOk
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.WalletState
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.RequestWalletInfo
import utils.WalletResponseState
import ru.ralvodex.dallavik.domain.entities.profile.Profile

// Rx combiner that builds a value from two emissions; the result type is selected by kind.
class PairCombiner(val kind: Int) : BiFunction<Any, Any, Any> {
    override fun apply(v1: Any, v2: Any): Any {
        when (this.kind) {
            0 -> {
                val tempDidWeOpen = v1 as Boolean
                val tempIsScanGo = v2 as Boolean
                return OpenOnboarding(
                    openedBefore = tempDidWeOpen,
                    isScanGo = tempIsScanGo
                )
            }
            1 -> {
                val tempOk = v1 as BiometricResult.Ok
                val tempNextRoute = v2 as SparRoute
                return BiometricOk(
                    biometricOk = tempOk,
                    nextRoute = tempNextRoute
                )
            }
            2 -> {
                val tempWalletAccountResult = v1 as WalletAccountResult
                val tempOrderInfo = v2 as OrderInfo
                // Readiness is true only when the response equals READY; any other response value
                // leaves it false.
                val tempIsReady = tempWalletAccountResult.response == WalletAccountResponse.READY
                // Balance is text parsed to BigDecimal; a null wallet, a null balance or
                // unparsable text gives false. Equality counts as enough: for a balance of
                // "100.00" and a total of 100, compareTo returns 0, so the result is true.
                val tempSufficientBalance = tempWalletAccountResult.wallet?.balance?.toBigDecimalOrNull()
                    ?.let { it.compareTo(tempOrderInfo.total) >= 0 } ?: false
                // find yields the first bank marked default, or null; a null wallet or a null bank
                // list also ends in null, which isNotNull turns into false.
                val tempHasDefaultBank = tempWalletAccountResult.wallet?.banks?.find {
                    it.isDefault
                }.isNotNull()
                // Arguments are positional, so their order must match the WalletResponseState
                // constructor.
                val tempWalletResponseState = WalletResponseState(
                    tempWalletAccountResult.response,
                    tempSufficientBalance,
                    tempIsReady,
                    tempHasDefaultBank
                )
                return WalletState(
                    state = tempWalletResponseState
                )
            }
            else -> {
                // Because of type erasure, only the LceStateGeneric class is checked here, not its
                // Profile and Throwable arguments.
                val tempProfileState = v1 as LceStateGeneric<Profile, Throwable>
                val temployaltyId = v2 as String
                return RequestWalletInfo(
                    profileState = tempProfileState,
                    loyaltyId = temployaltyId
                )
            }
        }
    }
}
