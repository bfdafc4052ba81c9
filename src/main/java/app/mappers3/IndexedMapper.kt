/*
 * Maps one stream value with one of nineteen numbered steps or a fallback, picked by the variant
 * given at construction. Each step casts both the incoming value and the held presenter to the
 * types that step expects, so a mismatched pair fails with a ClassCastException on the first call
 * rather than at construction. Some steps return a finished value. Others return an Observable, a
 * Single or whatever a repository or api call gives back, which the caller must subscribe to or
 * flatten. Step 11 and the fallback also have side effects beyond their return value.
 */
package app.mappers3

import androidx.paging.PagingSource
import app.functions.AnniversaryMapper
import app.predicates.IndexedPredicate
import app.transforms.ProfileMapper
import go.favorites.GoFavoritesPresenter
import go.ordering.OrderCreationPresenter
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import models.shoppingcart.CustomerNM
import org.threeten.bp.LocalDate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.api.SmartKitApi
import ru.ralvodex.dallavik.data.network.models.authentification.PasswordRecoveryConfirmationBySmsResponseNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.biometric.BiometricInputPinStrategy
import ru.ralvodex.dallavik.domain.biometric.BiometricModelImpl
import ru.ralvodex.dallavik.domain.biometric.BiometricStrategyData
import ru.ralvodex.dallavik.domain.biometric.Screens
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.history.BonuseHistory
import ru.ralvodex.dallavik.domain.entities.history.Purchase
import ru.ralvodex.dallavik.domain.entities.history.anniversary.Anniversary
import ru.ralvodex.dallavik.domain.entities.history.anniversary.AnniversaryListResult
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartItemStateList
import ru.ralvodex.dallavik.domain.entities.tickets.Showcase
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartModelImpl
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl
import ru.ralvodex.dallavik.repository.authentication.buildVariantPasswordSetter
import ru.ralvodex.dallavik.repository.history.BonusesHistoryDataSource
import ru.ralvodex.dallavik.repository.history.HistoryRepositoryImpl
import ru.ralvodex.dallavik.repository.history.toOfflineDB
import ru.ralvodex.dallavik.repository.profile.ProfileRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.DeliveryRepositoryImpl
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpConfirmationPresenter
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketPresenter
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleDate
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsPresenter
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingDatesUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletPresenter
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingTime

/**
 * Applies one of several mapping steps, chosen by [variant], to a stream value;
 * [presenter] holds the captured owner or value that the step needs.
 */
class IndexedMapper<T>(
        val presenter: T,
        val variant: Int
) : Function<Any, Any> {
    /**
     * Returns Any, so the caller must know which variant it built in order to cast the result; no
     * branch checks the types before casting.
     */
    override fun apply(data: Any): Any {
        return when (variant) {
            // Variants 0, 1 and 16 run the same LCE-to-UI conversion and differ only in which
            // presenter type supplies the resource reader.
            0 -> (data as LceStateGeneric<Any, Throwable>).toLceStateUi(resourceReader = (presenter as GoFavoritesPresenter).resourceReader)
            1 -> (data as LceStateGeneric<Any, Throwable>).toLceStateUi(resourceReader = (presenter as OrderCreationPresenter).resourceReader)
            2 -> {
                // The session and contact ids from the auth state go straight into the api call,
                // whose result is returned without being subscribed to.
                val state = (data as AuthState)
                (presenter as MiddlewareServerImpl).api.invitationsCheckLimits(
                        state.sessionId,
                        state.contactId
                )
            }
            3 -> {
                val pin = data as String
                // This bare cast used as a statement smart-casts presenter for the lines below, so
                // firstScreen and secondScreen are read without casting again.
                presenter as BiometricModelImpl
                val loadBalanceStrategy = BiometricInputPinStrategy(
                        Screens(presenter.firstScreen, presenter.secondScreen)
                )
                // The two actions are emitted in this order: first the strategy carrying the
                // entered pin with the CHECK case, then OnInit, so initialisation comes after the
                // strategy is set.
                Observable.just(
                        BiometricModelImpl.Action.SetStrategy(
                                strategy = loadBalanceStrategy,
                                data = BiometricStrategyData.Input(pin),
                                case = BiometricCase.CHECK
                        ),
                        BiometricModelImpl.Action.OnInit
                )
            }
            // Here presenter is itself a function, and the source it builds from the incoming
            // value is returned as is.
            4 -> (presenter as (Any) -> ObservableSource<*>).invoke(data)
            5 -> {
                val isFilled = data as Boolean
                // When the profile is not filled, no history is fetched; the caller gets a Single
                // of IsProfileNotFilled instead.
                if (!isFilled) {
                    Single.just(AnniversaryListResult.IsProfileNotFilled)
                } else {
                    (presenter as HistoryModelImpl).historyRepository.fetchPurchaseHistory(Anniversary.filter)
                        .map(AnniversaryMapper(23))
                }
            }
            // Combines the payment method held at construction with the pay result arriving in the
            // stream.
            6 -> OrderPaymentState.PayOnlySuccess(presenter as PaymentMethod, data as OrderPayResult)
            // The repository's result for the changed cart items is returned as is.
            7 -> (presenter as ShoppingCartModelImpl).shoppingCartUpdateRepository.changeMyShoppingCartItems(data as ShoppingCartItemStateList)
            // The repository is passed both through its passwordSetterDependency and as the last
            // argument of the setter builder.
            8 -> (presenter as AuthenticationRepositoryImpl).let {
                buildVariantPasswordSetter(data as PasswordRecoveryConfirmationBySmsResponseNM, it.passwordSetterDependency, it)
            }
            // Pairs the held api with the incoming string so a later step gets both together.
            9 -> (presenter as SmartKitApi) to (data as String)
            10 -> {
                // A null item list becomes an empty page, and filterNotNull drops null entries, so
                // items [a, null, b] give a page of [a, b].
                val items = (data as BonuseHistory).items ?: emptyList()
                // With onlyFirstPage set, prevKey and nextKey stay null so no other page is
                // requested; otherwise both follow the server cursors.
                PagingSource.LoadResult.Page(data = items.filterNotNull().toList(),
                        prevKey = if (!(presenter as BonusesHistoryDataSource).onlyFirstPage) data.prevCursor else null,
                        nextKey = if (!(presenter as BonusesHistoryDataSource).onlyFirstPage) data.nextCursor else null)
            }
            11 -> (presenter as HistoryRepositoryImpl).let { repository ->
                (data as List<Purchase>).map { it.toOfflineDB() }
                        .apply {
                            // The offline table is cleared before the converted rows are added;
                            // the rows written are the converted purchases from this call.
                            repository.appDatabase.purchasesOfflineDao.clear()
                            repository.appDatabase.purchasesOfflineDao.add(this)
                        }
                // The original purchases, not the converted rows, go downstream; the conversion
                // only feeds the database write.
                data
            }
            12 -> {
                val levels = data as List<*>
                // An empty level list makes the repository sync the levels; a non-empty one is
                // wrapped in Single.just and passed on unchanged.
                if (levels.isEmpty()) {
                    (presenter as ProfileRepositoryImpl).synchProfileLevels()
                } else {
                    Single.just(levels)
                }
            }
            // The customer is sent through the delivery api and the call's result is returned as
            // is.
            13 -> (presenter as DeliveryRepositoryImpl).api.changeCustomer(data as CustomerNM)
            14 -> {
                // The incoming profile is captured into the mapper applied to the onboardings
                // result.
                val profile = data as Profile
                (presenter as OtpConfirmationPresenter).onboardings.getMainOnboardingsToShow().map(ProfileMapper(profile, 13))
            }
            15 -> {
                // For each showcase, the description uses the date of actualEnd or today's date
                // when it is absent. The label color gains a leading '#' only when it does not
                // already start with one, so "FF0000" becomes "#FF0000" and "#FF0000" stays as it
                // is. promotionType is true when couponType equals the promotion string resource.
                data as LceStateGeneric<List<Showcase>, Throwable>
                presenter as TicketPresenter
                // The loading flag and the error are copied unchanged; only the content list is
                // converted, and null content stays null.
                LceStateGeneric(data.isLoading, data.content?.map {
                    TicketScreen.ShowcaseShortItem(
                            id = it.id,
                            title = it.title.orEmpty(),
                            price = it.price,
                            description = presenter.resourceReader.getString(R.string.shop_open_close_until_hours, "${(it.actualEnd?.toLocalDate() ?: LocalDate.now()).formatAsSimpleDate()}"),
                            labelColor = if (it.labelColor?.startsWith('#') == true) it.labelColor else "#" + it.labelColor,
                            labelText = it.bonusText,
                            notifyAction = it.notifyAction,
                            promotionType = it.couponType == presenter.resourceReader.getString(R.string.promotion)
                    )
                }, data.error)
            }
            16 -> (data as LceStateGeneric<Any, Throwable>).toLceStateUi(resourceReader = (presenter as ProfileSettingsPresenter).resourceReader)
            // The deep link value is not read; the result is the presenter's content state
            // filtered by the predicate.
            17 -> (data as DeeplinkData).run {
                (presenter as NotificationCenterPresenter).contentState.filter(IndexedPredicate(6))
            }
            18 -> {
                data as Map<ShippingDate, Iterable<ShippingTime>>
                presenter as ShippingPresenter
                // Each entry's times are transformed before its date, keeping the entry order.
                val datesWithTimes = data.mapValues { dates ->
                    dates.value.map {
                        presenter.timeTransformer(it)
                    } to presenter.dateTransformer(dates.key)
                }
                // The first argument lists the transformed dates in the map's entry order, and the
                // second keeps the original date keys, each mapped to its transformed times.
                ShippingDatesUpdated(
                        datesWithTimes.values.map { it.second },
                        datesWithTimes.mapValues { it.value.first }
                )
            }
            else -> {
                (presenter as WalletPresenter).run {
                    // Any variant outside 0 to 18, including negative ones, lands here; each call
                    // sends the analytics event before returning GoPayClicked, so applying the
                    // mapper twice sends the event twice.
                    analyticsService.sendEvent(Event.EVENT_KD_PAY_SWITCH_TO_QR_PAY)
                    ScreenAction.GoPayClicked
                }
            }
        }
    }
}
