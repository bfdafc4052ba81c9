/*
 * Bottom sheet that lists payment methods through an Epoxy controller and forwards the select and
 * remove listeners and the data to that controller.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog

import android.content.Context
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import go.common.PaymentMethodUi
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.ui.shop.mvi.R

class PaymentMethodsChooserDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * The content view must be set before the later init block looks up the recycler, because init
     * blocks and property initializers run in declaration order.
     */
    init {
        setContentView(R.layout.dialog_payments_methods_chooser)
    }

    private val paymentMethodsController = PaymentMethodsEpoxyController()

    init {
        // The !! throws if the layout lacks this id.
        findViewById<EpoxyRecyclerView>(R.id.dialog_payments_methods_chooser_recycler_view)!!.apply {
            setItemSpacingRes(R.dimen.dp8)
            setController(paymentMethodsController)
        }
    }

    fun setOnPositionSelectListener(listener: (PaymentMethodUi) -> Unit) {
        paymentMethodsController.setOnPositionSelectListener(listener)
    }

    fun setOnPositionRemoveListener(listener: (PaymentMethodUi) -> Unit) {
        paymentMethodsController.setOnPositionRemoveListener(listener)
    }

    /**
     * Both arguments are passed unchanged, so the controller handles null.
     */
    fun setData(selected: PaymentMethod?, methods: List<PaymentMethodUi>?) {
        paymentMethodsController.setData(selected, methods)
    }
}
