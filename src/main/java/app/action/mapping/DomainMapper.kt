package app.action.mapping

import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModelImpl
import com.selsalix.ui_price_checker.NearestShopShown
import com.selsalix.ui_scan_and_go.coupons.OnCouponContainerClick
import com.selsalix.ui_scan_and_go.coupons.models.CouponUM
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.GoToNextStep
import com.selsalix.ui_scan_and_go.step_one.ResumedTimer
import com.selsalix.ui_scan_and_go.step_two.GetToken
import com.galnedex.wallet.interactors.forms.validationForm

import go.common.GooglePayResult
import go.favorites.ShoppingCartLiveUpdated
import go.orderdetail.ScreenAction
import go.productlist.Back
import go.productlist.SpecifyAddressDialogDismiss
import go.shoppingcart.AddressSearchItemSelected
import go.shoppingcart.ContentLoadingState
import go.shoppingcart.ExpressDeliveryState

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

import models.shoppingcart.ShoppingCartNM

import ru.ralvodex.dallavik.data.network.models.history.ChequeResponseNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationNM
import ru.ralvodex.dallavik.data.network.models.profile.GetProfileFormResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.ProfileLevelNM
import ru.ralvodex.dallavik.data.network.models.sag_items.payment.UserInfoNM
import ru.ralvodex.dallavik.data.storage.db.models.TicketDB
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.domain.notifications.NotificationsModelImpl
import ru.ralvodex.dallavik.domain.shared.accounts.toDomainModel
import ru.ralvodex.dallavik.domain.shops.ShopsModelImpl
import ru.ralvodex.dallavik.domain.tickets.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.history.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomainWithNotifications
import ru.ralvodex.dallavik.repository.datamappers.wallet.toFormResponse
import ru.ralvodex.dallavik.repository.profile.toDB

// Casts to whatever generic type the call site expects.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.uncheckedCast(): T = this as T

class DomainMapper(private val mappingIndex: Int): Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(it: Any): Any {
        // Any index outside 0 to 28, negative ones included, takes the else branch, and the input
        // is read as a ShoppingCartNM. A mismatched plain cast throws ClassCastException:
        // DomainMapper(5).apply(30L) gives ResumedTimer(30), but apply("30") fails.
        return when (mappingIndex){
            // Branches 0, 2, 4, 8 and 20, among others, ignore the input and return a fixed object
            // or a new Profile, so the value only triggers them.
            0 -> ProductScreenModelImpl.Action.DoNothing // error handler
            1 -> (it as UserInfoNM).toDomainModel()
            2 -> NearestShopShown
            3 -> OnCouponContainerClick(it as CouponUM)
            4 -> GoToNextStep
            5 -> ResumedTimer(it as Long)
            // uncheckedCast takes its target type from the constructor parameter; generic type
            // arguments are erased, so element types inside a generic parameter are not verified
            // here.
            6 -> GetToken(it.uncheckedCast())
            7 -> ShoppingCartLiveUpdated(it as ShoppingCartLive)
            8 -> ScreenAction.OrderCancel
            9 -> ScreenAction.WalletDialogButton
            10 -> go.ordering.ScreenAction.CustomerEmailInput(it as String)
            11 -> go.ordering.ScreenAction.GooglePayResult(it as GooglePayResult)
            12 -> Back
            13 -> SpecifyAddressDialogDismiss
            14 -> go.sharedcart.ScreenAction.ShoppingCartLiveUpdated(it as ShoppingCartLive)
            15 -> ContentLoadingState(it.uncheckedCast())
            16 -> ExpressDeliveryState(it.uncheckedCast())
            17 -> AddressSearchItemSelected(it as AddressSuggestDetails)
            // The !! throws NullPointerException when confirmPhoneBySmsState is null, so only
            // states that carry it may reach this branch; branch 19 has the same rule for
            // sendPushSettingState.
            18 -> (it as RegistrationModelImpl.State).confirmPhoneBySmsState!!
            19 -> (it as NotificationsModelImpl.State).sendPushSettingState!!
            20 -> Profile()
            21 -> (it as InvitationNM).toDomainModel(true)
            22 -> (it as ShoppingCart).customer
            23 -> ShopsModelImpl.Effect.ShopByIdUpdated(it.uncheckedCast())
            // Builds a new list by converting each TicketDB in order; an empty list maps to an
            // empty list.
            24 -> (it as List<TicketDB>).map { item -> item.toDomainModel() }
            25 -> emptyList<Any>()
            26 -> (it as ChequeResponseNM).toDomainModel()
            27 -> (it as List<ProfileLevelNM>).map { item -> item.toDB() }
            28 -> {
                val response = it as GetProfileFormResponseNM
                // If data, profile or any converted form in the chain is null, the elvis returns a
                // Single from an empty Observable, which fails with NoSuchElementException when
                // subscribed. Otherwise the form type from the response profile, which may itself
                // be null, is copied onto the mapped form.
                response.data?.profile?.toFormResponse()?.validationForm()
                    ?.toDomainWithNotifications(response.data?.notification)
                    ?.let { form -> Single.just(form.copy(type = response.data?.profile?.form?.type)) }
                    ?: Observable.empty<Any>().firstOrError()
            }
            else -> (it as ShoppingCartNM).toDomainModel()
        }
    }
}
