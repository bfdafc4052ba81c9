/*
 * Two RxJava Function mappers turn untyped stream items into screen actions, domain models or
 * plain values, and an integer fixed at construction picks one branch of apply for every item.
 * Each branch either ignores the input and returns a fixed or freshly built value, or casts the
 * input to one expected type and wraps or converts it. A value of the wrong type throws
 * ClassCastException, and the branches using !! throw NullPointerException on a null field, so the
 * stream using the mapper terminates with that error. Neither class keeps state beyond its
 * selector, so repeated calls with equal input give equal results.
 */
package app.action.mapping

import com.galnedex.wallet.domain.forms.FormDraft
import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModelImpl
import com.selsalix.ui_price_checker.BackdropClickContinue
import com.selsalix.ui_price_checker.CantFindShown
import com.selsalix.ui_price_checker.CheckingIsProductBucketExist
import com.selsalix.ui_scan_and_go.coupons.OnFetchProductBucket
import com.selsalix.ui_scan_and_go.payment_result.error.GoToBucket
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.DismissBucketClearDialog
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.GetProductBucketInfo
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState
import com.selsalix.ui_scan_and_go.product.ActualSumInBucket
import com.selsalix.ui_scan_and_go.product.IncrementProductFromBucket
import com.selsalix.ui_scan_and_go.step_one.AddPackage
import com.selsalix.ui_scan_and_go.step_one.RemoveTypeFromBucket
import com.selsalix.ui_scan_and_go.step_two.ChangePaymentButtonState
import com.selsalix.ui_scan_and_go.step_two.OnFetchSoldPrice
import com.selsalix.ui_scan_and_go.webpay.PageFinished
import common.entities.ShippingAddressUi
import go.favorites.PickAddressDialogButton
import go.favorites.Refresh
import go.order.ScreenAction
import go.productlist.AddressSelected
import go.productlist.OpenCategory
import go.productlist.ShoppingCartLiveUpdated
import go.productlist.SyncProducts
import go.shoppingcart.AddressSearchDialogDismissed
import go.shoppingcart.CouponDeleteDismissed
import go.shoppingcart.IncorrectAddressDialogDismissed
import go.shoppingcart.ShippingAddressUpdatedState
import io.reactivex.functions.Function
import java.math.BigDecimal
import kotlin.Triple
import models.shoppingcart.ShoppingCartNM
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.authentification.LoginResponseNM
import ru.ralvodex.dallavik.data.network.models.invitations.SharedAccountMemberNM
import ru.ralvodex.dallavik.data.network.models.middleware.CheckUpdateResponseNM
import ru.ralvodex.dallavik.data.network.models.sag_items.payment.OrderStatusNM
import ru.ralvodex.dallavik.data.storage.db.models.BonusDB
import ru.ralvodex.dallavik.data.storage.db.models.ProfileLevelDB
import ru.ralvodex.dallavik.data.storage.db.models.SetDB
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.common.Result
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingDateTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateState
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.entities.wallet.isCritical
import ru.ralvodex.dallavik.domain.profile.PictureState
import ru.ralvodex.dallavik.domain.profile.SendMessageModelImpl
import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel
import ru.ralvodex.dallavik.domain.shop.deliverycontact.DeliveryAction
import ru.ralvodex.dallavik.domain.shop.orderdetail.ShoppingCartDetailAction
import ru.ralvodex.dallavik.domain.wallet.BankBindingAction
import ru.ralvodex.dallavik.repository.datamappers.authentification.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.toNormalizedCardNumber
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain
import ru.ralvodex.dallavik.repository.history.toDomainModel
import ru.ralvodex.dallavik.repository.profile.toDomainModel
import util.KeyboardObserver.KeyboardStatus
import calsalio.ProductBucketItem
import ru.ralvodex.dallavik.domain.entities.calsalio.ManzanaRes
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

/**
 * The selector is only read inside apply; any type outside 0 to 28 falls to the else branch, which
 * expects a LoginResponseNM.
 */
class ActionMapper(val type: Int):Function<Any, Any>{
    /**
     * Branches 0, 3, 4, 5, 7, 10, 11, 13, 15 and 21 never read value, so for them the upstream
     * item only acts as a trigger.
     */
    override fun apply(value: Any): Any {
        return when(this.type){
            0 -> ProductScreenModelImpl.Action.DoNothing
            1 -> (value as OrderStatusNM).toDomainModel()
            2 -> CheckingIsProductBucketExist(value as LceStateGeneric<List<ProductBucket>, Throwable>)
            3 -> BackdropClickContinue
            4 -> GoToBucket
            5 -> IncrementProductFromBucket
            6 -> RemoveTypeFromBucket(value as ProductBucketState.Product)
            7 -> ChangePaymentButtonState
            8 -> OnFetchSoldPrice(value as LceStateGeneric<ManzanaRes, Throwable>)
            9 -> PageFinished(value as String)
            10 -> Refresh
            11 -> PickAddressDialogButton
            12 -> ScreenAction.NextPageLoadingState(value as LceStateGeneric<Unit, String>)
            13 -> go.orderdetail.ScreenAction.CancelOrderDialogPositiveButton
            // Branch 14 yields a Boolean rather than an action: true for a version that is not
            // critical, false for a critical one.
            14 -> !(value as VersionInfo).isCritical
            15 -> go.ordering.ScreenAction.ReplacementOptionsButtonClicked
            16 -> ShoppingCartLiveUpdated(value as ShoppingCartLive)
            17 -> AddressSelected(value as ShippingAddressUi)
            // Whatever asContent returns is cast to List, so a state whose content is not a list
            // throws ClassCastException.
            18 -> (value as LceStateGeneric<*, *>).asContent() as List<*>
            19 -> go.sharedcart.ScreenAction.ShoppingCartLoadingUpdated(value as LceStateGeneric<Unit, String>)
            20 -> ShippingAddressUpdatedState(value as LceStateGeneric<ShippingAddress, String>)
            21 -> CouponDeleteDismissed
            // This ShoppingCartLiveUpdated comes from go.shoppingcart and is a different class
            // from the go.productlist one built by branch 16, although both wrap a
            // ShoppingCartLive.
            22 -> go.shoppingcart.ShoppingCartLiveUpdated(value as ShoppingCartLive)
            // Branch 23 yields a plain Int instead of an action: OPEN gives 1 and CLOSED gives 2,
            // and the when needs no else because it covers both constants.
            23 -> when(value as KeyboardStatus){
                KeyboardStatus.OPEN -> 1
                KeyboardStatus.CLOSED -> 2
            }
            24 -> SendMessageModelImpl.Action.SetPictureState(value as PictureState)
            // The list cast is unchecked, so a wrong element type shows up only when map reads an
            // element. A member with a null id throws NullPointerException and fails the whole
            // list. Null text becomes an empty string and null flags become false; for example,
            // null phone_number and is_main give "" and false. The card number is normalized
            // first, and orEmpty then turns a null result into "".
            25 -> (value as List<SharedAccountMemberNM>).map {
                    MemberModel(
                            it.id!!,
                            it.card_number.toNormalizedCardNumber().orEmpty(),
                            it.phone_number.orEmpty(),
                            it.full_name.orEmpty(),
                            it.is_my_card ?: false,
                            it.is_main ?: false
                    )
                }
            26 -> DeliveryAction.CustomerApplied(value as LceStateGeneric<Boolean, Throwable>)
            27 -> ShoppingCartDetailAction.PaymentMethodsUpdated(value as List<PaymentMethod>)
            // groupBy keys by date and collects the times, keeping the first-seen order of dates
            // and the list order of times: [(d1,t1),(d2,t2),(d1,t3)] gives {d1=[t1,t3], d2=[t2]},
            // and an empty list gives an empty map.
            28 -> (value as List<ShippingDateTime>)
                .groupBy(ShippingDateTime::date, ShippingDateTime::time)
            else  -> (value as LoginResponseNM).toDomainModel()
        }
    }
}

// The second mapper of this package (it came in ActionMapper.2.kt under the same name).
// Maps stream items to screen actions or domain models; caseIndex selects the mapping.
class ActionMapper2(val caseIndex: Int) : Function<Any, Any> {
    /**
     * Index 28 and every index outside 0 to 28 do the same ShoppingCartNM conversion. Branches 0,
     * 1, 5, 7, 9, 11, 12, 14, 16 and 17 ignore command, while 20 and 24 ignore it too but build a
     * new object on every call.
     */
    override fun apply(command: Any): Any {
        return when (caseIndex) {
            0 -> ProductScreenModelImpl.Action.DoNothing
            1 -> CantFindShown
            // This CheckingIsProductBucketExist is from the shop_scan package, not the imported
            // one that ActionMapper builds for type 2.
            2 -> com.selsalix.ui_price_checker.shop_scan.CheckingIsProductBucketExist(command as LceStateGeneric<List<ProductBucket>, Throwable>)
            3 -> OnFetchProductBucket(command as LceStateGeneric<List<ProductBucket>, Throwable>)
            4 -> GetProductBucketInfo(command as LceStateGeneric<List<ProductBucket>, Throwable>)
            5 -> DismissBucketClearDialog
            6 -> ActualSumInBucket(command as LceStateGeneric<List<ProductBucketItem>, Throwable>)
            7 -> AddPackage
            8 -> go.favorites.NextPageLoadingState(command as LceStateGeneric<Unit, String>)
            9 -> go.orderdetail.ScreenAction.BackPressed
            10 -> go.orderdetail.ScreenAction.CancelOrderState(command as LceStateGeneric<Unit, String>)
            11 -> go.ordering.ScreenAction.AddCustomerButton
            12 -> go.ordering.ScreenAction.SbpPayResult
            13 -> OpenCategory(command as SimpleCategory)
            14 -> SyncProducts
            15 -> go.sharedcart.ScreenAction.ContentLoadingState(command as LceStateGeneric<Unit, String>)
            16 -> IncorrectAddressDialogDismissed
            17 -> AddressSearchDialogDismissed
            // Branches 18 and 19 return a nullable field of the state with !!, so a state whose
            // field is still null throws NullPointerException.
            18 -> (command as PasswordRecoveryModelImpl.State).passwordRecoverySms!!
            19 -> (command as RegistrationModelImpl.State).resendPhoneConfirmSmsState!!
            20 -> Profile()
            // Any list is wrapped in Result.Success without checking its element type.
            21 -> Result.Success(command as List<*>)
            // The Triple is passed through whole; the cast does not check its element types.
            22 -> BankBindingAction.UpdateBindingBank(command as Triple<Int, String, Boolean>)
            23 -> (command as List<BonusDB>).map { obj: BonusDB -> obj.toDomainModel() }
            // name is the enum constant's own name, so the response carries the OK state's name as
            // a string, with null as its second argument.
            24 -> CheckUpdateResponseNM(CheckUpdateState.OK.name, null)
            // Each database row is converted in list order, and an empty list gives an empty list.
            25 -> (command as List<ProfileLevelDB>).map { obj:
                                                          ProfileLevelDB -> obj.toDomainModel() }
            26 -> (command as FormDraft).toDomain()
            27 -> (command as SetDB).toDomainModel()
            28 -> (command as ShoppingCartNM).toDomainModel()
            else -> (command as ShoppingCartNM).toDomainModel()
        }
    }
}
