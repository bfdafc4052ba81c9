/*
 * Implements one RxJava Function<Any, Any> whose behaviour is picked by an integer index fixed at
 * construction, so one class can serve as the mapping step for many different streams. Each branch
 * casts target to the type that branch expects and casts the incoming value t to its expected
 * input. It then converts a generic LCE state to its UI form, builds a domain or UI object, or
 * returns a stream or result taken from a repository, server or model. Nothing is stored between
 * calls; target and index are only read. A mismatched index, target or input type fails with
 * ClassCastException when apply runs.
 */
package app.dialogs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import go.orderdetail.GoOrderDetailPresenter
import go.productlist.GoProductListPresenter
import go.shoppingcart.GoShoppingCartPresenter

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

import okhttp3.ResponseBody

import okio.BufferedSource

import retrofit2.Response

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.models.authentification.ErrorLoginResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderPayResponseNM
import ru.ralvodex.dallavik.data.network.servers.KdPayServerImpl
import ru.ralvodex.dallavik.domain.biometric.BiometricModelImpl
import ru.ralvodex.dallavik.domain.biometric.BiometricStrategyData
import ru.ralvodex.dallavik.domain.biometric.BiometricSwitchOffPinStrategy
import ru.ralvodex.dallavik.domain.biometric.Screens
import ru.ralvodex.dallavik.domain.core.Tabs
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.DeliveryShop
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartItemStateList
import ru.ralvodex.dallavik.domain.entities.shoppingcart.TimeRange
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingModelImpl
import ru.ralvodex.dallavik.domain.shops.DeliveryShopsModelImpl
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl
import ru.ralvodex.dallavik.repository.authentication.NetworkException
import ru.ralvodex.dallavik.repository.purchases.PurchasesRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.DeliveryShopRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepositoryImpl
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.AuthorizedTabsPresenter
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.OpenTab
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketPresenter
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcasePresenter
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.history.mvi.cheque.PurchaseChequePresenter
import ru.ralvodex.dallavik.ui.history.mvi.cheque.UpdateLceState
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members.MembersPresenter
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members.UpdateMembers
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSearchPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadPresenter
import ru.ralvodex.dallavik.domain.entities.history.Cheque
import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel

/**
 * Shared Rx mapping function; [index] selects which mapping runs, [target] is the object it works on.
 */
class SwitchFunction(@JvmField val target: Any, @JvmField val index: Int) : Function<Any, Any> {
    /**
     * Dispatches on index. Any value outside 0..25, including negatives, reaches the else branch,
     * which expects an UpReadPresenter target.
     */
    override fun apply(t: Any): Any {
        when (index) {
            0 -> {
                val presenter: GoOrderDetailPresenter = target as GoOrderDetailPresenter
                // Indexes 0, 1 and 2 have the same shape. The generic LCE state is converted by
                // toLceStateUi, and the presenter's resourceReader is passed in for any text the
                // conversion needs.
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
            }
            1 -> {
                val presenter: GoProductListPresenter = target as GoProductListPresenter
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
            }
            2 -> {
                val presenter: GoShoppingCartPresenter = target as GoShoppingCartPresenter
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
            }
            3 -> {
                val server: KdPayServerImpl = target as KdPayServerImpl
                // t must be a SmartKitAuthState. Its sessionId goes through getSessionToCookie and
                // its userId is sent as the last argument, alongside the platform and app version
                // from appInfo. The 11 is passed through unchanged as the fourth argument.
                return server.smartKitApi.getPromotionCategories(server.appInfo.getPlatform(), server.appInfo.getAppVersion(true), getSessionToCookie((t as SmartKitAuthState).sessionId), 11, (t as SmartKitAuthState).userId)
            }
            4 -> {
                val model: BiometricModelImpl = (target as BiometricModelImpl)
                // Emits two actions in this order: SetStrategy first, then OnInit. A subscriber
                // therefore sees the switch-off strategy, the Off data holding t as a String, and
                // the SWITCH_OFF case before the init action.
                return Observable.just(
                    BiometricModelImpl.Action.SetStrategy(BiometricSwitchOffPinStrategy(Screens(model.resourceReader, model.dynamicResourceReader)), BiometricStrategyData.Off((t as String)), BiometricCase.SWITCH_OFF),
                    BiometricModelImpl.Action.OnInit
                )
            }
            5 -> {
                // Hands the item-state list to the update repository and returns whatever
                // changeMyShoppingCartItemsAndGet returns, with no further mapping here.
                return (target as ShippingModelImpl).shoppingCartUpdateRepository.changeMyShoppingCartItemsAndGet((t as ShoppingCartItemStateList))
            }
            6 -> {
                // Converts delivery shops into Shop entities one for one, keeping input order. An
                // empty list yields an empty ArrayList.
                var shops: Iterable<DeliveryShop> = t as List<DeliveryShop>
                val shopsExecutor = target as DeliveryShopsModelImpl.ShopsExecutor
                val destination: ArrayList<Shop> = arrayListOf<Shop>()
                for (item in shops) {
                    val id: String = item.id
                    val name: String = item.name
                    // Every converted shop gets the same partner value from
                    // DeliveryShopsModelImpl, whatever the source item holds.
                    val deliveryPartner: Shop.Partner = DeliveryShopsModelImpl.deliveryPartner
                    val description: String? = item.description
                    val address: String = item.address.fullAddress
                    val phone: String? = item.phone
                    val latitude: Double? = item.location.latitude
                    val longitude: Double? = item.location.longitude
                    val openingHours: TimeRange? = item.openingHours
                    // Opening hours are optional. When they are null, the single DaySchedule built
                    // below still exists but carries null for both start and end.
                    val start: String? = if (openingHours != null) {
                        openingHours.start
                    } else {
                        null
                    }
                    val openingHours2: TimeRange? = item.openingHours
                    // The second constructor argument is always true and the eleventh is always
                    // null for these shops. City and icon URL are copied straight from the source
                    // item, and the schedule list always has exactly one entry.
                    destination.add(
                        Shop(
                            id,
                            true,
                            name,
                            deliveryPartner,
                            description,
                            address,
                            phone,
                            latitude,
                            longitude,
                            listOf(Shop.DaySchedule(start, if (openingHours2 != null) openingHours2.end else null)),
                            null,
                            item.address.city,
                            item.iconUrl
                        )
                    )
                }
                // Returned as a plain list, so the caller receives the mapped shops synchronously
                // for each emitted list.
                return destination
            }
            7 -> {
                val repository: AuthenticationRepositoryImpl = target as AuthenticationRepositoryImpl
                // A successful response completes through onLoggedIn. onErrorComplete swallows any
                // error from that call, so the login result still completes normally.
                if (((t as Response<*>)).isSuccessful) {
                    return repository.loginModel.onLoggedIn().onErrorComplete()
                }
                // On a failed response, the error body is parsed as ErrorLoginResponseNM using a
                // lenient Moshi adapter that is built anew on every call.
                val errorAdapter: JsonAdapter<ErrorLoginResponseNM> = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ErrorLoginResponseNM::class.java).lenient()
                val errorBody: ResponseBody? = t.errorBody()
                if (errorBody != null) {
                    val source: BufferedSource? = errorBody.source()
                    if (source != null) {
                        // If the body parses to JSON null, !! throws NullPointerException.
                        // Otherwise the server's detail text becomes the message of the
                        // NetworkException.
                        val error: ErrorLoginResponseNM = errorAdapter.fromJson(source)!!
                        return Completable.error(NetworkException(error.detail))
                    }
                }
                // Reached only when there is no error body or no source. The HTTP status message
                // from the response becomes the error text.
                return Completable.error(NetworkException(t.message()))
            }
            8 -> {
                // Ignores t entirely and returns the stored purchases query from persistence.
                return ((target as PurchasesRepositoryImpl)).persistence.purchases.getPurchases()
            }
            9 -> {
                val repository2: DeliveryShopRepositoryImpl = target as DeliveryShopRepositoryImpl
                // Indexes 9 and 11 share this step. The cart is written through the data source,
                // then the same cart instance is emitted once the write completes, turning the
                // Completable into a Single.
                return repository2.shoppingCartDataSource.update((t as ShoppingCart)).toSingleDefault((t as ShoppingCart))
            }
            10 -> {
                val order: OrderPay = target as OrderPay
                // Combines the order's id and payment method, taken from target, with formUrl and
                // sbpUrl from the server response t.
                return OrderPayResult(order.id, order.paymentMethod, (t as OrderPayResponseNM).formUrl, t.sbpUrl)
            }
            11 -> {
                val repository3: ShoppingCartRepositoryImpl = target as ShoppingCartRepositoryImpl
                return repository3.shoppingCartDataSource.update((t as ShoppingCart)).toSingleDefault((t as ShoppingCart))
            }
            12 -> {
                val repository4: ShoppingCartUpdateRepositoryImpl = target as ShoppingCartUpdateRepositoryImpl
                // Unlike 9 and 11, this returns the update result itself and does not re-emit the
                // cart.
                return repository4.shoppingCartDataSource.update((t as ShoppingCart))
            }
            13 -> {
                // Pairs the Profile held as target with the Int t; for example, t = 3 yields
                // Pair(profile, 3).
                return (target as Profile) to (t as Int)
            }
            14 -> {
                val presenter2: AuthorizedTabsPresenter = target as AuthorizedTabsPresenter
                // Maps each listed Tabs constant to the AuthorizedTab of the same name. Any Tabs
                // value not listed falls back to CARD.
                var authorizedTab = when (t as Tabs) {
                    Tabs.RALTALIX -> AuthorizedTab.RALTALIX
                    Tabs.SALES -> AuthorizedTab.SALES
                    Tabs.COUPONS -> AuthorizedTab.COUPONS
                    Tabs.CARD -> AuthorizedTab.CARD
                    Tabs.SHOPS -> AuthorizedTab.SHOPS
                    Tabs.DELIVERY -> AuthorizedTab.DELIVERY
                    Tabs.PROFILE -> AuthorizedTab.PROFILE
                    Tabs.STORIES -> AuthorizedTab.STORIES
                    else                 -> {
                        AuthorizedTab.CARD
                    }
                }
                // The chosen tab is wrapped in OpenTab, so the result is an action rather than a
                // bare tab value.
                return OpenTab(authorizedTab)
            }
            15 -> {
                val presenter3 = target as TicketPresenter
                // Copies number, name and description from the ticket model. It adds two localized
                // strings read through the presenter's resourceReader: the partner ticket
                // notification and the apply text.
                return PartnerTicketUi( (t as TicketModel).number, (t as TicketModel).name, (t as TicketModel).description, presenter3.resourceReader.getString(ru.ralvodex.dallavik.ui.card.mvi.R.string.partner_ticket_notification), presenter3.resourceReader.getString(ru.ralvodex.dallavik.ui.card.mvi.R.string.apply_ticket))
            }
            16 -> {
                // Returns the result of fetchShowcase for the given ticket type as is.
                return (target as ShowcasePresenter).modelTickets.fetchShowcase(  (t as TicketType))
            }
            17 -> {
                // Indexes 17 and 18 convert the state like 0–2 but wrap it: here in
                // UpdateLceState, for members in UpdateMembers, instead of returning the bare UI
                // state.
                return UpdateLceState((t as LceStateGeneric<Cheque, Throwable>).toLceStateUi((target as PurchaseChequePresenter).resourceReader))
            }
            18 -> {
                return UpdateMembers((t as LceStateGeneric<List<MemberModel>, Throwable>).toLceStateUi((target as MembersPresenter).resourceReader))
            }
            19 -> {
                // Indexes 19, 20, 21, 23 and 24 repeat the index 0 conversion, each using the
                // resourceReader of its own presenter.
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi((target as GoProductCardPresenter).resourceReader)
            }
            20 -> {
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi((target as ProductCardPresenter).resourceReader)
            }
            21 -> {
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi((target as AddressSearchPresenter).resourceReader)
            }
            22 -> {
                // Passes the string through the presenter's qrToEncryptedSign function and returns
                // its result unchanged.
                return (target as OrderDetailPresenter).qrToEncryptedSign.invoke((t as String))
            }
            23 -> {
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi((target as ReplacementOptionsPresenter).resourceReader)
            }
            24 -> {
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi((target as ShippingPresenter).resourceReader)
            }
            25 -> {
                // Ignores t and returns target itself, which must already be an Observable. If
                // this serves as a flatMap body, every input switches to that same fixed stream.
                return this.target as Observable<*>
            }
            else -> {
                // Fallback for every index not matched above: the same LCE conversion, using
                // UpReadPresenter's resourceReader.
                val presenter4: UpReadPresenter = target as UpReadPresenter
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter4.resourceReader)
            }
        }
    }
}
