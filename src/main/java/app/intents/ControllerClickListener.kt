/*
 * Click listener that routes a tap to one of seven receivers chosen by type, casting instance and
 * self to that branch's types and either pushing a coded pair into the matching relay or calling a
 * category handler. The roles of the two fields swap: for type 0 self is the controller and
 * instance the payload, while elsewhere instance is the receiver and self the payload. Any type
 * above 5, or negative, lands in the QR code branch, and a value whose class does not match its
 * branch throws at click time.
 */
package app.intents

import android.view.View

import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketController
import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi

import go.common.PaymentMethodUi as GoPaymentMethodUi
import go.orderdetail.GoOrderDetailController
import go.ordering.OrderCreationController
import go.ordering.OrderCreationScreen

import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategory
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.ui.shared.accounts.views.TransactionalNotificationView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.vertical.CategoryListEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.list.controllers.SearchProductListEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeController

class ControllerClickListener(val type: Int, val instance: Any?, val self: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val controller = self as SecondStepProductBucketController
                // A null payment method is accepted and turns the click into a no-op, so nothing
                // reaches the relay.
                val method = instance as PaymentMethodUi?
                if (method != null) {
                    controller.eventsRelay.accept(10034 to method)
                }
            }
            1 -> (instance as GoOrderDetailController)
                .eventsRelay.accept(11 to (self as GoPaymentMethodUi))
            2 -> (instance as OrderCreationController)
                .eventsRelay.accept(1008 to (self as OrderCreationScreen.ReplacementOptionUi))
            // The safe call skips sending when relay is null, and the notification payload may
            // itself be null.
            3 -> (instance as TransactionalNotificationView)
                .relay?.accept(2003 to (self as INotification?))
            // Unlike the relay branches, this one also passes the clicked view.
            4 -> CategoryListEpoxyController
                .onCategoryClicked(instance as CategoryListEpoxyController, self as MainCategory, view)
            5 -> (instance as SearchProductListEpoxyController)
                .eventRelay.accept(1001 to (self as SimpleCategory))
            else -> (instance as QrCodeController).eventsRelay.accept(2010 to (self as Bank))
        }
    }
}
