package app.mappers5

import androidx.paging.PagingData
import androidx.paging.map
import com.galnedex.wallet.domain.WalletAccountResult
import app.events.UpdatePhoneLoginBySmsState
import app.signals.NoPremadePasswordAction
import app.signals.SetAndSavePasswordAction
import app.signals.UpdatePasswordAction
import io.reactivex.functions.Function
import models.orders.OrderDetailsResponseNM
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.catalog.go.ServiceResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.search.CatalogSearchResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingMethodsResponseNM
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.order.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomainModel
import ru.ralvodex.dallavik.ui.apprate.mvi.apprate.UpdateProfile
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputKey
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.ScreenAction
import ru.ralvodex.dallavik.ui.card.mvi.card.NeedUpdateDismiss
import ru.ralvodex.dallavik.ui.card.mvi.more.PageFinished
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.ApplyTicketAlertDialogConfirmButton
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.RefreshAction
import ru.ralvodex.dallavik.ui.help.mvi.main.Call
import ru.ralvodex.dallavik.ui.history.mvi.cheque.BannerEvaluationClicked
import ru.ralvodex.dallavik.ui.history.mvi.rating.BackClicked
import ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus.PaymentStatusResult
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.OnMoreIntent
import ru.ralvodex.dallavik.ui.profile.mvi.main.RateApp
import ru.ralvodex.dallavik.ui.profile.mvi.settings.CloseNotificationsDialog
import ru.ralvodex.dallavik.ui.profile.mvi.settings.DeleteAccountStatusReceived
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchaseMoved
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen
import showcase.mapping.ShowcaseToDomainMapper
import history.filter.actions.PartnersChanged
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayStatus
import ru.ralvodex.dallavik.domain.entities.wallet.forms.DeleteAccountStatus

/**
 * Mapper for a result
 */

class ResultMapper(private val k: Int) : Function<Any, Any>  {

    override fun apply(t: Any): Any? {
        return when (k) {
            // Only the response's items list is converted, one element at a time, so an empty
            // items list gives an empty list.
            0 -> (t as ShippingMethodsResponseNM)
                .items
                .map { it.toDomainModel() }
            // The unchecked cast takes the list as given, and elements are converted one to one in
            // their original order.
            1 -> (t as List<ReplacementOptionNM>)
                .map { it.toDomainModel() }
            2 -> ((t as OrderDetailsResponseNM)
                .toDomainModel())
            3 -> (t as CatalogSearchResponseNM).toDomainModel()
            4 -> (t as ServiceResponseNM).toDomainModel()
            // Each call to apply creates one ShowcaseToDomainMapper with a null argument, and
            // PagingData.map applies it to the page stream's items.
            5 -> {
                (t as PagingData<*>).map(ShowcaseToDomainMapper(null))
            }

            6 -> (t as WalletAccountResult).toDomainModel()
            7 -> UpdateProfile(t as Profile)
            8 -> (t as LceStateGeneric<Profile, Throwable>).asContent()
            9 -> {
                val event = (t as PasswordInputKey)
                // A null or blank premade password, such as "   ", gives NoPremadePasswordAction.
                // Any other value, such as "abc1", goes to SetAndSavePasswordAction untrimmed.
                if (event.premadePassword == null || event.premadePassword.isBlank()) {
                    NoPremadePasswordAction
                } else SetAndSavePasswordAction(event.premadePassword)
            }
            10 -> UpdatePasswordAction(t as String)
            11 -> UpdatePhoneLoginBySmsState(t as LceStateGeneric<Unit, String>)
            // Cases 12, 13, 15, 16, 17, 18, 20, 23, 25, 26 and 27 return a fixed value and ignore
            // t entirely.
            12 -> ScreenAction.ClearSnack
            13 -> NeedUpdateDismiss
            14 -> PageFinished(t as String)
            15 -> ApplyTicketAlertDialogConfirmButton
            16 -> RefreshAction
            17 -> '8'
            18 -> Call
            // Any CharSequence, an Editable for example, becomes an immutable String snapshot of
            // its current text.
            19 -> (t as CharSequence).toString()
            20 -> BannerEvaluationClicked
            // The full package name is needed because the imported PageFinished used in case 14 is
            // a different class.
            21 -> ru.ralvodex.dallavik.ui.history.mvi.ereceipt.PageFinished(t as String)
            // The LCE content must be an Iterable, and toSet drops duplicates, so content [a, a,
            // b] becomes {a, b} before it is wrapped.
            22 -> PartnersChanged(
                ((t as LceStateGeneric<*, *>).asContent() as Iterable<*>).toSet() as Set<Nothing>
            )
            23 -> BackClicked
            24 -> PaymentStatusResult(t as LceStateGeneric<OrderPayStatus, Throwable>)
            25 -> OnMoreIntent
            26 -> RateApp
            27 -> CloseNotificationsDialog
            28 -> DeleteAccountStatusReceived(t as LceStateGeneric<DeleteAccountStatus, String>)
            else -> {
                // Every k outside 0 to 28, negative ones included, ends here and reads t as
                // MovementData.
                val data = t as PurchasesScreen.MovementData
                PurchaseMoved(data.purchaseUM, data.from, data.to) }
        }
    }
}
