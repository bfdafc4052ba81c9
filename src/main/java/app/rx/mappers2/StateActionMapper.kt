/*
 * Maps stream values into screen actions or states, choosing the mapping by the integer code
 * passed at construction. apply branches on that code and casts the input. It then wraps the input
 * in an action, returns a fixed action object, or rebuilds an LceStateGeneric with isLoading and
 * error copied and the content reduced. A code with no branch falls to the else branch, and an
 * input of the wrong class throws ClassCastException.
 */
package app.rx.mappers2

import io.reactivex.functions.Function

import java.io.File

import kotlin.Pair
import kotlin.Unit

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.tickets.Tickets
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.DescriptionChanged
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShoppingCartUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ContentLoadingState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.DecrementProductQuantity
import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM
import ru.ralvodex.dallavik.ui.shops.mvi.filter.UpdateLceState
import ru.ralvodex.dallavik.ui.shops.mvi.list.ShowShopDetails
import ru.ralvodex.dallavik.ui.shops.mvi.map.UpdateShops
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ScreenAction
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.DeeplinkEvent
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.agreement_new_flow.AgreementNewFlowScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow.ScreenActions
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction
import ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.SetDefaultClicked
import ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.Settings
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.ScreenAction.GoShopClicked
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.ScreenAction.UpdateOperation
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.LogoutDialogDismissed
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.UpdateTicketsInfo
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.DialogDismissed
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.ScreenActions.Retry
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.shops.Shop

/**
 * The code is fixed per instance, so one mapper serves one stream kind and can map any number of
 * items without shared state.
 */
class StateActionMapper<T: Any>(private val type: Int) : Function<T, Any> {
	@Suppress("UNCHECKED_CAST")
	override fun apply(t: T): Any {
		when(type){
			DESCRIPTION -> {
				val event = t as String
				return DescriptionChanged(event)
			}
			CART -> {
				val cart = t as ShoppingCart
				return ShoppingCartUpdated(cart)
			}
			SHIPPING -> {
				// Content becomes Unit when present and null when absent. For example, a loaded
				// cart with isLoading false and no error yields LceStateGeneric(false, Unit,
				// null), which is returned as a bare state rather than an action.
				val mapData = t as LceStateGeneric<ShoppingCart, Throwable>
				return LceStateGeneric(
					mapData.isLoading,
					mapData.content?.let { Unit },
					mapData.error
				)
			}
			TOTAL -> {
				val event = t as Int
				return DecrementProductQuantity(event)
			}
			CART_STATE -> {
				val s = t as LceStateGeneric<Unit, String>
				return ContentLoadingState(s)
			}
			FILTER -> {
				// Both type arguments are star-projected, so any LceStateGeneric passes the cast.
				// The content's own type never matters, because it is only tested for null before
				// the rebuilt state is wrapped in UpdateLceState.
				val list = (t as LceStateGeneric<*, *>)
				return UpdateLceState(LceStateGeneric(
					list.isLoading,
					list.content?.let { Unit },
					list.error
				))
			}
			IDXT -> {
				val id = t as String
				return ShowShopDetails(id)
			}
			FILTER_SHOP -> {
				// List<Shop> is unchecked under erasure, so only that the value is a List is
				// verified here. Elements of another type fail later, where they are read as Shop.
				val filter = t as List<Shop>
				return UpdateShops(filter)
			}
			FILTER_ID -> {
				val loadImage = t as File
				return ScreenAction.ImageFileDelivered(loadImage)
			}
			FILTER_TITLE -> {
				val data = t as DeeplinkData
				return DeeplinkEvent(data)
			}
			ACCEPT -> {
				t as Unit
				return AgreementNewFlowScreenAction.Accept
			}
			PHONE -> {
				val error = t as Boolean
				return ScreenActions.PhoneCompletedAction(error)
			}
			SMS -> {
				val addToFavorites = t as String
				return ConfirmAuthAction.ParseSmsCode(addToFavorites)
			}
			BANK -> {
				t as Unit
				return Settings
			}
			DEFAULT -> {
				// The Pair's type arguments are unchecked as well. Its first component must be an
				// Int and its second a BankLinkType by the time SetDefaultClicked receives them.
				val pair = t as Pair<Int, BankLinkType>
				return SetDefaultClicked(pair.first, pair.second)
			}
			GO_SHOP -> {
				t as Unit
				return GoShopClicked
			}
			OPERATION -> {
				val state = (t as LceStateGeneric<Operation, String>)
				return UpdateOperation(state)
			}
			OPERATIONS -> {
				t as Unit
				return LogoutDialogDismissed
			}
			TICKET -> {
				val ticket = t as LceStateGeneric<*, *>
				// Unlike the other state branches, the content is unwrapped rather than discarded:
				// a Tickets value passes on its tickets field. Null content gives null, and
				// content of another class throws ClassCastException.
				val ticketsState = (ticket.content as Tickets?)?.tickets
				return UpdateTicketsInfo(LceStateGeneric(ticket.isLoading, ticketsState, ticket.error))
			}
			DIALOG -> {
				t as Unit
				return DialogDismissed
			}
			VERIFY -> {
				val s = t as LceStateGeneric<WalletAccountResult, Throwable>
				// Only loading, success as Unit, or the Throwable survive; the WalletAccountResult
				// itself is dropped.
				return LceStateGeneric(s.isLoading, s.content?.let { Unit }, s.error)
			}
			else -> {
				t as Unit
				// Codes outside 0 to 20 all land here, need Unit input and yield Retry.
				return Retry
			}
		}
	}

	companion object {
		/**
		 * Codes 0 to 20 are each used once. Being private, they leave callers passing raw numbers,
		 * e.g. 12 selects ParseSmsCode.
		 */
		private const val DESCRIPTION = 0
		private const val CART = 1
		private const val SHIPPING = 2
		private const val TOTAL = 3
		private const val CART_STATE = 4
		private const val FILTER = 5
		private const val IDXT = 6
		private const val FILTER_SHOP = 7
		private const val FILTER_ID = 8
		private const val FILTER_TITLE = 9
		private const val ACCEPT = 10
		private const val PHONE = 11
		private const val SMS = 12
		private const val BANK = 13
		private const val DEFAULT = 14
		private const val GO_SHOP = 15
		private const val OPERATION = 16
		private const val OPERATIONS = 17
		private const val TICKET = 18
		private const val DIALOG = 19
		private const val VERIFY = 20
	}
}
