/*
 * Converts one value per call, choosing the case by the id fixed at construction, just like the
 * sibling mapper. Some cases turn network responses into domain models and others turn UI inputs
 * into screen actions. Cases 24 and 25 accept a Throwable and turn it into a value: one into a
 * no-op action and one into a failed Result. A cast that does not match the input makes apply
 * throw ClassCastException.
 */
package app.mappers

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.orders.GoOrder
import ru.ralvodex.dallavik.domain.entities.calsalio.FriendCard

import ru.ralvodex.dallavik.domain.biometric.BiometricModelImpl
import ru.ralvodex.dallavik.domain.entities.history.anniversary.toAnniversaryResult
import ru.ralvodex.dallavik.repository.datamappers.authentification.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.bonuses.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.profile.toDomain
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel

/**
 * A given instance must always be fed the input type of its id, because nothing but the casts
 * checks the input.
 */
class ResponseMapper(val mapperId: Int) : io.reactivex.functions.Function<Any, Any> {
	override fun apply(data: Any): Any = when (mapperId) {
		0 -> {
			val data = (data as ru.ralvodex.dallavik.data.network.models.sag_items.ManzanaBalanceNM)
			// A null balance cannot be emitted, so it fails the stream here.
			data.toDomainModel()!!
		}
		1 -> {
			val data = (data as kotlin.Unit)
			com.selsalix.ui_price_checker.shop_scan.GoHomePressed
		}
		2 -> {
			// Type arguments are erased, so only the LceStateGeneric class itself is checked here,
			// not its FriendCard and Throwable parameters.
			val data = (data as LceStateGeneric<FriendCard, Throwable>)
			com.selsalix.ui_scan_and_go.coupons.OnFetchFriendCardNumber(data)
		}
		3 -> {
			val data = (data as kotlin.Unit)
			com.selsalix.ui_scan_and_go.product.InfoCardClick
		}
		4 -> {
			val data = (data as kotlin.Unit)
			com.selsalix.ui_scan_and_go.step_two.GoToWebPage
		}
		5 -> {
			val data = (data as kotlin.Unit)
			com.selsalix.ui_scan_and_go.step_two.PaymentMethodsDialogDismissed
		}
		6 -> {
			val data = (data as kotlin.Unit)
			com.selsalix.ui_scan_and_go.step_two.GoToCouponScreen
		}
		7 -> {
			val data = (data as kotlin.Long)
			// The Long is handed to the event unchanged.
			com.selsalix.ui_scan_and_go.step_two.ResumedTimer(data)
		}
		8 -> {
			val data = (data as LceStateGeneric<List<ShippingAddress>, String>)
			go.favorites.ShippingAddressesState(data)
		}
		9 -> {
			val data = (data as kotlin.String)
			go.favorites.AddressSearchInput(data)
		}
		10 -> {
			val data = (data as kotlin.Unit)
			go.favorites.SyncProducts
		}
		11 -> {
			val data = (data as go.order.entity.GoOrderListItemUi)
			// The UI list item is passed through as the payload of the click action.
			go.order.ScreenAction.OrderClicked(data)
		}
		12 -> {
			val data = (data as LceStateGeneric<GoOrder, String>)
			go.orderdetail.ScreenAction.GetOrderState(data)
		}
		13 -> {
			val data = (data as kotlin.Unit)
			go.orderdetail.ScreenAction.PaymentMethodDialogErrorRetry
		}
		14 -> {
			val data = (data as ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation)
			go.orderdetail.ScreenAction.RatingChanged(data)
		}
		15 -> {
			val data = (data as kotlin.Unit)
			go.ordering.ScreenAction.PaymentMethodDialogDismissed
		}
		16 -> {
			val data = (data as kotlin.Int)
			go.productlist.LoadPage(data)
		}
		17 -> {
			val data = (data as kotlin.Unit)
			go.productlist.ToMuchProductsDialogDismissed
		}
		18 -> {
			val data = (data as kotlin.Boolean)
			go.sharedcart.ScreenAction.SelectAllCheckboxChanged(data)
		}
		19 -> {
			val data = (data as kotlin.Int)
			go.shoppingcart.ChangeProductUntil(data)
		}
		20 -> {
			val data = (data as kotlin.String)
			go.shoppingcart.CouponButtonClicked(data)
		}
		21 -> {
			val data = (data as kotlin.Unit)
			// The Unit input is ignored and the constant Int 6 is returned, boxed as Any.
			6
		}
		22 -> {
			val data = (data as kotlin.Int)
			// The Int result is wrapped into the action without any change.
			BiometricModelImpl.Action.CheckPinExistResult(data)
		}
		23 -> {
			val data = (data as kotlin.collections.List<ru.ralvodex.dallavik.domain.entities.history.Purchase>)
			val purchases = ArrayList<ru.ralvodex.dallavik.domain.entities.history.Purchase>()
			// The items are walked but none is collected, so the result is built from an empty list.
			for (purchase in data) {
			}
			purchases.toAnniversaryResult()
		}
		24 -> {
			val data = (data as kotlin.Throwable)
			// The error is consumed and replaced by a no-op action, so the consumer receives a
			// normal value instead of an error.
			ru.ralvodex.dallavik.domain.profile.ProfileModelImpl.Action.DoNothing
		}
		25 -> {
			val data = (data as kotlin.Throwable)
			// The throwable is returned inside a Result rather than thrown, so apply completes
			// normally for this case.
			kotlin.Result.failure<Any>(data)
		}
		26 -> {
			val data = (data as ru.ralvodex.dallavik.data.network.models.authentification.PasswordRecoverySmsResponseNM)
			data.toDomainModel()
		}
		27 -> {
			val data = (data as ru.ralvodex.dallavik.data.network.models.history.PurchaseHistoryItemsNM)
			// Missing data or items yield a null list rather than an empty one. Items are mapped
			// one to one, so a null item becomes an entry whose id and data are both null.
			ru.ralvodex.dallavik.domain.entities.history.PurchaseHistory(
				data.data?.items?.map { ru.ralvodex.dallavik.domain.entities.history.PurchaseDivKitData(it?.id, it?.data) },
				if (data.data?.prevCursor?.isNotEmpty() == true) data.data?.prevCursor else null,
				if (data.data?.nextCursor?.isNotEmpty() == true) data.data?.nextCursor else null,
			)
		}
		28 -> {
			val data = (data as ru.ralvodex.dallavik.data.network.models.wallet.LoyaltyStatusDescriptionNM)
			data.toDomain()
		}
		else -> {
			val data = (data as ru.ralvodex.dallavik.data.network.models.bonuses.TransferItemListNM)
			// Any id outside 0 to 28 ends up here and expects a transfer item list.
			data.toDomainModel()
		}
	}
}
