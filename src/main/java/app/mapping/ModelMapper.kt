/*
 * Adapts RxJava's Function so one class can serve as many different map steps, with the
 * constructor's kind choosing a single branch of the when in apply. Every branch casts the
 * incoming element to the type it expects. It then converts a network, storage or wrapper model
 * into a domain value, wraps the value in a screen action, or ignores a Unit signal and returns a
 * fixed object. Kind and upstream element type must agree, or a ClassCastException is thrown when
 * an element arrives. Any kind outside 0..28 falls to the else branch, which behaves exactly like
 * kind 28.
 */
package app.mapping

import com.selsalix.ui_price_checker.NearPressed
import com.selsalix.ui_price_checker.shop_scan.GoToScanWithExistProductBucket
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.Refresh
import com.selsalix.ui_scan_and_go.step_one.ClearProductBucket
import com.selsalix.ui_scan_and_go.step_two.CardDeletionDialogAccept
import com.selsalix.ui_scan_and_go.step_two.FetchPaymentUrl
import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi
import com.selsalix.ui_scan_and_go.webpay.FetchOrderStatus
import go.favorites.AddressSearchItemSelected
import go.favorites.ProductFavoriteButton
import go.orderdetail.ScreenAction
import go.productlist.IncorrectAddressDialogDismiss
import go.productlist.PickAddressBackButton
import go.shoppingcart.ProductSwipeMenuStateChange
import go.web.ReceivedSslError
import io.reactivex.functions.Function
import models.shoppingcart.ShoppingCartNM
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.sag_items.payment.OrderStatusNM
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountDB
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.wallet.FormAccount
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.entities.wallet.forms.DeleteAccountStatus
import ru.ralvodex.dallavik.domain.shared.accounts.model.AccountModel
import ru.ralvodex.dallavik.domain.shared.accounts.toState
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartAction
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.purchases.DiffData
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.ProductSwipeMenuState
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus

/** Shared mapping function; [kind] selects which conversion is applied. */
class ModelMapper(val kind: Int) : Function<Any, Any> {

    /**
     * Runs once per element, and the result is typed Any, so whatever consumes the stream must
     * cast it back to the type its kind produces.
     */
    override fun apply(t1: Any): Any {
        return when (kind){
            0 ->{
                val data = (t1 as OrderStatusNM)
                data.toDomainModel()
            }
            1 ->{
                // Unit branches take a signal with no payload, so the cast only checks that the
                // element is Unit and every emission maps to the same object; any other element
                // throws ClassCastException.
                t1 as Unit
                NearPressed
            }
            2 ->{
                t1 as Unit
                GoToScanWithExistProductBucket
            }
            3 ->{
                t1 as Unit
                Refresh
            }
            4 ->{
                t1 as Unit
                ClearProductBucket
            }
            5 ->{
                val accountForm = (t1 as PaymentMethodUi)
                CardDeletionDialogAccept(accountForm)
            }
            6 ->{
                // Type arguments are erased, so this cast checks only for LceStateGeneric, and a
                // state holding other content fails later where OrderStatus is read. Kind 7 takes
                // the same input but yields FetchOrderStatus instead.
                val data = (t1 as LceStateGeneric<OrderStatus, Throwable>)
                FetchPaymentUrl(data)
            }
            7 ->{
                val data = (t1 as LceStateGeneric<OrderStatus, Throwable>)
                FetchOrderStatus(data)
            }
            8 ->{
                val product = (t1 as ProductItem)
                ProductFavoriteButton(product)
            }
            9 ->{
                val address = (t1 as AddressSuggestDetails)
                AddressSearchItemSelected(address)
            }
            10 ->{
                // Unlike kinds 6 and 7, this state carries a String error rather than a Throwable.
                val orderStatusLce = (t1 as LceStateGeneric<OrderPaymentState, String>)
                ScreenAction.PayResult(orderStatusLce)
            }
            11 ->{
                t1 as Unit
                ScreenAction.OrderRepeat
            }
            12 ->{
                t1 as Unit
                // Qualified names keep the go.ordering and go.sharedcart ScreenAction types apart
                // from the imported go.orderdetail one used by kinds 10 and 11.
                go.ordering.ScreenAction.PaymentMethodDialogErrorRetry
            }
            13 ->{
                val customerName = (t1 as String)
                go.ordering.ScreenAction.CustomerNameInput(customerName)
            }
            14 ->{
                t1 as Unit
                IncorrectAddressDialogDismiss
            }
            15 ->{
                t1 as Unit
                PickAddressBackButton
            }
            16 ->{
                val data = (t1 as LceStateGeneric<List<CartItem>, String>)
                go.sharedcart.ScreenAction.SharedCartState(data)
            }
            17 ->{
                val data = (t1 as ProductSwipeMenuState)
                ProductSwipeMenuStateChange(data)
            }
            18 ->{
                t1 as Unit
                ReceivedSslError
            }
            19 ->{
                t1 as Unit
                // Ignores the Unit and emits the Int 9 for every element.
                9
            }
            20 ->{
                val data = (t1 as DeeplinkData)
                data.morphToReal()
            }
            21 ->{
                // Builds a phone to card number Pair where each missing piece becomes an empty
                // string: a null phone, a null or empty cards list, or a null fullNumber on the
                // first card. For example, a null phone and one card numbered N give the pair of
                // an empty string and N.
                val profile = (t1 as Profile)
                (profile.phone ?: "") to (profile.cards?.firstOrNull()?.fullNumber ?: "")
            }
            22 ->{
                // Discards the error, so neither its type nor its message reaches the result.
                t1 as Throwable
                ""
            }
            23 ->{
                val mapped = (t1 as AccountDB)
                // Arguments are positional, so their order must match AccountModel's constructor;
                // only the state is computed, through toState, and the rest is copied from the
                // row.
                AccountModel(
                    mapped.id,
                    mapped.toState(),
                    mapped.isOwner,
                    mapped.members,
                    mapped.invitationsSent,
                    mapped.shareCheckDetails,
                    mapped.is_master_account_ready
                )
            }
            24 ->{
                val cart = (t1 as ShoppingCart)
                ShoppingCartAction.CartItemsUpdated(cart)
            }
            25 ->{
                // Substitutes an empty list when forms, snacks or its items are null, so neither
                // side of the Pair is null.
                val accountForm = (t1 as WalletAccountResult)
                (accountForm.forms ?: emptyList<FormAccount>()) to
                        (accountForm.snacks?.items ?: emptyList())
            }
            26 ->{
                t1 as Throwable
                // Every error, whatever its type, collapses to the single Error status.
                DeleteAccountStatus.Error
            }
            27 ->{
                val data = (t1 as DiffData)
                // Keeps only the actual side of the diff.
                data.actual
            }
            28 ->{
                val data = (t1 as ShoppingCartNM)
                // Same conversion as the else branch, so kind 28 and any unlisted kind behave
                // alike.
                data.toDomainModel()
            }
            else -> (t1 as ShoppingCartNM).toDomainModel()
        }
    }
}
