/*
 * Maps one upstream value to a result as an RxJava Function, with the kind fixed at construction
 * selecting the branch and target supplying what that branch works with: a presenter, controller,
 * repository, server, model, Kotlin function or a value to copy from. Each branch casts target and
 * t, so kind, target type and element type must agree or apply throws ClassCastException. Some
 * branches return UI state, a Boolean or a String, while others return the result of a network or
 * model call or a Completable, so the operator this is used with depends on the kind. No state is
 * kept between calls; only the target's state is read or changed.
 */
package app.event.mapper

import com.selsalix.ui_price_checker.ShopSelectPresenter
import com.selsalix.ui_price_checker.ShopsStateUpdated
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import go.favorites.GoFavoritesPresenter
import go.favorites.ProductListResult
import go.favorites.ProductListState
import go.favorites.list.entities.GoPagedFavoritesListUi
import go.sharedcart.GoSharedCartPresenter
import io.reactivex.Completable
import io.reactivex.functions.Function
import java.io.IOException
import okio.BufferedSource
import retrofit2.Response
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.authentification.ErrorLoginResponseNM
import ru.ralvodex.dallavik.data.network.models.authentification.SmartKitConfirmResponse
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareFeedbackRequestNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderPayResponseNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionFavouriteStatusNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState
import ru.ralvodex.dallavik.domain.entities.favorite.FavoriteResponse
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationResult
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl
import ru.ralvodex.dallavik.repository.authentication.NetworkException
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomain
import ru.ralvodex.dallavik.repository.profile.ProfileRepositoryImpl
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneInputPresenter
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsController
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsPresenter
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesPresenter
import ru.ralvodex.dallavik.ui.purchases.mvi.main.TemplatesFetched
import ru.ralvodex.dallavik.ui.sale.mvi.details.SaleDetailsPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartPresenter
import ru.ralvodex.dallavik.ui.shops.mvi.list.ShopsListPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodePresenter
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase

/**
 * kind is read on every call, and any value outside 0 to 20 falls through to the QR code case.
 */
class DispatchingFunction(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Function<Any, Any> {

    /**
     * IOException is declared because kind 7 parses the error body with Moshi, whose fromJson can
     * throw it.
     */
    @Throws(IOException::class)
    override fun apply(t: Any): Any {
        // Kinds 0, 2, 11, 13, 14 and 16 to 19, plus the fallback, all convert an LceStateGeneric<*, *>
        // to its UI form using the target's resourceReader. Kinds 0 and 14 also wrap the result in
        // an event.
        when (kind) {
            0 -> {
                val presenter = target as ShopSelectPresenter
                return ShopsStateUpdated(
                    (t as LceStateGeneric<List<Shop>, Throwable>).toLceStateUi(presenter.resourceReader)
                )
            }

            1 -> {
                val presenter = target as GoFavoritesPresenter
                // t must be a Pair of the cart items and the favourites load state, destructured
                // in that order.
                val (itemsCart, favoritesResponse) = t as Pair<List<CartItem>, LceStateGeneric<FavoriteResponse, Throwable>>

                // The loading flag and error are copied unchanged; only the content is converted,
                // and it stays null when the response has no content.
                return ProductListState(
                    LceStateGeneric(
                        favoritesResponse.isLoading,
                        if (favoritesResponse.content != null) {
                            val response = favoritesResponse.content!!
                            // The associateBy map is built inside the lambda, once per favourite
                            // item; if two cart items share a product id, the later one is kept.
                            ProductListResult(
                                GoPagedFavoritesListUi(
                                    response.items.map { item ->
                                        // Cart items are keyed by product id for each converted product
                                        presenter.productItemToUiTransformer(
                                            item,
                                            itemsCart.associateBy { it.productId }
                                        )
                                    },
                                    response.pageable
                                )
                            )
                        } else null,
                        favoritesResponse.error
                    )
                )
            }

            2 -> {
                val presenter = target as GoSharedCartPresenter
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
            }

            3 -> {
                val server = target as MiddlewareServerImpl
                val authState = t as AuthState
                // Kind 3 passes the session and contact ids of the given auth state to the update
                // check with a fixed string as the last argument, and returns the call's result as
                // is.
                return server.api.checkUpdate(
                    authState.sessionId,
                    authState.contactId,
                    "4"
                )
            }

            // Kind 4 delegates to a Kotlin function held as target, so any mapping can be plugged
            // in through this kind.
            4 -> return (target as Function1<Any, Any>).invoke(t)

            5 -> {
                val profile = t as Profile
                // Kind 5 returns what the history model's isFilled reports for the profile.
                return (target as HistoryModelImpl).isFilled(profile)
            }

            6 -> {
                val model = target as ModelSharedAccountImpl
                val result = t as InvitationResult
                // Kind 6 reloads the shared account, passing false, and gives toLceEventObservable
                // a lambda that always returns the invitation result received here.
                return model.loadSharedAccount(false).toLceEventObservable { result }
            }

            7 -> {
                val repository = target as AuthenticationRepositoryImpl
                val response = t as Response<SmartKitConfirmResponse>
                return if (response.isSuccessful) {
                    // The user counts as new when the response lists at least one required screen;
                    // a null body, null data or empty list gives newUser = false, e.g.
                    // requiredScreens = [] makes isNullOrEmpty true and newUser false.
                    repository.smartKitSessionPersistence.newUser = !response.body()?.data?.requiredScreens.isNullOrEmpty()
                    // The authorized state is stored from the repository's current session, user
                    // and client ids after newUser is set, then a completed Completable is
                    // returned.
                    repository.smartKitSessionPersistence.authState = SmartKitAuthorizedState(repository.sessionId, repository.userId, repository.clientId)
                    Completable.complete()
                } else {
                    // A lenient Moshi adapter for the error model is built on each failed
                    // response.
                    val adapter = Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()
                        .adapter(ErrorLoginResponseNM::class.java)
                        .lenient()
                    val source: BufferedSource? = response.errorBody()?.source()
                    if (source != null) {
                        // If parsing throws, the exception leaves apply directly instead of
                        // becoming a Completable error; otherwise the parsed detail becomes the
                        // NetworkException message.
                        val errorResponse: ErrorLoginResponseNM = adapter.fromJson(source)!!
                        Completable.error(NetworkException(errorResponse.detail))
                    } else {
                        // Without an error body, the HTTP status message is used as the exception
                        // text.
                        Completable.error(NetworkException(response.message()))
                    }
                }
            }

            8 -> {
                val repository = target as ProfileRepositoryImpl
                val buffer = t as MiddlewareFeedbackRequestNM
                // Kind 8 returns the middleware server's sendFeedback result for the request.
                return repository.middlewareServer.sendFeedback(buffer)
            }

            9 -> return (target as PromotionFavouriteStatusNM).data.toDomain()

            10 -> {
                val orderPay = target as OrderPay
                val buffer = t as OrderPayResponseNM
                val formUrl: String? = buffer.formUrl
                val sbpUrl: String? = buffer.sbpUrl
                // Kind 10 takes id and payment method from the order held as target and both URLs,
                // each possibly null, from the response.
                return OrderPayResult(
                    orderPay.id,
                    orderPay.paymentMethod,
                    formUrl,
                    sbpUrl
                )
            }

            11 -> {
                val presenter = target as PhoneInputPresenter
                val data = t as LceStateGeneric<String, Throwable>
                return data.toLceStateUi(presenter.resourceReader)
            }

            12 -> {
                val controller = target as AccountSettingsController
                // Only the Pair type is checked by this cast; its contents are never read.
                t as Pair<String, Boolean>
                // The dialog is shown only while dialogShown is false, and the returned flag is
                // read after the show call.
                if (!controller.dialogShown) {
                    controller.dialogBuilder?.show()
                }

                return controller.dialogShown
            }

            13 -> {
                val presenter = target as ProfileSettingsPresenter
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
            }

            14 -> {
                val presenter = target as PurchasesPresenter
                return TemplatesFetched((t as LceStateGeneric<List<FuturePurshase>, Throwable>).toLceStateUi(presenter.resourceReader))
            }

            15 -> {
                val presenter = target as SaleDetailsPresenter
                val lceState = t as LceStateGeneric<FuturePurchaseList, Throwable>
                // Kind 15 reads notPurchased from the state's content and returns true when any
                // entry is a sale whose required sale id equals the presenter's sale key; an empty
                // list gives false.
                val list = lceState.asContent().notPurchased
                return list.any { it.isSale && it.requiredSale.saleId == presenter.saleDetailsKey.saleId }
            }

            16 -> {
                val presenter = target as GoCatalogPresenter
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
            }

            17 -> {
                val presenter = target as ShippingPresenter
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
            }

            18 -> {
                val presenter = target as ShoppingCartPresenter
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
            }

            19 -> {
                val presenter = target as ShopsListPresenter
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
            }

            20 -> {
                val presenter = target as AccountBindingPresenter
                // Kind 20 expects a String and returns the presenter's phone formatter output for
                // it.
                return presenter.phoneFormatter.format(t as String)
            }

            else -> {
                // Any kind outside 0 to 20 is handled as the QR code presenter case.
                val presenter = target as QrCodePresenter
                return (t as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
            }
        }
    }
}
