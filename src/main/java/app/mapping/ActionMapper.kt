/*
 * Implements an RxJava Function whose apply switches on the kind fixed at construction, so one
 * mapper instance always performs the same conversion. Each branch casts the incoming value to the
 * type it expects, then wraps it in an action, converts it to a domain model, or ignores it and
 * returns a singleton action. Nothing checks that the stream's element type matches kind: a
 * mismatch surfaces as ClassCastException or NullPointerException only when apply runs.
 */
package app.mapping

import com.selsalix.ui_price_checker.GoBack
import com.selsalix.ui_price_checker.shop_scan.GetManualEnterEnabled
import com.selsalix.ui_price_checker.shop_scan.InitialStateSetToProduct
import com.selsalix.ui_price_checker.shop_scan.ScannerKey
import com.selsalix.ui_scan_and_go.coupons.GoToSecondStep
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.GetProductBucket
import com.selsalix.ui_scan_and_go.product.ScanAgain
import com.selsalix.ui_scan_and_go.step_one.DifferentShop
import com.selsalix.ui_scan_and_go.step_two.FetchClonedBucket
import com.selsalix.ui_scan_and_go.step_two.GoToProductBucket
import com.selsalix.ui_scan_and_go.step_two.OnBonusesActivated
import com.selsalix.ui_scan_and_go.webpay.Retry

import go.FirstButtonClicked
import go.order.ScreenAction
import go.productlist.OpenShoppingCart
import go.productlist.SearchClicked
import go.shoppingcart.ChangeAddressWarningDialogDismissed
import go.shoppingcart.ClearShoppingCartDismissed
import go.shoppingcart.PickAddressDialogDismissed

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationNM
import ru.ralvodex.dallavik.data.network.models.sag_items.payment.CardBindingsNM
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl
import ru.ralvodex.dallavik.domain.biometric.BiometricModelImpl
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricScreenCommand
import ru.ralvodex.dallavik.domain.entities.fromMWtoLocalDateTime
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.profile.ProfileModelImpl
import ru.ralvodex.dallavik.domain.shared.accounts.toInvitationStatus
import ru.ralvodex.dallavik.domain.shop.orderdetail.ShoppingCartDetailAction
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel
import calsalio.ProductBucketItem
import com.selsalix.domain_scan_and_go.product_bucket.CloneBucket

// Maps stream values to actions and models; kind selects which mapping applies.
class ActionMapper<T: Any, R>(@JvmField val kind: Int): Function<T, R> {
    /**
     * The casts to R are unchecked because R is erased at runtime, so a wrong R is not caught here
     * but where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        return when(kind) {
            0 -> (t as CardBindingsNM).toDomainModel() as R

                // Kinds that return an object without reading t use the incoming value only as a
                // trigger; its type and content are irrelevant.
                1 -> GoBack as R
                // Only the raw LceStateGeneric class is checked by the cast; its Boolean and
                // Throwable arguments are erased and go unverified until the content is read.
                2 -> GetManualEnterEnabled(t as LceStateGeneric<Boolean, Throwable>) as R
                3 -> InitialStateSetToProduct(t as ScannerKey) as R
                4 -> GoToSecondStep as R
                5 -> GetProductBucket(t as LceStateGeneric<List<ProductBucketItem>, Throwable>) as R
                6 -> ScanAgain as R
                7 -> DifferentShop(t as Boolean) as R
                8 -> GoToProductBucket as R
                9 -> OnBonusesActivated(t as Boolean) as R
                10 -> FetchClonedBucket(t as LceStateGeneric<CloneBucket, Throwable>) as R
                11 -> Retry as R
                12 -> FirstButtonClicked as R
                // Here t must be a boxed Int; any other number type such as Long fails the cast.
                13 -> ScreenAction.LoadPage(t as Int) as R
                14 -> go.orderdetail.ScreenAction.SbpPayResult as R
                15 -> go.ordering.ScreenAction.CommentInput(t as String) as R
                16 -> go.ordering.ScreenAction.DeleteBoundCardDialogConfirmed(t as String) as R
                17 -> OpenShoppingCart as R
                18 -> SearchClicked as R
                19 -> go.sharedcart.ScreenAction.SharedCartOptionDialogNegativeButton as R
                // Throws NullPointerException when the state has no content, so only states that
                // already carry a ShoppingCart may reach kind 20.
                20 -> ((t as LceStateGeneric<*, *>).content!! as ShoppingCart) as R
                21 -> ClearShoppingCartDismissed as R
                22 -> ChangeAddressWarningDialogDismissed as R
                23 -> PickAddressDialogDismissed as R
                // Emits just the password sub-state and fails with NullPointerException when
                // setPasswordState is null.
                24 -> (t as RegistrationModelImpl.State).setPasswordState!! as R
                25 -> BiometricModelImpl.Action.SendCommand(t as BiometricScreenCommand) as R
                26 -> (t as DeeplinkData).morphToReal() as R
                27 -> ProfileModelImpl.Action.UpdateToken(t as String) as R
                // Converts each InvitationNM in list order; the element type is unchecked, and a
                // missing id or at throws NullPointerException and aborts the whole list. For
                // example, a two-element list yields two InvitationModels, each with false and an
                // empty string as its last two arguments.
                28 -> (t as List<InvitationNM>).map {
                    InvitationModel(
                        it.id!!,
                        it.at!!.fromMWtoLocalDateTime(),
                        it.status.toInvitationStatus(),
                        it.target,
                        false,
                        ""
                    )
                } as R
            else -> (ShoppingCartDetailAction.ContentLoadingUpdated(LceStateGeneric.Error(t as Throwable)) as R)
        }
    }
}
