/*
 * Shows payment methods in a bottom sheet backed by a PaymentMethodsEpoxyController, with a
 * confirm button below the list. The selection and removal callbacks are passed straight to the
 * controller. The approval callback is kept here and called when the confirm button is clicked.
 * setData forwards the selected method and the list to the controller, which builds the rows.
 */
package com.selsalix.ui_scan_and_go.step_two.payment_methods

import android.content.Context
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi
import ru.ralvodex.dallavik.ui.core.common.ProgressButton

class PaymentMethodsChooserDialog(context: Context) : BottomSheetDialog(context) {

    val methodsController: PaymentMethodsEpoxyController

    private var onPaymentMethodApprovedListener: (() -> Unit)? = null

    fun setOnPaymentMethodApprovedListener(listener: (() -> Unit)) {
        onPaymentMethodApprovedListener = listener
    }

    fun setOnPaymentMethodSelectedListener(listener: (PaymentMethodUi) -> Unit) {
        methodsController.setOnPositionSelectListener(listener)
    }

    fun setOnPositionRemoveListener(listener: (PaymentMethodUi) -> Unit) {
        methodsController.setOnPositionRemoveListener(listener)
    }

    init {
        // The content view must be set before the findViewById calls below can find anything.
        setContentView(R.layout.dialog_payment_method_chooser)

        methodsController = PaymentMethodsEpoxyController()
        // If the recycler view is absent, the controller is still created but is never attached to
        // a list.
        findViewById<EpoxyRecyclerView>(R.id.dialog_payments_methods_chooser_recycler_view)
            ?.apply {
                setItemSpacingRes(R.dimen.dp8)
                setController(methodsController)
            }

        findViewById<ProgressButton>(R.id.choose_payment_method_button)?.apply {
            // The listener field is read at click time, so the approval listener can be set after
            // construction. While it is null, a click does nothing.
            setOnClickListener {
                onPaymentMethodApprovedListener?.invoke()
            }
        }
    }

    fun setData(selected: PaymentMethodUi?, methods: List<PaymentMethodUi>?) {
        methodsController.setData(selected, methods)
    }

    private companion object {
        const val defaultPosition = 0
    }
}
