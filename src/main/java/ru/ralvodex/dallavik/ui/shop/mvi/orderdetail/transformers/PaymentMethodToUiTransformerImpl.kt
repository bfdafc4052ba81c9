/*
 * Maps each domain payment method to the PaymentMethodUi row shown for it, choosing a string and a
 * drawable resource per method and reading display names through the injected ResourceReader. An
 * outer when over the method's type decides the branch, and for saved cards two parallel whens
 * over the card network pick the icon and network name. Removal, enabled and icon-visibility flags
 * are fixed per branch rather than computed. Nothing is cached, so each call asks the
 * ResourceReader for its strings again and builds a new PaymentMethodUi.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers

import go.common.PaymentMethodUi
import javax.inject.Inject
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CardIssuingNetworkType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.ui.shop.mvi.R

class PaymentMethodToUiTransformerImpl @Inject constructor(
    private val resourceReader: ResourceReader
) : PaymentMethodToUiTransformer {

    override fun invoke(paymentMethod: PaymentMethod): PaymentMethodUi {
        // There is no else branch, so the compiler requires every PaymentMethod subtype to be
        // handled here. Card, Wallet, GooglePay and BindedCard match by type, while CardOnDelivery
        // and Sbp match by equality. All six branches set isSelected and isLoading to false.
        return when (paymentMethod) {
            is PaymentMethod.Card -> {
                // Card and CardOnDelivery set only the preview icon, leave the list icon unset, and
                // are the rows without a list icon.
                val resIcon = R.drawable.ic_bank_card
                PaymentMethodUi(
                    type = paymentMethod,
                    name = resourceReader.getString(R.string.process_order_pay_new_cart_online),
                    previewIconRes = resIcon,
                    isListIconVisible = false,
                    canRemoved = false,
                    isEnabledRemove = false,
                    isLoading = false,
                    isEnabled = true,
                    isSelected = false
                )
            }

            is PaymentMethod.Wallet -> {
                // Wallet is the only method built disabled (isEnabled = false); every other branch
                // enables it.
                val resName = R.string.process_order_kd_pay
                // One drawable fills both listIconRes and previewIconRes, as in the GooglePay,
                // BindedCard and Sbp branches.
                val resIcon = R.drawable.ic_kd_pay_method
                PaymentMethodUi(
                    type = paymentMethod,
                    listIconRes = resIcon,
                    previewIconRes = resIcon,
                    name = resourceReader.getString(resName),
                    canRemoved = false,
                    isEnabledRemove = false,
                    isLoading = false,
                    isListIconVisible = true,
                    isEnabled = false,
                    isSelected = false
                )
            }

            is PaymentMethod.GooglePay -> {
                val resName = R.string.process_order_pay_google_pay
                val resIcon = R.drawable.ic_google_pay
                PaymentMethodUi(
                    type = paymentMethod,
                    listIconRes = resIcon,
                    previewIconRes = resIcon,
                    name = resourceReader.getString(resName),
                    isListIconVisible = true,
                    isEnabled = true,
                    canRemoved = false,
                    isEnabledRemove = false,
                    isLoading = false,
                    isSelected = false
                )
            }

            is PaymentMethod.BindedCard -> {
                // Neither this when nor the one for the name has an else, so a new
                // CardIssuingNetworkType needs both an icon and a name added here; UNKNOWN falls
                // back to the generic card drawable and the unknown-card string.
                val resIcon = when (paymentMethod.cardIssuingNetworkType) {
                    CardIssuingNetworkType.AMERICAN_EXPRESS -> R.drawable.ic_pay_american_express
                    CardIssuingNetworkType.CHINA_UNION_PAY -> R.drawable.ic_pay_cup
                    CardIssuingNetworkType.JCB -> R.drawable.ic_pay_jcb
                    CardIssuingNetworkType.VISA -> R.drawable.ic_pay_visa
                    CardIssuingNetworkType.MASTERCARD -> R.drawable.ic_pay_master_card
                    CardIssuingNetworkType.MIR -> R.drawable.ic_pay_mir
                    CardIssuingNetworkType.MAESTRO -> R.drawable.ic_pay_maestro
                    CardIssuingNetworkType.UNKNOWN -> R.drawable.ic_pay_card_default
                }
                val resName = when (paymentMethod.cardIssuingNetworkType) {
                    CardIssuingNetworkType.AMERICAN_EXPRESS -> R.string.process_order_pay_card_american_express
                    CardIssuingNetworkType.CHINA_UNION_PAY -> R.string.process_order_pay_card_china_union_pay
                    CardIssuingNetworkType.JCB -> R.string.process_order_pay_card_jcb
                    CardIssuingNetworkType.VISA -> R.string.process_order_pay_card_visa
                    CardIssuingNetworkType.MASTERCARD -> R.string.process_order_pay_card_master_card
                    CardIssuingNetworkType.MIR -> R.string.process_order_pay_card_mir
                    CardIssuingNetworkType.MAESTRO -> R.string.process_order_pay_card_maestro
                    CardIssuingNetworkType.UNKNOWN -> R.string.process_order_pay_card_unknown
                }
                // The mask resource receives the network name and the last four characters of
                // maskedPan. For example, VISA with maskedPan 4111********1234 passes the VISA
                // string and "1234". A pan shorter than four characters is passed whole.
                val name = resourceReader.getString(
                    R.string.process_order_name_card_mask,
                    resourceReader.getString(resName),
                    paymentMethod.maskedPan.takeLast(4)
                )
                // A saved card is the only method that can be removed, and the only one whose name is
                // composed from several parts.
                PaymentMethodUi(
                    type = paymentMethod,
                    listIconRes = resIcon,
                    previewIconRes = resIcon,
                    name = name,
                    isListIconVisible = true,
                    isEnabled = true,
                    canRemoved = true,
                    isEnabledRemove = true,
                    isLoading = false,
                    isSelected = false
                )
            }

            PaymentMethod.CardOnDelivery -> {
                // Has its own pay-later drawable; it is enabled but not removable.
                val resIcon = R.drawable.ic_pay_card_later
                PaymentMethodUi(
                    type = paymentMethod,
                    previewIconRes = resIcon,
                    name = resourceReader.getString(R.string.process_order_pay_by_card_later),
                    isListIconVisible = false,
                    canRemoved = false,
                    isEnabledRemove = false,
                    isLoading = false,
                    isEnabled = true,
                    isSelected = false
                )
            }

            // Built with the same flags as GooglePay; only the string and the drawable differ.
            PaymentMethod.Sbp -> {
                val resName = R.string.process_order_pay_sbp
                val resIcon = R.drawable.ic_sbp
                PaymentMethodUi(
                    type = paymentMethod,
                    listIconRes = resIcon,
                    previewIconRes = resIcon,
                    name = resourceReader.getString(resName),
                    canRemoved = false,
                    isEnabledRemove = false,
                    isLoading = false,
                    isEnabled = true,
                    isListIconVisible = true,
                    isSelected = false
                )
            }
        }
    }

    companion object
}
