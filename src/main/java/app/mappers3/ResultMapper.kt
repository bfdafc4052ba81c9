/*
 * Adapts RxJava stream values through a single Function class whose apply method picks one of
 * nineteen numbered branches or a final fallback by methodIdx. Each branch casts the incoming
 * value and target to the concrete types it expects. Most branches turn an LceStateGeneric into
 * its UI form using the target presenter's resource reader. The rest build API calls, emit
 * biometric actions, filter purchases, compare user levels or return stored values. The index,
 * target and input type must match: a wrong pairing surfaces as a ClassCastException inside apply,
 * not when the mapper is constructed.
 */
package app.mappers3

import go.favorites.GoFavoritesPresenter
import go.ordering.OrderCreationPresenter
import history.filter.actions.UpdateFilterState
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.servers.KdPayServerImpl
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.biometric.BiometricChangePinStrategy
import ru.ralvodex.dallavik.domain.biometric.BiometricModelImpl
import ru.ralvodex.dallavik.domain.biometric.BiometricStrategyData
import ru.ralvodex.dallavik.domain.biometric.Screens
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.domain.entities.history.filter.Filter
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.userstate.LevelData
import ru.ralvodex.dallavik.domain.entities.userstate.UserLevelChange
import ru.ralvodex.dallavik.repository.launch.LaunchRepositoryImpl
import ru.ralvodex.dallavik.repository.userstate.UserStateRepositoryImpl
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketPresenter
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUiError
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterPresenter
import ru.ralvodex.dallavik.ui.history.mvi.purchases.PurchaseHistoryPresenter
import ru.ralvodex.dallavik.ui.sale.mvi.details.SaleDetailsPresenter
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterPresenter
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.UpdateState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletPresenter

/**
 * Shared Rx mapper: [methodIdx] selects which mapping is applied to the input,
 * [target] is the object (presenter, repository, server, ...) the mapping uses.
 */
@Suppress("UNCHECKED_CAST")
class ResultMapper<T : Any, R : Any>(
    val target: Any,
    val methodIdx: Int
) : Function<T, R> {

    /**
     * Keeps no state of its own between calls; the result depends only on t, target and methodIdx.
     * Casts to R are unchecked because of erasure, so a wrong R only fails where the caller uses
     * the result.
     */
    override fun apply(
        t: T
    ): R {
        // Any index outside 0 to 18, including negative ones, falls into the else branch and is
        // treated as the wallet mapping.
        when (methodIdx) {
            0 -> {
                // The input must be a Pair of cart and state. A null item list becomes an empty
                // list, so the first element is never null.
                val (cart, state) = t as Pair<ShoppingCart, LceStateGeneric<Any?, Throwable>>
                return (cart.items.orEmpty() to state.toLceStateUiError((target as GoFavoritesPresenter).dynamicResourceReader)) as R
            }
            1 -> {
                return (t as LceStateGeneric<Any?, Throwable>).toLceStateUi((target as OrderCreationPresenter).resourceReader) as R
            }
            2 -> {
                // Builds a promotion-collections request from the auth state. The cookie map is
                // derived from the session id, and the user id is passed as the last argument.
                // Whatever the API call returns is handed back as R unchanged.
                val from = t as SmartKitAuthState
                val smartKitApi = (target as KdPayServerImpl).smartKitApi
                val platformName = target.appInfo.getPlatform()
                val appVersionName = target.appInfo.getAppVersion(true)
                val mapCookie = getSessionToCookie(from.sessionId)
                return smartKitApi.getPromotionCollections(
                    platformName,
                    appVersionName,
                    mapCookie,
                    11,
                    from.userId
                ) as R
            }
            3 -> {
                // The input is an AuthState supplying both the session id and the contact id for
                // the weekly catalog request.
                return (target as MiddlewareServerImpl).api.getWeeklyCatalog(
                    (t as AuthState).sessionId,
                    t.contactId
                ) as R
            }
            4 -> {
                // Observable.just emits in argument order, so subscribers always receive
                // SetStrategy before OnInit. The input string becomes the first field of the
                // Change strategy data.
                return Observable.just<BiometricModelImpl.Action>(
                    BiometricModelImpl.Action.SetStrategy(
                        BiometricChangePinStrategy(
                            Screens(
                                (target as BiometricModelImpl).resourceReader,
                                target.dynamicResourceReader
                            )
                        ),
                        BiometricStrategyData.Change(
                            t as String,
                            false,
                            null
                        ),
                        BiometricCase.CHANGE
                    ),
                    BiometricModelImpl.Action.OnInit
                ) as R
            }
            5 -> {
                // Here the target is a Filter rather than a presenter. Purchases are kept only
                // where its predicate returns true, and an empty list stays empty.
                val filter = target as Filter
                return (t as List<Purchase>).filter { filter.predicate(it) } as R
            }
            6 -> {
                // Ignores the input and maps every emission to the target object itself.
                return target as R
            }
            7 -> {
                // The token is read on every apply call, not when the mapper is built, so a token
                // stored between emissions is picked up.
                return (target as LaunchRepositoryImpl).messagingTokenPersistence.messagingToken as R
            }
            8 -> {
                // The target must be a function from String to CompletableSource, and the input
                // string is passed straight to it.
                return (target as Function1<String, CompletableSource>).invoke(
                    t as String
                ) as R
            }
            9 -> {
                // Like branch 6, the input is ignored, but the cast makes a target that is not a
                // card status code fail here.
                return (target as Profile.CardStatusCode) as R
            }
            10 -> {
                val profile = t as Profile
                // The flag is true only when the stored levelId equals the profile's
                // levelExternalId; for example, "A" and "A" give true. A null external id becomes
                // an empty string inside LevelData.
                val level = (target as UserStateRepositoryImpl).userStatePersistence.level
                return UserLevelChange(
                    level.levelId == profile.levelExternalId,
                    level,
                    LevelData(profile.levelExternalId.orEmpty(), profile.status.orEmpty())
                ) as R
            }
            11 -> {
                return (t as LceStateGeneric<Any?, Throwable>).toLceStateUi((target as TicketPresenter).resourceReader) as R
            }
            12 -> {
                // This presenter exposes its reader as resources rather than resourceReader.
                val uiState = (t as LceStateGeneric<Any?, Throwable>).toLceStateUi((target as FilterPresenter).resources)
                // only the presence of content matters here, so it is replaced by Unit
                return UpdateFilterState(
                    LceStateGeneric(
                        uiState.isLoading,
                        uiState.content?.let { Unit },
                        uiState.error
                    )
                ) as R
            }
            13 -> {
                return (t as LceStateGeneric<Any?, Throwable>).toLceStateUi((target as PurchaseHistoryPresenter).resourceReader) as R
            }
            14 -> {
                return (t as LceStateGeneric<Any?, Throwable>).toLceStateUi((target as SaleDetailsPresenter).resourceReader) as R
            }
            15 -> {
                // The state's content type is Nothing, so only loading and error information is
                // carried into UpdateState.
                return UpdateState(
                    (t as LceStateGeneric<Nothing, Throwable>).toLceStateUi(
                        (target as NotificationCenterPresenter).resourceReader
                    )
                ) as R
            }
            16 -> {
                return (t as LceStateGeneric<Any?, Throwable>).toLceStateUi((target as GoProductCardPresenter).resourceReader) as R
            }
            17 -> {
                return (t as LceStateGeneric<Any?, Throwable>).toLceStateUi((target as ReplacementOptionsPresenter).resourceReader) as R
            }
            18 -> {
                return (t as LceStateGeneric<Any?, Throwable>).toLceStateUi((target as ShippingPresenter).resourceReader) as R
            }
            else -> {
                // The fallback expects a WalletPresenter target, so an unknown index with any
                // other target throws ClassCastException.
                return (t as LceStateGeneric<Any?, Throwable>).toLceStateUi((target as WalletPresenter).resourceReader) as R
            }
        }
    }
}
