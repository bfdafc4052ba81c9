/*
 * Builds an Epoxy list of payment-method rows from the current selection and the list of methods,
 * marking a row checked when its type equals the selection. Row taps and remove taps go through
 * two nullable callbacks set by the public setters. The listeners read these fields at click time,
 * so the callbacks can be set before or after models are built.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog

import com.airbnb.epoxy.Typed2EpoxyController
import go.common.PaymentMethodUi
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.items.Divider1Model_

class PaymentMethodsEpoxyController :
        Typed2EpoxyController<PaymentMethod, List<PaymentMethodUi>>() {

    /**
     * Read when a remove button is clicked, so replacing it takes effect without rebuilding
     * models; while it is null the tap does nothing.
     */
    private var onPositionRemoved : ((PaymentMethodUi) -> Unit)? = null
    private var onPositionSelected : ((PaymentMethodUi) -> Unit)? = null

    private fun addDivider(order: String) {
        val divider = with(Divider1Model_()) {
            id("Divider_$order")
        }
        add(divider)
    }

    /**
     * The Epoxy id is "item_" plus id, and buildModels passes the method name, so a row keeps its
     * id across rebuilds while its name is unchanged.
     */
    private fun addItem(id: String,
                        selected: PaymentMethod?,
                        model: PaymentMethodUi,
                        enabled : Boolean = true) {
        val itemModel = with(PaymentMethodItemViewModel_()) {
            id("item_$id")
            name(model.name)
            methodEnabled(enabled)
            iconRes(model.listIconRes)
            canRemoved(model.canRemoved)
            iconVisibility(model.isListIconVisible)
            // The checked state relies on PaymentMethod equality with selected, so PaymentMethod's
            // equals decides which row looks chosen.
            checkedLayout(model.type == selected)
            removedProgressVisibility(model.isLoading)
            removedProgressEnabling(model.isEnabledRemove)

            // Both listeners ignore the click argument and pass this row's own PaymentMethodUi to
            // the callback.
            clickListener(KeyedClickListener(model) { _ ->
                onPositionSelected?.invoke(model)
            })
            removeListener(KeyedClickListener(model) { _ ->
                onPositionRemoved?.invoke(model)
            })
        }

        add(itemModel)
    }


    /**
     * Wallet rows take their enabled flag from the model, and every other type uses addItem's
     * default of true; a null methods list adds no models.
     */
    override fun buildModels(selected: PaymentMethod?, methods: List<PaymentMethodUi>?) {
        methods?.forEachIndexed { _, paymentMethod ->
            when(paymentMethod.type){
                is PaymentMethod.Wallet -> {
                    addItem(paymentMethod.name, selected, paymentMethod, paymentMethod.isEnabled)
                }
                else -> {
                    addItem(paymentMethod.name, selected, paymentMethod)
                }
            }
        }
    }

    fun setOnPositionRemoveListener(listener : ((PaymentMethodUi) -> Unit)?){
        onPositionRemoved = listener
    }

    fun setOnPositionSelectListener(listener : ((PaymentMethodUi) -> Unit)?){
        onPositionSelected = listener
    }
}
