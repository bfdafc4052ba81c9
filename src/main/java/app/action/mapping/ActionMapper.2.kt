package app.action.mapping

import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModelImpl
import com.selsalix.ui_price_checker.CantFindShown
import com.selsalix.ui_price_checker.shop_scan.CheckingIsProductBucketExist
import com.selsalix.ui_scan_and_go.coupons.OnFetchProductBucket
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.DismissBucketClearDialog
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.GetProductBucketInfo
import com.selsalix.ui_scan_and_go.product.ActualSumInBucket
import com.selsalix.ui_scan_and_go.step_one.AddPackage
import com.galnedex.wallet.domain.forms.FormDraft
import go.favorites.NextPageLoadingState
import go.orderdetail.ScreenAction
import go.productlist.OpenCategory
import go.productlist.SyncProducts
import go.shoppingcart.AddressSearchDialogDismissed
import go.shoppingcart.IncorrectAddressDialogDismissed
import io.reactivex.functions.Function
import java.math.BigDecimal
import kotlin.Triple
import models.shoppingcart.ShoppingCartNM
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.middleware.CheckUpdateResponseNM
import ru.ralvodex.dallavik.data.storage.db.models.BankDB
import ru.ralvodex.dallavik.data.storage.db.models.BonusDB
import ru.ralvodex.dallavik.data.storage.db.models.ProfileLevelDB
import ru.ralvodex.dallavik.data.storage.db.models.SetDB
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.common.Result
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateState
import ru.ralvodex.dallavik.domain.wallet.BankBindingAction
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain
import ru.ralvodex.dallavik.repository.history.toDomainModel
import ru.ralvodex.dallavik.repository.profile.toDomainModel

// Maps stream items to screen actions or domain models; caseIndex selects the mapping.
class ActionMapper(val caseIndex: Int) : Function<Any, Any> {
    /**
     * command is cast without checks, so a type that doesn't match the caseIndex throws
     * ClassCastException, which RxJava delivers as onError.
     */
    override fun apply(command: Any): Any {
        // Any caseIndex outside 0..28 falls to else and maps like 28. Cases that ignore command
        // return the same result for every item.
        return when (caseIndex) {
            0 -> ProductScreenModelImpl.Action.DoNothing
            1 -> CantFindShown
            // Only LceStateGeneric itself is checked at runtime. Its type arguments are erased, so
            // a mismatch there surfaces later, where the value is used.
            2 -> CheckingIsProductBucketExist(command as LceStateGeneric<Unit, Throwable?>)
            3 -> OnFetchProductBucket(command as LceStateGeneric<Unit, Throwable?>)
            4 -> GetProductBucketInfo(command as LceStateGeneric<Unit, Throwable?>)
            5 -> DismissBucketClearDialog
            6 -> ActualSumInBucket(command as LceStateGeneric<Unit, Throwable?>)
            7 -> AddPackage
            8 -> NextPageLoadingState(command as LceStateGeneric<Unit, Throwable?>)
            9 -> ScreenAction.BackPressed
            10 -> ScreenAction.CancelOrderState(command as LceStateGeneric<Unit, Throwable?>)
            11 -> go.ordering.ScreenAction.AddCustomerButton
            12 -> go.ordering.ScreenAction.SbpPayResult
            13 -> OpenCategory(command as SimpleCategory)
            14 -> SyncProducts
            15 -> go.sharedcart.ScreenAction.ContentLoadingState(command as LceStateGeneric<Unit, Throwable?>)
            16 -> IncorrectAddressDialogDismissed
            17 -> AddressSearchDialogDismissed
            // !! turns a null field into a NullPointerException, so the stream errors instead of
            // emitting null.
            18 -> (command as PasswordRecoveryModelImpl.State).passwordRecoverySms!!
            19 -> (command as RegistrationModelImpl.State).resendPhoneConfirmSmsState!!
            20 -> Profile()
            // Any List passes here; element types go unchecked.
            21 -> Result.Success(command as List<*>)
            22 -> BankBindingAction.UpdateBindingBank(command as Triple<BankDB, BigDecimal?, Boolean>)
            // Order is kept, and an empty list maps to an empty list.
            23 -> (command as List<BonusDB>).map { obj: BonusDB -> obj.toDomainModel() }
            // Every item yields a new response with CheckUpdateState.OK's name and null.
            24 -> CheckUpdateResponseNM(CheckUpdateState.OK.name, null)
            25 -> (command as List<ProfileLevelDB>).map { obj:
                                                          ProfileLevelDB -> obj.toDomainModel() }
            26 -> (command as FormDraft).toDomain()
            27 -> (command as SetDB).toDomainModel()
            28 -> (command as ShoppingCartNM).toDomainModel()
            else -> (command as ShoppingCartNM).toDomainModel()
        }
    }
}
