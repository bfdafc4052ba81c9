/*
 * Builds an Epoxy list of payment methods from two inputs, the selected method and the full list
 * of methods. Each method becomes one row, and a row is checked when its method equals the
 * selected one. Row taps and remove taps call the lambdas stored by the two setters. The lambdas
 * read those fields when tapped, so listeners can be set before or after data arrives.
 */
package com.selsalix.ui_scan_and_go.step_two.payment_methods

import android.view.View
import com.airbnb.epoxy.Typed2EpoxyController
import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.items.Divider1Model_

class PaymentMethodsEpoxyController : Typed2EpoxyController<PaymentMethodUi?, List<PaymentMethodUi>?>() {
    private var onPositionSelected: ((PaymentMethodUi) -> Unit)? = null
    private var onPositionRemoved: ((PaymentMethodUi) -> Unit)? = null
    private fun addItem(
        id: String,
        selectedMethod: PaymentMethodUi?,
        method: PaymentMethodUi
    ) {
        // The row id comes from the caller's key, so a row keeps its identity across rebuilds only
        // while that key stays the same.
        PaymentMethodItemViewModel_()
            .id(
                "item_$id"
            ).name(method.title)
            .methodEnabled(method.enabled)
            .iconRes(method.iconRes)
            .canRemoved(method.canBeDeleted)
            .checkedLayout(method == selectedMethod)
            .removedProgressEnabling(method.canBeDeleted)
            .checkedLayoutVisibility(true)
            .clickListener(KeyedClickListener(method, View.OnClickListener { onPositionSelected?.invoke(method) }))
            .removeListener(KeyedClickListener(method, View.OnClickListener { onPositionRemoved?.invoke(method) }))
            .also {
                add(it)
            }
    }

    private fun addDivider(position: String) {
        Divider1Model_().id("Divider_$position").also { add(it) }
    }

    override fun buildModels(
        data1: PaymentMethodUi?,
        data2: List<PaymentMethodUi>?
    ) {
        // A null list builds no rows, and a selected method missing from the list checks none.
        data2?.forEach { addItem(it.hashCode().toString(), data1, it) }
    }

    fun setOnPositionRemoveListener(listener: ((PaymentMethodUi) -> Unit)?) {
        onPositionRemoved = listener
    }

    fun setOnPositionSelectListener(listener: ((PaymentMethodUi) -> Unit)?) {
        onPositionSelected = listener
    }
}
