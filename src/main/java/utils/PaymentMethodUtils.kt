/*
 * Helpers for the payment screen: enabling wallet entries from a wallet state, listing payment
 * types to filter out, and building a chooser intent for an SBP deep link.
 */
package utils

import android.content.Intent
import android.net.Uri
import com.bluelinelabs.conductor.Controller
import go.common.PaymentMethodUi
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType
import ru.ralvodex.dallavik.ui.shop.mvi.R

fun List<PaymentMethodUi>.filterWalletState(walletState: WalletResponseState?): List<PaymentMethodUi> {
    return map { paymentMethod ->
        if (paymentMethod.type is PaymentMethod.Wallet) {
            if (walletState == null) return@map paymentMethod.copy(isEnabled = false)

            return@map with(walletState) {
                // Enabled only if the account exists and has enough funds or is bound; e.g.
                // exists, no funds, bound gives enabled.
                paymentMethod.copy(isEnabled = isExists && (isEnoughFunds || isAccountBound))
            }
        } else {
            return@map paymentMethod
        }
    }
}


fun getFiltersPaymentType(
    status: GooglePayStatus?,
    walletEnabledState: Boolean
): List<PaymentMethodType> =
    buildList {
        // A null status also counts as not READY, so Google Pay is listed.
        if (status != GooglePayStatus.READY) {
            add(PaymentMethodType.GOOGLE_PAY)
        }
        if (!walletEnabledState) {
            add(PaymentMethodType.WALLET)
        }
    }

fun Controller.getSbpIntent(deepLink: String): Intent {
    val uri = Uri.parse(deepLink)
    val sbpIntent = Intent(Intent.ACTION_VIEW).also { intent ->
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    // Wraps the view intent in a chooser titled from a string resource.
    return Intent.createChooser(
        sbpIntent,
        resources!!.getString(R.string.process_order_pay_sbp_chooser)
    )
}
