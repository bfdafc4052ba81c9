/*
 * Converts one value per call into the shape a reactive chain needs next: a domain model built
 * from a network or database object, a screen action or event, or a wrapped result. Each instance
 * is fixed to one case by the id given at construction, and apply picks that case with a when on
 * the id. The case casts the input to the type it expects, then converts, wraps or replaces it. If
 * the cast does not match the input, apply throws ClassCastException instead of returning a value.
 */
package app.mappers

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState

import ru.ralvodex.dallavik.repository.datamappers.bonuses.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.middleware.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomain
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel

/**
 * The same instance must only receive values of the type its id expects, because the casts in
 * apply are its only type checks.
 */
class ActionMapper2(val mapperId: Int) : io.reactivex.functions.Function<Any, Any> {
	/**
	 * The declared result is Any, so callers must cast the returned value back to the type
	 * produced by the chosen case.
	 */
	override fun apply(data: Any): Any = when (mapperId) {
		0 -> {
			val data = (data as ru.ralvodex.dallavik.data.network.models.sag_items.card.ManzanaCardsNM)
			data.toDomainModel()
		}
		1 -> {
			// The cast only checks that the input is Unit. The value is then ignored and the same
			// object is returned on every call.
			val data = (data as kotlin.Unit)
			com.selsalix.ui_price_checker.ViewCreated
		}
		2 -> {
			val data = (data as ru.ralvodex.dallavik.domain.entities.location.GeoPoint)
			com.selsalix.ui_price_checker.LocationUpdated(data)
		}
		3 -> {
			val data = (data as kotlin.Unit)
			com.selsalix.ui_price_checker.shop_scan.BackPressed
		}
		4 -> {
			val data = (data as kotlin.Unit)
			com.selsalix.ui_scan_and_go.coupons.HideCouponError
		}
		5 -> {
			val data = (data as kotlin.Unit)
			com.selsalix.ui_scan_and_go.onboarding.OnBackPressed
		}
		6 -> {
			val data = (data as kotlin.Unit)
			com.selsalix.ui_scan_and_go.payment_result.success.GoToMore
		}
		7 -> {
			val data = (data as kotlin.Unit)
			com.selsalix.ui_scan_and_go.preliminarily_product_bucket.CloseClearDialog
		}
		8 -> {
			val data = (data as kotlin.Unit)
			com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ScanAgain
		}
		9 -> {
			val data = (data as kotlin.Unit)
			com.selsalix.ui_scan_and_go.step_one.ShowClearDialog
		}
		10 -> {
			val data = (data as kotlin.Long)
			// The Long is passed into the event unchanged.
			com.selsalix.ui_scan_and_go.step_one.CanceledTimer(data)
		}
		11 -> {
			val data = (data as kotlin.Int)
			go.favorites.LoadPage(data)
		}
		12 -> {
			// Only the LceStateGeneric class is checked at runtime. The type arguments are erased,
			// so a state with other payload types also passes this cast.
			val data = (data as LceStateGeneric<Unit, String>)
			go.favorites.ShoppingCartItemsUpdateState(data)
		}
		13 -> {
			val data = (data as kotlin.Unit)
			go.orderdetail.ScreenAction.DeleteBoundCardDialogDeclined
		}
		14 -> {
			val data = (data as LceStateGeneric<OrderPaymentState, String>)
			go.ordering.ScreenAction.PayResult(data)
		}
		15 -> {
			val data = (data as kotlin.Unit)
			go.ordering.ScreenAction.WalletDialogDismissed
		}
		16 -> {
			val data = (data as kotlin.Unit)
			go.ordering.ScreenAction.CustomerDialogBack
		}
		17 -> {
			val data = (data as LceStateGeneric<List<ShippingAddress>, String>)
			go.productlist.ShippingAddressesState(data)
		}
		18 -> {
			val data = (data as kotlin.Unit)
			go.productlist.AddressSearchDialogDismissed
		}
		19 -> {
			val data = (data as kotlin.String)
			go.shoppingcart.ShareCartLinkCreated(data)
		}
		20 -> {
			val data = (data as kotlin.Int)
			go.shoppingcart.DeleteProduct(data)
		}
		21 -> {
			val data = (data as kotlin.Unit)
			go.shoppingcart.ChangeAddress
		}
		22 -> {
			val data = (data as kotlin.Unit)
			// The Unit input is discarded and the constant Int 5 is returned, boxed as Any.
			5
		}
		23 -> {
			val data = (data as ru.ralvodex.dallavik.data.network.models.profile.MiddlewareProfileLevelsResponseNM)
			// A missing list is replaced by an empty one, so this case never returns null.
			data.list ?: kotlin.collections.emptyList<ru.ralvodex.dallavik.data.network.models.profile.ProfileLevelNM>()
		}
		24 -> {
			val data = (data as ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl.State)
			// The !! throws NullPointerException from apply when the state holds no resend result.
			data.resendPasswordRecoverySms!!
		}
		25 -> {
			val data = (data as ru.ralvodex.dallavik.domain.entities.profile.Card)
			// The card is always wrapped as loaded content, so this action never carries a loading
			// or error state.
			ru.ralvodex.dallavik.domain.profile.ProfileModelImpl.Action.SetGetCardState(LceStateGeneric.Content(data))
		}
		26 -> {
			val data = (data as ru.ralvodex.dallavik.domain.entities.catalog.promotions.main.MainPromotionList)
			// The list is wrapped unchanged, and this case only ever produces a successful Result.
			kotlin.Result.success(data)
		}
		27 -> {
			val data = (data as ru.ralvodex.dallavik.data.network.models.middleware.MiddlewarePopupResponseNM)
			data.toDomainModel()
		}
		28 -> {
			val data = (data as ru.ralvodex.dallavik.data.network.models.bonuses.TransferBonusesResponseNM)
			data.toDomainModel()
		}
		else -> {
			// Any id outside 0 to 28, negative ones included, lands here and expects a stored
			// promotion item.
			val data = (data as ru.ralvodex.dallavik.data.storage.db.models.PromotionItemDB)
			data.toDomain()
		}
	}
}
