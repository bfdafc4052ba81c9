/*
 * Turns a list of order components and a banner title into the rows of an order detail screen.
 * Each component adds one or more rows, in list order, with a Divider8Model_ between neighbouring
 * components. Clicks are not handled here: they are pushed into the injected relay as pairs of an
 * event code and a payload. The payment chooser sends the PaymentMethodModelUi as its payload, and
 * every other event sends Unit. The product rows and the evaluation banner change with flags such
 * as isExpanded and orderIsDelivered.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.epoxy.model.verticalListBuilder
import ru.ralvodex.dallavik.ui.core.items.Divider1Model_
import ru.ralvodex.dallavik.ui.core.items.Divider8Model_
import ru.ralvodex.dallavik.ui.core.items.EvaluationBannerModel_
import ru.ralvodex.dallavik.ui.core.items.TextWithTitleModelViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.OrderComponentUi
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.entity.PaymentMethodModelUi
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model.OrderPriceModelViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model.OrderProductModelViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model.OrderProductsHeaderModelViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model.OrderRepeatModelViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model.OrderStatusModelViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model.PaymentMethodContentModelViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model.PaymentMethodHeaderModelViewModel_
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model.PaymentMethodPlaceholderModelViewModel_

/**
 * Receivers tell events apart only by these codes, so each one must stay distinct.
 */
const val EVENT_PAYMENT_CHOOSER_CLICKED = 2001
const val EVENT_PRODUCT_LIST_EXPANDED_CLICKED = 2002
const val EVENT_REPEAT_ORDER_CLICKED = 2003
const val EVENT_BANNER_EVALUATION_CLICKED = 2004

/**
 * Typed2EpoxyController rebuilds all rows through buildModels each time setData(components,
 * bannerTitle) is called.
 */
class OrdersDetailEpoxyController(
        private val eventRelay: PublishRelay<Pair<@JvmSuppressWildcards Int, Any>>
) : Typed2EpoxyController<List<OrderComponentUi>, CharSequence>() {

    override fun buildModels(components: List<OrderComponentUi>?, bannerTitle: CharSequence) {
        // A null list falls back to 0, and the loop below then does nothing.
        val lastComponentIndex = components?.let { list ->
            list.lastIndex
        } ?: 0

        components?.forEachIndexed { index, component ->
            when (component) {
                is OrderComponentUi.Status -> addStatus(component)
                is OrderComponentUi.Price -> addPrice(component)
                is OrderComponentUi.PaymentMethod -> addPaymentMethod(component)
                is OrderComponentUi.ShippingInfo -> addAdditionalInfo(component)
                is OrderComponentUi.Evaluation -> addEvaluation(component, bannerTitle)
                is OrderComponentUi.ProductList -> addProducts(component)
                is OrderComponentUi.RepeatOrder -> addRepeatOrder(component)
            }

            // Adds dividers only between components, never after the last one: with 3 components,
            // divider_0 and divider_1 are added.
            if (lastComponentIndex > index) {
                add(Divider8Model_().apply {
                    // These ids are based on position, so they must not clash with the
                    // divider_small_ ids added in addProducts.
                    id("divider_$index")
                })
            }
        }
    }

    /**
     * Adds nothing when there are no items. Otherwise every item, the last one included, is
     * followed by a Divider1Model_.
     */
    private fun addAdditionalInfo(component: OrderComponentUi.ShippingInfo) {
        if (component.items.isNotEmpty()) {
            verticalListBuilder {
                id(component.id)

                component.items.forEachIndexed { index, item ->
                    add(TextWithTitleModelViewModel_().apply {
                        // Ids are built on component.id and the item index, so they stay unique
                        // inside the nested list.
                        id("${component.id}_item_$index")
                        titleText(item.title)
                        valueText(item.value)
                    })

                    add(Divider1Model_().apply {
                        id("${component.id}_divider_$index")
                    })
                }
            }
        }
    }

    /**
     * The default banner text is the bannerTitle given to setData. It is used only for a delivered
     * order that has no marks yet.
     */
    private fun addEvaluation(component: OrderComponentUi.Evaluation, defaultBannerText: CharSequence) {
        add(EvaluationBannerModel_().apply {
            id("${component.id}_evaluation_banner")
            val evaluation = component.evaluation
            // Show the marks once at least one of them is set, otherwise a banner text
            if (evaluation?.deliveryQuality != null || evaluation?.buildQuality != null) {
                firstEvaluationIcon(R.drawable.ic_evaluation_build)
                // If only one mark is set, the other one is passed as null.
                firstEvaluation(component.evaluation?.buildQuality)
                firstEvaluationName(R.string.evaluation_mark_build)
                secondEvaluationIcon(R.drawable.ic_evaluation_delivery)
                secondEvaluation(component.evaluation?.deliveryQuality)
                secondEvaluationName(R.string.evaluation_mark_delivery)
            } else if (component.orderIsDelivered) {
                // Converting it to a String drops any styling spans the CharSequence carries.
                bannerText(defaultBannerText.toString())
            } else {
                bannerText(R.string.evaluation_building)
            }

            // The listener is set in every branch, so the banner sends its event whether it shows
            // marks or text.
            bannerOnClickListener { _ ->
                eventRelay.accept(EVENT_BANNER_EVALUATION_CLICKED to Unit)
            }
        })
    }

    /**
     * The header is always added, but its change button is visible only for Content. Content then
     * adds a content row, and Empty adds a placeholder that is also clickable.
     */
    private fun addPaymentMethod(component: OrderComponentUi.PaymentMethod) {
        val method = component.model

        add(PaymentMethodHeaderModelViewModel_().apply {
            id("${component.id}_header")
            changeButtonVisible(method is PaymentMethodModelUi.Content)
            changeButtonListener(KeyedClickListener(method) { view ->
                onPaymentChooserClicked(this@OrdersDetailEpoxyController, method, view)
            })
        })

        // A method that is neither Content nor Empty adds only the header.
        when (method) {
            is PaymentMethodModelUi.Content -> {
                add(PaymentMethodContentModelViewModel_().apply {
                    id("${component.id}_content")
                    paymentMethodModel(method)
                })
            }
            is PaymentMethodModelUi.Empty -> {
                add(PaymentMethodPlaceholderModelViewModel_().apply {
                    id("${component.id}_placeholder")
                    clickListener(KeyedClickListener(method) { view ->
                        onPaymentChooserClicked(this@OrdersDetailEpoxyController, method, view)
                    })
                })
            }
        }
    }

    private fun addPrice(component: OrderComponentUi.Price) {
        add(OrderPriceModelViewModel_().apply {
            id(component.id)
            price(component)
        })
    }

    /**
     * The header is always shown, and product rows appear only when isExpanded is true. This
     * controller never flips isExpanded itself: the next rebuild shows whatever value the new data
     * carries.
     */
    private fun addProducts(component: OrderComponentUi.ProductList) {
        add(OrderProductsHeaderModelViewModel_().apply {
            id(component.id)
            count(component.productCount)
            expanded(component.isExpanded)
            clickListener(KeyedClickListener(component.id) { _ ->
                eventRelay.accept(EVENT_PRODUCT_LIST_EXPANDED_CLICKED to Unit)
            })
        })

        if (component.isExpanded) {
            // With 3 products the last index is 2, so dividers follow products 0 and 1. An empty
            // list gives -1 and adds no rows.
            val productLastIndex = component.products.lastIndex

            component.products.forEachIndexed { index, product ->
                add(OrderProductModelViewModel_().apply {
                    // Product ids are used as they are, so they must be unique among all ids in
                    // the list.
                    id(product.id)
                    title(product.title)
                    image(product.image)
                    averageWeightPerPieceVisible(product.isAverageWeightPerPieceVisible)
                    averageWeightPerPiece(product.averageWeightPerPiece)
                    countWithUnit(product.quantityWithUnit)
                    priceWithCurrency(product.priceWithCurrency)
                    total(product.totalWithCurrency)
                    pricePerItem(product.priceWithSelectedUnit)
                })

                if (productLastIndex > index) {
                    add(Divider1Model_().apply {
                        id("divider_small_$index")
                    })
                }
            }
        }
    }

    /**
     * Progress and enabled state come only from the component. The click sends
     * EVENT_REPEAT_ORDER_CLICKED with Unit.
     */
    private fun addRepeatOrder(component: OrderComponentUi.RepeatOrder) {
        add(OrderRepeatModelViewModel_().apply {
            id(component.id)
            showProgress(component.isProgress)
            buttonEnabled(component.isEnabled)
            buttonClickListener(KeyedClickListener(component.id) { _ ->
                eventRelay.accept(EVENT_REPEAT_ORDER_CLICKED to Unit)
            })
        })
    }

    /**
     * The whole component is passed to the model, which builds the status display from it.
     */
    private fun addStatus(component: OrderComponentUi.Status) {
        add(OrderStatusModelViewModel_().apply {
            id(component.id)
            status(component)
        })
    }

    companion object {
        /**
         * Reaches the private relay through the controller it is given. It sends the method, so
         * receivers can tell whether the Content header or the Empty placeholder was tapped.
         */
        fun onPaymentChooserClicked(controller: OrdersDetailEpoxyController, method: PaymentMethodModelUi, view: android.view.View) = controller.eventRelay.accept(EVENT_PAYMENT_CHOOSER_CLICKED to method)
    }
}
