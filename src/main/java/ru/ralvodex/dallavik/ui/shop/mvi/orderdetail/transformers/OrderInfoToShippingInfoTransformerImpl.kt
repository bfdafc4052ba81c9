/*
 * Builds the shipping info block of the order detail screen as a list of titled text items. The
 * items come in this order: customer contacts, delivery details, an optional comment and the
 * assembly option. Each title is read through ResourceReader, and addresses become text through
 * AddressToStringTransformer.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers

import com.redmadrobot.inputmask.helper.Mask
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingMethodType
import ru.ralvodex.dallavik.ui.core.utils.DATE_FORMAT_MONTH_TEXT
import ru.ralvodex.dallavik.ui.core.utils.TIME_FORMAT_HOURS_MINUTES
import ru.ralvodex.dallavik.ui.core.utils.getFormattedString
import ru.ralvodex.dallavik.ui.shop.mvi.R as Rs
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.ShippingInfoItem

internal class OrderInfoToShippingInfoTransformerImpl @Inject constructor(
    private val resourceReader: ResourceReader,
    private val addressToStringTransformer: AddressToStringTransformer,
) : OrderInfoToShippingInfoTransformer {
    /**
     * Mask that formats the customer's phone in the customer line. It is built once and reused on
     * every call.
     */
    private val phoneMask = Mask("{+998} ([00]) [000]-[00]-[00]")
    private val monthTextDateFormatter: DateTimeFormatter = DATE_FORMAT_MONTH_TEXT
    private val timeFormatter: DateTimeFormatter = TIME_FORMAT_HOURS_MINUTES

    override fun invoke(orderInfo: OrderInfo): OrderComponentUi.ShippingInfo = orderInfo.run {
        OrderComponentUi.ShippingInfo(
            buildList {
                // The customer line joins full name, masked phone and email with ", ".
                val customerInfo =
                    customer.fullName + ", " + phoneMask.getFormattedString(customer.phone) + ", " + customer.email
                add(
                    ShippingInfoItem(
                        title = resourceReader.getString(Rs.string.process_order_customer_title),
                        value = customerInfo
                    )
                )

                // The four parts are always separated by ", ", so a missing part leaves an empty
                // slot rather than being dropped. A pickup order names the shop and its address.
                val deliveryInfo = buildString {
                    append(shippingMethod?.name ?: "")
                    append(", ")
                    append(shippingDateTime?.date?.format(monthTextDateFormatter) ?: "")
                    append(", ")
                    append(
                        shippingDateTime?.time?.let {
                            if (shippingMethod?.type == ShippingMethodType.EXPRESS) {
                                shippingMethod?.dictionary?.let { it["EXPRESS_CHECKOUT"] } ?: ""
                            } else {
                                "${it.start.format(timeFormatter)} - ${it.end.format(timeFormatter)}"
                            }
                        } ?: ""
                    )
                    append(", ")
                    // Other shipping types show shippingAddress alone. A missing shop or address
                    // leaves the last slot empty.
                    if (shippingMethod?.type == ShippingMethodType.SELF) {
                        append(deliveryShop?.let { "${it.name}, ${addressToStringTransformer(it.address)}" } ?: "")
                    } else {
                        append(shippingAddress?.let(addressToStringTransformer::invoke) ?: "")
                    }
                }

                add(
                    ShippingInfoItem(
                        title = resourceReader.getString(Rs.string.process_order_delivery),
                        value = deliveryInfo
                    )
                )

                // The comment item is added only for a non-null, non-blank description.
                description.takeIf { !it.isNullOrBlank() }?.let { desc ->
                    add(
                        ShippingInfoItem(
                            title = resourceReader.getString(Rs.string.process_order_comment),
                            value = desc
                        )
                    )
                }

                // The assembly item is always added, with empty text when no replacement option is
                // set.
                add(
                    ShippingInfoItem(
                        title = resourceReader.getString(Rs.string.process_order_how_to_assemble_order),
                        value = replacementOption?.description ?: ""
                    )
                )
            }
        )
    }
}
