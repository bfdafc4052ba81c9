/*
 * Transforms each upstream value u using a payload fixed at construction, with tag choosing the
 * branch and any tag outside 0 to 19 falling to the QR code case. Most branches cast payload to a
 * presenter and turn an Lce state into its UI form with that presenter's resource reader; others
 * update a ref, build a login call, persist a purchase diff or send analytics. Generic casts check
 * only the raw type, so a wrong payload or u fails with ClassCastException at once, or later when
 * a mistyped generic argument is read.
 */
package app.dallavik.dispatch

import com.galnedex.wallet.rx.utils.Lce
import go.favorites.GoFavoritesPresenter
import go.orderdetail.GoOrderDetailPresenter
import go.productlist.GoProductListPresenter
import go.shoppingcart.GoShoppingCartPresenter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import org.threeten.bp.LocalDateTime
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.api.SmartKitApi
import ru.ralvodex.dallavik.data.network.models.authentification.DataUserLoginRequest
import ru.ralvodex.dallavik.data.network.models.authentification.DeviceLoginRequest
import ru.ralvodex.dallavik.data.network.models.authentification.SmartKitLoginRequest
import ru.ralvodex.dallavik.data.network.models.authentification.UserLoginRequest
import ru.ralvodex.dallavik.domain.entities.history.BonuseHistory
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl
import ru.ralvodex.dallavik.repository.launch.LaunchRepositoryImpl
import ru.ralvodex.dallavik.repository.profile.ProfileRepository
import ru.ralvodex.dallavik.repository.profile.ProfileRepositoryImpl
import ru.ralvodex.dallavik.repository.purchases.DiffData
import ru.ralvodex.dallavik.repository.purchases.PurchasesRepositoryImpl
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUiError
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.BonusesHistoryPresenter
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.UpdateLceState
import ru.ralvodex.dallavik.ui.history.mvi.rating.ItemClicked
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodePresenter

// Shared Rx mapping function; [tag] selects which mapping runs on [payload].
class SwitchingFunction(@JvmField val payload: Any, @JvmField val tag: Int) : Function<Any, Any> {
    override fun apply(u: Any): Any = when (tag) {
        0 -> {
			payload as Ref.ObjectRef<Lce<Unit>>
			val e = u as Throwable
			// The ref's held value is replaced, so anyone holding the same ref sees the error; the
			// updated copy is also returned.
			payload.element = payload.element.copy(error = e)
			payload.element
		}
        1 -> {
			payload as GoFavoritesPresenter
			u as LceStateGeneric<ShoppingCart, Throwable>
			// Converts the cart state into its UI form with the favorites presenter's resource
			// reader.
			u.toLceStateUi(payload.resourceReader)
		}
        2 -> {
			payload as GoOrderDetailPresenter
			u as LceStateGeneric<ShoppingCart, Throwable>
			u.toLceStateUi(payload.resourceReader)
		}
        3 -> {
			payload as GoProductListPresenter
			u as Pair<ShoppingCart, LceStateGeneric<*, Throwable>>
			val shoppingCart = u.first
			val productsAndPackagesLce = u.second
			// A cart whose items are null yields an empty list, so the pair's first element is
			// never null.
			val items = shoppingCart.items.orEmpty()
			// Only the error side is mapped, using the dynamic reader; the result pairs the cart
			// items with that UI state.
			val lceUi = productsAndPackagesLce.toLceStateUiError(dynamicResourceReader = payload.dynamicResourceReader)
			items to lceUi
		}
        4 -> {
			payload as GoShoppingCartPresenter
			u as LceStateGeneric<ShoppingCart, Throwable>
			u.toLceStateUi(payload.resourceReader)
		}
        5 -> {
			val onError = payload as (LceStateGeneric<ShoppingCart, Throwable>) -> ShoppingCart
			val e = u as Throwable
			// Wraps the throwable in an Error state and lets the supplied function choose the cart
			// emitted in place of the failure.
			onError(LceStateGeneric.Error<ShoppingCart, Throwable>(e))
		}
        6 -> {
			payload as AuthenticationRepositoryImpl
			// u carries the API client and a string that fills two fields of the device request.
			u as Pair<SmartKitApi, String>
			val api = u.first
			val platform = payload.appInfo.getPlatform()
			val appVersion = payload.appInfo.getAppVersion(true)
			val token = payload.totpTokenPersistence.getToken()
			// The phone comes from persistence at the moment this value passes, not when the
			// function was built.
			val userLoginRequest = UserLoginRequest(phone = payload.authenticationPhonePersistence.phone)
			val deviceLoginRequest = DeviceLoginRequest(
				payload.appInstallationIdPersistence.appInstallationId,
				u.second,
				payload.appInfo.getPlatform(),
				payload.deviceInfo.vendor,
				payload.deviceInfo.store,
				payload.deviceInfo.model,
				u.second
			)
			val baseRequest = DataUserLoginRequest(userLoginRequest, deviceLoginRequest)
			val request = SmartKitLoginRequest(user = baseRequest)
			// Platform, app version and token go as separate arguments, while the phone and device
			// details travel in the request body.
			api.requestSmartKitLogin(platform, appVersion, token, 11, request)
		}
        7 -> {
			payload as List<*>
			u as Throwable
			// The throwable is ignored and the fixed list returned, so any error becomes this
			// fallback list.
			payload
		}
        8 -> {
			payload as LaunchRepositoryImpl
			u as LocalDateTime
			// The timestamp is only cast; the result is the stored messaging token whatever the
			// time.
			payload.firebaseTokenPersistence.messagingToken
		}
        9 -> {
			payload as ProfileRepositoryImpl
			u as Profile.CardStatusCode
			// The card status in u is the earlier value. ProfileRepository has no fetch that wraps
			// the profile in a per-id update result (fetchProfile returns the bare Profile), so this
			// case has nothing to compare against.
			throw UnsupportedOperationException("ProfileRepository has no profile update result")
		}
        10 -> {
			payload as PurchasesRepositoryImpl
			u as DiffData
			// Persistence runs only when there is a diff. If updatePurchases throws, the Single
			// fails and u is not emitted.
			val insertDiffComp = if (u.persistenceDiff != null) {
				Completable.fromCallable {
					payload.persistence
							.updatePurchases(u.persistenceDiff!!)
				}
			} else Completable.complete()

			// andThen subscribes to the Single only after the completable completes, so u is
			// emitted after the write finishes.
			insertDiffComp.andThen(Single.just(u))
		}
        11 -> {
			payload as BonusesHistoryPresenter
			u as LceStateGeneric<BonuseHistory, Throwable>
			// Loading flag and error carry over unchanged; content becomes Unit when present and
			// null otherwise, so only whether history loaded reaches the presenter.
			val historyLceUi = u.toLceStateUi(payload.resourceReader)
			UpdateLceState(
					LceStateGeneric(
						historyLceUi.isLoading,
						historyLceUi.content?.let { },
						historyLceUi.error
					)
				)
		}
        12 -> {
			payload as ProductRatingPresenter
			u as String
			// The analytics event is sent as a side effect each time a value passes, then the
			// string is wrapped in a click action.
			payload.analyticsService.sendEvent(Event.EVENT_EVALUATE_PRODUCTS_LIST)
			ItemClicked(u)
		}
        13 -> {
			payload as GoCatalogPresenter
			u as LceStateGeneric<ShoppingCart, Throwable>
			u.toLceStateUi(payload.resourceReader)
		}
        14 -> {
			payload as GoProductCardPresenter
			u as ShoppingCart
			// Matches by the loaded product's id, falling back to the presenter's productId when
			// no product item is set; null items or no match gives a null change.
			ScreenAction.CartItemChanged(u.items?.find { it.productId == (payload.productItem?.id ?: payload.productId) })
		}
        15 -> {
			payload as GoSearchPresenter
			u as LceStateGeneric<*, Throwable>
			// Only the error part is mapped, with the dynamic reader rather than the plain
			// resource reader.
			u.toLceStateUiError(payload.dynamicResourceReader)
		}
	    16 -> {
			payload as ProductCardPresenter
			u as LceStateGeneric<*, Throwable>
			u.toLceStateUi(payload.resourceReader)
		}
		17 -> {
			payload as ProductListPresenter
			u as Pair<ShoppingCart, LceStateGeneric<*, Throwable>>
			val shoppingCart = u.first
			val productsAndPackagesLce = u.second
			val items = shoppingCart.items.orEmpty()
			val lceUi = productsAndPackagesLce.toLceStateUiError(dynamicResourceReader = payload.dynamicResourceReader)
			// Same pairing as tag 3, but read through the product list presenter's dynamic reader.
			items to lceUi
		}
	    18 -> {
			payload as SharedCartPresenter
			u as LceStateGeneric<ShoppingCart?, Throwable>
			// Cart content may be null here, unlike the other cart branches.
			u.toLceStateUi(payload.resourceReader)
		}
	    19 -> {
			payload as UpReadPresenter

			u as LceStateGeneric<*, Throwable>
			u.toLceStateUi(payload.resourceReader)
		}
        else  -> {
			// Any unlisted tag, negative ones included, lands here and must carry a QR code
			// presenter.
			payload as QrCodePresenter
			u as LceStateGeneric<*, Throwable>
			u.toLceStateUi(payload.resourceReader)
		}
}
}
