/*
 * Implements one RxJava Function whose apply picks one of 29 branches (cases 0 to 27 plus a
 * fallback) by the caseIndex given at construction. Each branch casts target and input to the
 * types it expects and then returns a new value. Most branches turn a loading/content/error state
 * into a UI state with the target's resource reader. Others persist data through the target's
 * stores or return a follow-up Single or Observable. The instance keeps no mutable state, so all
 * side effects land on the target; each caseIndex only works with its matching target and upstream
 * element type.
 */
package app.mapping2

import com.selsalix.domain_scan_and_go.product_bucket.CloneBucket
import go.ordering.OrderCreationPresenter
import go.productlist.GoProductListPresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import uihelpers.BackPressedMapper
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationSendResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.UserNM
import ru.ralvodex.dallavik.data.network.models.sag_items.CloneBucketNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionCollectionsNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.data.storage.db.models.ShownSnackDB
import ru.ralvodex.dallavik.data.storage.persistence.account.AccountDB
import ru.ralvodex.dallavik.domain.entities.common.Result
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationError
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationResult
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareUserSetting
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModelImpl
import ru.ralvodex.dallavik.domain.wallet.WalletSettingModelImpl
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsAction
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsRequest
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl
import ru.ralvodex.dallavik.repository.datamappers.sale.toDB
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomain
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel
import ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl
import ru.ralvodex.dallavik.repository.shared.accounts.toDB
import ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepositoryImpl
import ru.ralvodex.dallavik.repository.wallet.WalletSettingsRepositoryImpl
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketPresenter
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUiError
import ru.ralvodex.dallavik.ui.gaming.mvi.home.GamingPresenter
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.BonusesHistoryPresenter
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.WalletSettingsPresenter
import calsalio.ProductBucketItem
import story.pager.SlidePagerPresenter
import java.util.concurrent.TimeUnit

/**
 * Period in milliseconds between ticks of the slide timer built in the fallback branch.
 */
private const val TIMER_STEP_MILLIS = 300L

/**
 * Rx mapping function that runs one of several mapping steps, selected by [caseIndex],
 * on behalf of [target].
 */
@Suppress("UNCHECKED_CAST")
class MappingFunction(val target: Any?, val caseIndex: Int) : Function<Any?, Any?> {
    /**
     * The result type depends on the branch: a plain value, a Single or an Observable. The caller
     * must know which one its caseIndex produces, because nothing here checks it.
     */
    override fun apply(input: Any): Any? {
        // Any caseIndex not listed, including negative values, falls to the slide-timer branch at
        // the end.
        when (caseIndex) {
            0 -> {
                val nm = input as CloneBucketNM

                // Sizes the destination list to the item count when items is a Collection. For any
                // other Iterable it starts at capacity 10, which only affects the first
                // allocation.
                val collectionSizeOrDefault: Int = (nm.items as? Collection<*>)?.size ?: 10
                val destination = ArrayList<ProductBucketItem>(collectionSizeOrDefault)

                for (itemNm in nm.items) {
                    destination.add(itemNm.toDomainModel())
                }

                return CloneBucket(nm.bucketId, destination)

            }
            // Cases 1, 2, 14 to 17, 19, 20, 23, 24 and 26 share one shape: the LCE state from
            // upstream is converted by toLceStateUi using the presenter's resourceReader.
            1 -> {
                val presenter = target as OrderCreationPresenter
                val it = input as LceStateGeneric<*, Throwable>
                return it.toLceStateUi(
                    resourceReader = presenter.resourceReader
                )
            }
            2 -> {
                val presenter = target as GoProductListPresenter
                val it = input as LceStateGeneric<*, Throwable>
                return it.toLceStateUi(
                    resourceReader = presenter.resourceReader
                )
            }
            3 -> {
                val server = target as MiddlewareServerImpl
                val state = input as SmartKitAuthState
                val appInfo = server.appInfo
                // Builds the user request from the app info held by the server plus the session,
                // user and client ids of the current auth state. It returns the API call's result
                // without subscribing to it.
                return server.smartKitApi.getUser(
                    appInfo.getPlatform(),
                    appInfo.getAppVersion(true),
                    state.sessionId,
                    state.userId,
                    state.clientId
                )
            }
            4 -> {
                val request = target as ModelSharedAccountImpl.Request.InviteRequest
                val nm = input as InvitationSendResponseNM
                // Only a non-null, non-blank error_text leads to an InvitationError. A null or
                // blank text takes the success path, which requires invitation_id to be non-null,
                // or the !! throws NullPointerException.
                return if (nm.error_text?.isBlank() == false) {
                    Single.error<Any>(InvitationError(
                        errorText = nm.error_text!!
                    ))
                } else {
                    val invitationId = nm.invitation_id!!
                    val presense = nm.presense
                    // The invitee comes from the request this function was built for, not from the
                    // response, so the result pairs the server's invitation id with the caller's
                    // own target account.
                    val accountIdToInvite = request.invitee
                    Single.just(InvitationResult(invitationId,
                        presense,
                        accountIdToInvite))
                }

            }
            5 -> {
                // The list element type is erased at runtime, so this cast never fails on content.
                // Wrong elements only surface inside changeProductToShoppingCart.
                return (target as ShoppingCartCatalogModelImpl).shoppingCartRepository
                    .changeProductToShoppingCart(input as List<Nothing>)
            }
            // Ignores input entirely; each upstream element schedules one more VersionInfo request
            // on the model.
            6 -> {
                (target as WalletSettingModelImpl).scheduleRequest(
                    request = WalletSettingsRequest.VersionInfo
                )
                // DoNothing is returned so the stream still emits an action while the real work
                // happens through the scheduled request.
                return WalletSettingsAction.DoNothing

            }
            7 -> {
                val setting = input as MiddlewareUserSetting
                return (target as AuthenticationRepositoryImpl)
                    .pushsettingRepository.saveOnly(setting)
            }
            8 -> {
                val exception = input as Throwable
                // Wraps the failure together with the target object as the error's first argument,
                // turning an error into a value the stream can emit.
                return Result.Error(target, exception)
            }
            9 -> {
                val t = target as SaleRepositoryImpl
                val nm = input as PromotionCollectionsNM

                // A missing collections list becomes empty. The store is then cleared and receives
                // an empty save, so stale promotions do not survive.
                val dbCollections = nm.data.collections.orEmpty().map { it.toDB() }
                // Clearing before saving makes the stored collections an exact copy of this
                // response instead of a merge with earlier ones.
                t.database.promotionCollections.clear()
                t.database.promotionCollections.save(dbCollections)
                // The returned domain list is built from the same DB models that were saved, so
                // callers see exactly what was persisted.
                return dbCollections.map { it.toDomain() }

            }
            10 -> {
                val t = target as SharedAccountsRepositoryImpl
                val nm = input as UserNM

                // A user without an account stores and returns a default AccountDB, replacing any
                // account held before.
                val acc = nm.account?.toDB() ?: AccountDB()
                t.accountPersistence.account = acc
                return acc

            }
            11 -> {
                return (target as ShoppingCartRepositoryImpl)
                    .shoppingCartDataSource
                    .update(input as ShoppingCart)
            }
            12 -> {
                val shownSnacks = input as List<ShownSnackDB>
                return (target as WalletSettingsRepositoryImpl).wallet.notifySnacksShown(
                    shownSnacks.associate { it.snack_id to it.shown_timestamp }
                )
            }
            13 -> {
                val userSettings = input as Int
                // Pairs the profile held as target with the integer from upstream, e.g. (profile,
                // 1), for a later step to destructure.
                return (target as Profile) to userSettings
            }
            14 -> {
                val presenter = target as TicketPresenter
                val it = input as LceStateGeneric<*, Throwable>
                return it.toLceStateUi(
                    resourceReader = presenter.resourceReader
                )
            }
            15 -> {
                val presenter = target as GamingPresenter
                val it = input as LceStateGeneric<*, Throwable>
                return it.toLceStateUi(
                    resourceReader = presenter.resourceReader
                )
            }
            16 -> {
                val presenter = target as BonusesHistoryPresenter
                val it = input as LceStateGeneric<*, Throwable>
                return it.toLceStateUi(
                    resourceReader = presenter.resourceReader
                )
            }
            17 -> {
                val presenter = target as PreferredPresenter
                val it = input as LceStateGeneric<*, Throwable>
                return it.toLceStateUi(
                    resourceReader = presenter.resourceReader
                )
            }
            18 -> {
                val presenter = target as GoCategoryPresenter
                val it = input as LceStateGeneric<*, Throwable>
                // Unlike its sibling branches, this one uses toLceStateUiError with the
                // presenter's dynamicResourceReader.
                return it.toLceStateUiError(dynamicResourceReader = presenter.dynamicResourceReader
                )
            }
            19 -> {
                val presenter = target as GoSearchPresenter
                val it = input as LceStateGeneric<*, Throwable>
                return it.toLceStateUi(
                    resourceReader = presenter.resourceReader
                )
            }
            20 -> {
                val presenter = target as CatalogPresenter
                val it = input as LceStateGeneric<*, Throwable>
                return it.toLceStateUi(
                    resourceReader = presenter.resourceReader
                )
            }
            21 -> {
                val presenter = target as ProductCardPresenter
                val cart = input as ShoppingCart
                return ScreenAction.CartItemChanged(
                    cartItem = cart.items?.firstOrNull {
                        it.productId == (presenter.productItem?.id ?: presenter.productId)
                    }
                )
            }
            22 -> {
                val presenter = target as ProductListPresenter
                // ProductListPresenter has no products mapper of its own: its list is built in
                // createIntents through productListToUiTransformer, which also needs the cart.
                throw UnsupportedOperationException("ProductListPresenter maps products in createIntents")
            }
            23 -> {
                val presenter = target as DeliveryPresenter
                val it = input as LceStateGeneric<*, Throwable>
                return it.toLceStateUi(
                    resourceReader = presenter.resourceReader
                )
            }
            24 -> {
                val presenter = target as DeliveryContactPresenter
                val it = input as LceStateGeneric<*, Throwable>
                return it.toLceStateUi(
                    resourceReader = presenter.resourceReader
                )
            }
            25 -> {
                val presenter = target as OrderDetailPresenter
                val it = input as List<Nothing>
                // Applies the presenter's transformer to every payment method in order; an empty
                // list maps to an empty list.
                return it.map(presenter.paymentMethodToUiTransformer)
            }
            26 -> {
                val presenter = target as ShippingPresenter
                val it = input as LceStateGeneric<*, Throwable>
                return it.toLceStateUi(
                    resourceReader = presenter.resourceReader
                )
            }
            27 -> {
                val presenter = target as WalletSettingsPresenter
                return ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.BiometricOption(
                    isVisible = with(presenter) { biometricAuth.isBiometryAvailable() },
                    isAllowed = input as Int == 1
                )
            }
            else -> {
                val presenter = target as SlidePagerPresenter
                // Only the second half of the input pair is used; it carries the slide id and its
                // duration.
                val (_, slideTiming) = input as Pair<*, Pair<Int, Long>>
                val (id, durationMillis) = slideTiming
                // The slide id is pushed to the relay before the timer is built, so observers
                // learn the current slide even if the timer stops at once.
                presenter.currentSlideId.accept(id)
                // The tick count equals durationMillis, with ticks 300 ms apart starting
                // immediately. For example, durationMillis = 3 emits 1, 2 and 3 at 0, 300 and 600
                // ms.
                return Observable.intervalRange(1L, durationMillis,
                    0L,
                    TIMER_STEP_MILLIS,
                    TimeUnit.MILLISECONDS
                )
                    .map(BackPressedMapper(1))
                    .takeUntil(presenter.slideTimerRelay)

            }
        }

    }

}
