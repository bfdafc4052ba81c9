/*
 * Builds the order-creation screen as an Epoxy list from one ListState snapshot: address,
 * recipient, replacement option, comment, an optional package offer, payment method and order
 * totals, separated by spacers. Row interactions are not handled here. Each one is pushed onto
 * eventRelay as a pair of event code and payload, and subscribers to that relay act on it. Each
 * build re-adds every row in a fixed order, and the string ids let Epoxy diff against the previous
 * build.
 */
package go.ordering.list

import android.view.View
import android.content.res.Resources

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay

import go.ordering.EVENT_ADDRESS_DETAILS_CHANGED
import go.ordering.EVENT_CHANGE_MINIMAL_PACKAGE
import go.ordering.EVENT_COMMENT_INPUT
import go.ordering.EVENT_PAYMENT_METHOD_CLICKED
import go.ordering.EVENT_REPLACEMENT_OPTIONS_CLICKED
import go.ordering.EVENT_SELECT_RECIPIENT_CLICKED
import go.ordering.EVENT_SHOW_INFO
import go.ordering.OrderCreationScreen
import go.ordering.list.model.GoCommentInputViewModel_
import go.ordering.list.model.GoShoppingCartInfoPlaceholderModelViewModel_
import go.ordering.list.model.OrderCreationAddressModelViewModel_
import go.ordering.list.model.OrderCreationPackageModelViewModel_
import go.ordering.list.model.OrderCreationSelectableElementModelViewModel_
import go.shoppingcart.list.itemview.GoShoppingCartInfoModelViewModel_

import ru.ralvodex.dallavik.ui.core.views.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.core.views.BlankSpaceSecondaryModelViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.R

/**
 * eventRelay is the controller's only output, carrying every row interaction. requireResources is
 * used only to format the package price.
 */
internal class OrderCreationEpoxyController(
    internal val eventRelay: PublishRelay<Pair<Int, Any>>,
    private val requireResources: Resources
): TypedEpoxyController<OrderCreationScreen.ListState>() {

    /**
     * Called with the latest state each time data is set. Rows appear in the order they are added,
     * so moving an add moves the row on screen.
     */
    override fun buildModels(listState: OrderCreationScreen.ListState) {
        // All three detail fields travel together as one Triple payload in a single event.
        OrderCreationAddressModelViewModel_()
            .id("address")
            .loading(listState.addressState.isLoading)
            .address(listState.addressState.address)
            .flat(listState.addressState.flat)
            .entrance(listState.addressState.entrance)
            .floor(listState.addressState.floor)
            .listener { flat, entrance, floor ->
                eventRelay.accept(EVENT_ADDRESS_DETAILS_CHANGED to Triple(flat, entrance, floor))
            }
            .also { add(it) }

        // Epoxy expects ids to be unique within one build, so each spacer gets its own id rather
        // than a shared one.
        BlankSpaceModelViewModel_()
            .id("address_space")
            .heightResId(R.dimen.dp32)
            .also { add(it) }

        OrderCreationSelectableElementModelViewModel_()
            .id("recipient")
            .title(listState.recipientState.title)
            .asteriskMark(true)
            .hint(listState.recipientState.hint)
            .value(listState.recipientState.value)
            .buttonClickListener(View.OnClickListener {
                // The payload is Unit because the event code alone identifies the tap.
                eventRelay.accept(EVENT_SELECT_RECIPIENT_CLICKED to Unit)
            })
            .also { add(it) }

        BlankSpaceModelViewModel_()
            .id("recipient_space")
            .heightResId(R.dimen.dp32)
            .also { add(it) }

        // value is the chosen option's description, or null when replacementOption is null.
        OrderCreationSelectableElementModelViewModel_()
            .id("replacement")
            .title(listState.replacementAndCommentState.title)
            .asteriskMark(true)
            .hint(listState.replacementAndCommentState.hint)
            .value(listState.replacementAndCommentState.replacementOption?.description)
            .buttonClickListener(View.OnClickListener { eventRelay.accept(EVENT_REPLACEMENT_OPTIONS_CLICKED to Unit) })
            .also { add(it) }

        BlankSpaceModelViewModel_()
            .id("replacement_space")
            .heightResId(R.dimen.dp12)
            .also { add(it) }

        // No text from listState is given to this row; each change is only sent out with the new
        // text.
        GoCommentInputViewModel_()
            .id("comment")
            .textChangedListener { eventRelay.accept(EVENT_COMMENT_INPUT to it) }
            .also { add(it) }

        BlankSpaceModelViewModel_()
            .id("comment_space")
            .heightResId(R.dimen.dp32)
            .also { add(it) }


        // The package row and its spacer are added only when active is exactly "Y"; any other
        // value, even "y", omits both.
        if (listState.packageState.active == "Y") {
            // Dots in the price become commas before filling the placeholder, so "49.90" becomes
            // "49,90"; the info tap sends true as payload.
            OrderCreationPackageModelViewModel_()
                .id("package")
                .bannerText(listState.packageState.bannerText)
                .packageImage(listState.packageState.orderPackageProduct.url)
                .packageName(listState.packageState.orderPackageProduct.name)
                .packagePrice(requireResources.getString(R.string.replacement_options_package_price_placeholder, listState.packageState.orderPackageProduct.price.replace(".", ",")))
                .minimalPackageState(listState.packageState.minPackage)
                .minimalPackageClickListener(View.OnClickListener { eventRelay.accept(EVENT_CHANGE_MINIMAL_PACKAGE to Unit) })
                .infoHintClickListener(View.OnClickListener { eventRelay.accept(EVENT_SHOW_INFO to true) })
                .also { add(it) }

            BlankSpaceModelViewModel_()
                .id("package_space")
                .heightResId(R.dimen.dp32)
                .also { add(it) }
        }


        // Name and icon both come from the optional method, so both are null until one is set.
        OrderCreationSelectableElementModelViewModel_()
            .id("payment_method")
            .title(listState.paymentMethod.title)
            .asteriskMark(true)
            .hint(listState.paymentMethod.hint)
            .value(listState.paymentMethod.method?.name)
            .logoDrawableStart(listState.paymentMethod.method?.previewIconRes)
            .buttonClickListener(View.OnClickListener { eventRelay.accept(EVENT_PAYMENT_METHOD_CLICKED to Unit) })
            .also { add(it) }

        BlankSpaceModelViewModel_()
            .id("payment_space")
            .heightResId(R.dimen.dp24)
            .also { add(it) }

        // The placeholder has a different id from the totals row, so Epoxy swaps one row for the
        // other instead of rebinding it.
        if (listState.orderInfoState.isLoading) {
            GoShoppingCartInfoPlaceholderModelViewModel_()
                .id("order_info_placeholder")
                .also { add(it) }
        } else {
            // Values are passed as held in orderInfoState; no formatting happens here.
            GoShoppingCartInfoModelViewModel_()
                .id("order_info")
                .subtotal(listState.orderInfoState.price)
                .productCount(listState.orderInfoState.productsCount)
                .deliveryPrice(listState.orderInfoState.deliveryPrice)
                .assemblyPrice(listState.orderInfoState.assemblyPrice)
                .discount(listState.orderInfoState.totalDiscrount)
                .total(listState.orderInfoState.totalPrice)
                .mass(listState.orderInfoState.weight)
                .also { add(it) }
        }

        // For adding space to scroll bottom
        BlankSpaceSecondaryModelViewModel_()
            .id("order_info_bottom")
            .heightResId(R.dimen.dp84)
            .also { add(it) }
    }
}
