/*
 * Serves as one RxJava Function whose behaviour is picked by the integer type, so a single class
 * can stand in for many different mapping steps. Each branch casts the captured target to the
 * class that type expects and casts the incoming value t to the input that branch needs. It then
 * returns what the branch builds: UI state, a filtered list, a deferred Completable, a plain
 * value, or whatever a target method returns. Types 0 to 2 and 17 to 23 share one shape, turning
 * an LceStateGeneric into UI state with the presenter's resourceReader. A mismatched type, target
 * or input throws ClassCastException only when apply runs.
 */
package app.mappers3

import com.google.zxing.BarcodeFormat
import go.favorites.GoFavoritesPresenter
import go.productlist.GoProductListPresenter
import go.shoppingcart.GoShoppingCartPresenter
import io.reactivex.Completable
import io.reactivex.functions.Function
import app.accounts.state.InvitationResultSupplier
import app.dialogs.PresenterActionFunction
import app.storage.tasks.StorageActionCallable
import clicks.StateMapper
import app.functions.RepositoryFunction
import timber.log.Timber
import kotlin.jvm.functions.Function1
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShoppingCartItemsStateRequestNM
import ru.ralvodex.dallavik.data.network.servers.KdPayServerImpl
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationResult
import ru.ralvodex.dallavik.domain.entities.orders.OrderCreation
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl
import ru.ralvodex.dallavik.domain.shop.ordercreation.OrderCreationModelImpl
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListModelImpl
import ru.ralvodex.dallavik.domain.shops.ShopsModelImpl
import ru.ralvodex.dallavik.repository.profile.ProfileRepositoryImpl
import ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.DeliveryRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepositoryImpl
import ru.ralvodex.dallavik.repository.wallet.WalletSettingsRepositoryImpl
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcasePresenter
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodePresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.WalletActionsPresenter

// [target] is the captured object of the mapping chosen by [type]; for type 15 it may be null.
class PresenterFunction(
val target: Any?,
val type: Int
) : Function<Any, Any> {

    /**
     * The declared result is Any, so each caller must know what its type yields; for example, type
     * 7 returns whatever loadProductList returns.
     */
    override fun apply(t: Any): Any {
        return when (type) {
            // Types 0, 1 and 2 convert an LCE state to UI state, each through the resourceReader
            // of a different presenter.
            0 -> {
                (target as GoFavoritesPresenter)
                    .run { (t as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader) }
            }
            1 -> {
                (target as GoProductListPresenter)
                    .run { (t as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader) }
            }
            2 -> {
                (target as GoShoppingCartPresenter)
                    .run { (t as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader) }
            }
            3 -> {
                (target as KdPayServerImpl).run {
                    // After the cast inside the cookie argument, t is smart-cast to
                    // SmartKitAuthState, which is why t.userId needs no second cast. The value 11
                    // is passed as a fixed argument.
                    smartKitApi.getPromotionFavourites(
                        appInfo.getPlatform(),
                        appInfo.getAppVersion(true),
                        (t as SmartKitAuthState).sessionId.getSessionToCookie(),
                        11,
                        t.userId
                    )
                }
            }
            // The target is a one-argument callback. The incoming Throwable is wrapped in
            // LceStateGeneric.Error before the call, and the callback's result is returned. The
            // generic cast is unchecked, so only a target that is not a Function1 fails here.
            4 -> {
                (target as Function1<LceStateGeneric<*, *>, Any>).invoke(LceStateGeneric.Error(t as Throwable))
            }
            5 -> {
                (target as ModelSharedAccountImpl).run {
                    // The shared account is loaded with false and converted to an LCE event
                    // stream, with an InvitationResultSupplier built around t.
                    loadSharedAccount(false).toLceEventObservable(InvitationResultSupplier(t as InvitationResult))
                }
            }
            6 -> {
                (target as OrderCreationModelImpl)
                    .let {
                        // The cart is cleared first, and the incoming OrderCreation is emitted
                        // only after the clear completes; if the clear fails, its error flows on
                        // instead.
                        it.shoppingCartUpdateRepository.clearMyShoppingCart().toSingleDefault(t as OrderCreation)
                    }
            }
            7 -> {
                (target as ProductListModelImpl).loadProductList(t as ProductListParams)
            }
            // All partners are fetched, then mapped through a StateMapper built from shop t and
            // the value 5.
            8 -> {
                (target as ShopsModelImpl.ShopByIdExecutor)
                    .run { shopsRepository.getAllPartners().map(StateMapper(t as Shop, 5)) }
            }
            // profileCards is mapped through a RepositoryFunction given 2, profile t and this
            // repository.
            9 -> {
                (target as ProfileRepositoryImpl)
                    .run { profileCards.map(RepositoryFunction(2, t as Profile, this)) }
            }
            10 -> {
                (target as SaleRepositoryImpl)
                    .run {
                        // Here t must be a Throwable: it is logged as a warning, and the promotion
                        // collections stored in the database are returned instead.
                        Timber.w(t as Throwable)
                        getPromotionCollectionsFromDb()
                    }
            }
            11 -> {
                (target as DeliveryRepositoryImpl).run { shoppingCartDataSource.update(t as ShoppingCart) }
            }
            // Type 12 returns the target string itself and ignores t, so every input maps to that
            // same value.
            12 -> {
                (target as String)
            }
            13 -> {
                (target as ShoppingCartRepositoryImpl).run {
                    // Type 13 has the same shape as type 11, but it updates the shopping cart
                    // repository's data source.
                    shoppingCartDataSource.update(t as ShoppingCart)
                }
            }
            14 -> {
                (target as ShoppingCartUpdateRepositoryImpl).run {
                    // t is sent as the change request to the shopping cart API.
                    shoppingCartApi.changeMyShoppingCartItems(t as ShoppingCartItemsStateRequestNM)
                }
            }
            // Only shops whose partner is in the target set are kept. For example, with the set
            // {A} and shops with partners A, B, A, the result is the two A shops, in their
            // original order.
            15 -> {
                // A null partner set keeps every shop.
                val partners = target as Set<Any?>?
                (t as List<Shop>).filter { shop ->
                    partners?.contains(shop.partner) ?: true
                }
            }
            16 -> {
                (target as WalletSettingsRepositoryImpl).run {
                    // fromCallable defers the StorageActionCallable, built with this repository
                    // and 2, until subscription. The Completable then completes or fails with it.
                    Completable.fromCallable(StorageActionCallable(this, 2))
                }
            }
            // Types 17 to 23 repeat the LCE-to-UI conversion of types 0 to 2, each with a
            // different presenter's resourceReader.
            17 -> {
                (target as ShowcasePresenter).run {
                    (t as LceStateGeneric<*, Throwable>).toLceStateUi(this.resourceReader)
                }
            }
            18 -> {
                (target as FavoritesPresenter).run {
                    (t as LceStateGeneric<*, Throwable>).toLceStateUi(this.resourceReader)
                }
            }
            19 -> {
                (target as GoCatalogPresenter).run {
                    (t as LceStateGeneric<*, Throwable>).toLceStateUi(this.resourceReader)
                }
            }
            20 -> {
                (target as GoProductCardPresenter).run {
                    (t as LceStateGeneric<*, Throwable>).toLceStateUi(this.resourceReader)
                }
            }
            21 -> {
                (target as SearchPresenter).run {
                    (t as LceStateGeneric<*, Throwable>).toLceStateUi(this.resourceReader)
                }
            }
            22 -> {
                (target as ShippingPresenter).run {
                    (t as LceStateGeneric<*, Throwable>).toLceStateUi(this.resourceReader)
                }
            }
            23 -> {
                (target as UpReadPresenter).run {
                    (t as LceStateGeneric<*, Throwable>).toLceStateUi(this.resourceReader)
                }
            }
            // Here t is the ticket and target is the QrCodePresenter. The ticket's number is
            // rendered in the chosen format and sizes. The result is mapped with a
            // PresenterActionFunction holding the ticket and 2, then returned as an Observable.
            24 -> {
                (t as TicketModel).run {
                    // Ticket type 1 is rendered as CODE_128, everything else as EAN_13.
                    val (barCodeWidthResId, barCodeHeightResId, format) =
                        if (t.ticketType == 1) {
                            Triple(R.dimen.ticket_dialog_barcode_width_code_128, R.dimen.ticket_dialog_barcode_height_code_128, BarcodeFormat.CODE_128)
                        } else {
                            Triple(R.dimen.ticket_dialog_barcode_width, R.dimen.ticket_dialog_barcode_height, BarcodeFormat.EAN_13)
                        }
                    (target as QrCodePresenter).barcodeRenderer.render(format, barCodeWidthResId, barCodeHeightResId, t.number)
                        .map(PresenterActionFunction(t, 2))
                        .toObservable()
                }
            }
            else -> {
                (target as WalletActionsPresenter).run {
                    // Every type outside 0 to 24 lands here; t must be a String, formatted by the
                    // presenter's phoneFormatter.
                    phoneFormatter.format(t as String)
                }
            }
        }
    }

}
