/*
 * One View.OnClickListener class serves many click sites. Each instance holds an integer index, an
 * owner and an argument. onClick casts both to the types that index expects, then either pushes a
 * pair of an integer event code and a value into the owner's relay, or calls a handler through the
 * owner's class with the owner, the argument and the clicked view. If the index does not match the
 * owner and argument given at construction, the click throws ClassCastException.
 */
package app.dialogs

import android.view.View
import go.common.PaymentMethodUi
import go.orderdetail.GoOrderDetailController
import information.entities.FaqUi
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.ui.shared.accounts.views.TransactionalNotificationView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.list.GoCategoryListEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.models.GoProductItemUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.controller.GoProductListEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.PromotionsEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.controllers.ProductFilterEpoxyController
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.dialog.PaymentMethodsEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingController
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.information.list.InformationEpoxyController

// Routes a click to its owner; index selects the owner type and the argument passed along.
class ClickEventDispatcher(
    val index: Int,
    val owner: Any,
    val argument: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any index outside 0 to 7, negatives included, reaches the else branch, so it needs an
        // InformationEpoxyController owner and a FaqUi argument.
        when (index) {
            0 -> {
                val ownerCasted = owner as GoOrderDetailController
                // The bare cast still checks the type and smart-casts argument for the rest of the
                // branch, so the pair below carries a PaymentMethodUi.
                argument as PaymentMethodUi
                ownerCasted.eventsRelay.accept(12 to argument)
            }

            1 -> {
                val ownerCasted = owner as TransactionalNotificationView
                argument as INotification

                val initialState = TransactionalNotificationView.INITIAL_STATE
                // The relay is nullable, so while it is unset the click is dropped without error;
                // only the notification's id is sent.
                ownerCasted.relay?.accept(3003 to argument.id)
            }

            2 -> {
                val ownerCasted = owner as GoCategoryListEpoxyController
                argument as SimpleCategory

                // The handler branches pass the clicked view on, while the relay branches ignore
                // it.
                GoCategoryListEpoxyController.handleCategoryClick(ownerCasted, argument, view)
            }

            3 -> {
                val ownerCasted = owner as GoProductListEpoxyController
                argument as GoProductItemUi

                GoProductListEpoxyController.handleProductClick(ownerCasted, argument, view)
            }

            4 -> {
                val ownerCasted = owner as PromotionsEpoxyController
                argument as SimpleCategory

                PromotionsEpoxyController.handleCategoryClick(ownerCasted, argument, view)
            }

            5 -> {
                val ownerCasted = owner as ProductFilterEpoxyController
                argument as String

                ProductFilterEpoxyController.handleTextFilterClick(ownerCasted, argument, view)
            }

            6 -> {
                val ownerCasted = owner as PaymentMethodsEpoxyController
                argument as PaymentMethodUi

                PaymentMethodsEpoxyController.handlePaymentMethodClick(ownerCasted, argument, view)
            }

            7 -> {
                val ownerCasted = owner as AccountBindingController
                argument as AccountBindingScreen.InformationDialogState

                // Only the instruction URL leaves the dialog state.
                ownerCasted.eventsRelay.accept(1014 to argument.instructionUrl)
            }

            else -> {
                val ownerCasted = owner as InformationEpoxyController
                argument as FaqUi

                InformationEpoxyController.handleFaqClick(ownerCasted, argument, view)
            }
        }

    }
}
