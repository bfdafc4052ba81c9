/*
 * Turns one GoOrderDetailScreen.ListState into the ordered rows of an Epoxy list and forwards user
 * taps to an Rx relay. The owner calls setData on this TypedEpoxyController, and Epoxy then calls
 * buildModels, which adds models top to bottom in the order they appear. From top to bottom, the
 * rows are an optional progress row, an evaluation banner or rating, an optional payment selector,
 * order info blocks, the replacement option, a collapsible item list, a price summary and a repeat
 * button. The controller keeps no state of its own, so every visible change must come from a new
 * ListState.
 */
package go.orderdetail.list

import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import go.orderdetail.GoOrderDetailScreen
import go.orderdetail.list.model.GoOrderDetailButtonModel_
import go.orderdetail.list.model.GoOrderDetailEvaluationBannerModel_
import go.orderdetail.list.model.GoOrderDetailEvaluationModel_
import go.orderdetail.list.model.GoOrderInfoBlockViewModel_
import go.orderdetail.list.model.GoOrderItemViewModel_
import go.orderdetail.list.model.GoOrderProgressViewModel_
import go.orderdetail.list.model.GoOrderReplacementOptionViewModel_
import go.orderdetail.list.model.GoOrderTitleViewModel_
import go.ordering.list.model.OrderCreationSelectableElementModelViewModel_
import go.shoppingcart.list.itemview.GoShoppingCartInfoModelViewModel_
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.views.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.R

/**
 * Taps are published as a pair of an integer code, one per control, and Unit; the subscriber tells
 * controls apart only by that code.
 */
public class GoOrderDetailEpoxyController(
    internal val eventRelay: PublishRelay<Pair<Int, Any>>
) : TypedEpoxyController<GoOrderDetailScreen.ListState>() {

    /**
     * When the state is null nothing is added, so the list renders empty. Each model's string id
     * must stay unique and stable across rebuilds, because Epoxy diffs rows by id.
     */
    override fun buildModels(listState: GoOrderDetailScreen.ListState?) {
        listState ?: return

        // The progress row is present only when orderProgress is non-null.
        listState.orderProgress?.let {
            GoOrderProgressViewModel_()
                .id("progress")
                .statusName(it.status)
                .statusDescription(it.description)
                .progress(it.progress)
                .addTo(this)
        }

        // Evaluation
        listState.evaluationState?.let { state ->

            BlankSpaceModelViewModel_()
                .id("evaluation_space_top")
                .heightResId(R.dimen.dp8)
                .addTo(this)

            // The banner branch adds four models (dp8 space, dp8 space, banner, dp14 space), while
            // the rating branch adds two (dp8 space, rating). Both counts include the dp8 spacer
            // added just above.
            when (state) {
                is GoOrderDetailScreen.OrderEvaluationState.BannerState -> {

                    BlankSpaceModelViewModel_()
                        .id("order_evaluation_banner_space")
                        .heightResId(R.dimen.dp8)
                        .addTo(this)

                    GoOrderDetailEvaluationBannerModel_()
                        .id("order_evaluation_banner")
                        .description(state.title)
                        .clickListener { _ ->
                            eventRelay.accept(20 to Unit)
                        }
                        .addTo(this)

                    BlankSpaceModelViewModel_()
                        .id("order_evaluation_banner_space_bottom")
                        .heightResId(R.dimen.dp14)
                        .addTo(this)
                }

                is GoOrderDetailScreen.OrderEvaluationState.Evaluation -> {
                    GoOrderDetailEvaluationModel_()
                        .id("order_evaluation")
                        .assemblyRating(state.assemblyRating)
                        .deliveryRating(state.deliveryRating)
                        .addTo(this)
                }
            }
        }

        // This spacer is added even when the payment selector below is hidden.
        BlankSpaceModelViewModel_()
            .id("payment_space_top")
            .heightResId(R.dimen.dp8)
            .addTo(this)

        if (listState.paymentSelectionVisible) {
            // A null method leaves both the value and the start logo null, so the row shows only
            // its title and hint.
            OrderCreationSelectableElementModelViewModel_()
                .id("payment_method")
                .title(listState.paymentMethod.title)
                .hint(listState.paymentMethod.hint)
                .value(listState.paymentMethod.method?.name)
                .logoDrawableStart(listState.paymentMethod.method?.previewIconRes)
                .buttonClickListener { _ ->
                    eventRelay.accept(7 to Unit)
                }
                .addTo(this)

            BlankSpaceModelViewModel_()
                .id("payment_space_bottom")
                .heightResId(R.dimen.dp16)
                .addTo(this)
        }

        // This title has its toggle hidden and no click listener, so it cannot collapse anything.
        GoOrderTitleViewModel_()
            .id("title")
            .name(listState.orderDetails.title)
            .toggleVisible(false)
            .expanded(false)
            .addTo(this)

        GoOrderInfoBlockViewModel_()
            .id("recipient")
            .name(R.string.go_order_detail_recipient)
            .description(listState.orderDetails.recipient)
            .iconRes(R.drawable.ic_user)
            .addTo(this)

        GoOrderInfoBlockViewModel_()
            .id("delivery_address")
            .name(R.string.go_order_info_delivery_address)
            .description(listState.orderDetails.address)
            .iconRes(R.drawable.ic_truck)
            .addTo(this)

        GoOrderInfoBlockViewModel_()
            .id("delivery_date")
            .name(R.string.go_order_detail_delivery_date)
            .description(listState.orderDetails.date)
            .iconRes(R.drawable.ic_calendar)
            .addTo(this)

        // The comment block is added only when blankToNull returns non-null for the comment.
        listState.orderDetails.comment.blankToNull()?.let { comment ->
            GoOrderInfoBlockViewModel_()
                .id("comment")
                .name(R.string.go_order_detail_comment)
                .description(comment)
                .iconRes(R.drawable.ic_message)
                .addTo(this)
        }

        BlankSpaceModelViewModel_()
            .id("replacent_option_top_space")
            .heightResId(R.dimen.dp8)
            .addTo(this)

        GoOrderReplacementOptionViewModel_()
            .id("replacement_option")
            .description(listState.replacementOption)
            .addTo(this)

        BlankSpaceModelViewModel_()
            .id("replacent_option_bottom_space")
            .heightResId(R.dimen.dp16)
            .addTo(this)

        // Tapping this title emits code 6. The controller never flips expanded itself, so the item
        // rows below appear or disappear only when a new state with a changed orderItems.expanded
        // is passed to setData.
        GoOrderTitleViewModel_()
            .id("orders_title")
            .name(listState.orderItems.title)
            .toggleVisible(true)
            .expanded(listState.orderItems.expanded)
            .clickListener { _ ->
                eventRelay.accept(6 to Unit)
            }
            .addTo(this)

        // When the list is collapsed no item models are built at all. Item ids come from item.id,
        // so they must not collide with each other or with the fixed string ids.
        if (listState.orderItems.expanded) {
            listState.orderItems.items.forEach { item ->
                GoOrderItemViewModel_()
                    .id(item.id)
                    .title(item.name)
                    .quantity(item.quantity)
                    .totalPrice(item.total)
                    .image(item.image)
                    .addTo(this)
            }
        }

        // The price summary is always shown, whatever the expansion or payment state.
        GoShoppingCartInfoModelViewModel_()
            .id("order_info")
            .subtotal(listState.orderInfoState.price)
            .productCount(listState.orderInfoState.productsCount)
            .deliveryPrice(listState.orderInfoState.deliveryPrice)
            .assemblyPrice(listState.orderInfoState.assemblyPrice)
            .discount(listState.orderInfoState.totalDiscrount)
            .total(listState.orderInfoState.totalPrice)
            .mass(listState.orderInfoState.weight)
            .addTo(this)

        // The repeat button emits code 3. Its loading look follows isCloneInProgress from the
        // state.
        GoOrderDetailButtonModel_()
            .id("repeat_button")
            .bgColor(R.color.colorBackgroundSecondary)
            .clickListener { _ ->
                eventRelay.accept(3 to Unit)
            }
            .loading(listState.isCloneInProgress)
            .addTo(this)
    }
}
