/*
 * Turns values emitted by a reactive stream into screen actions or state objects, with the
 * conversion chosen once by the integer code given to the constructor. As an RxJava Function it
 * can be passed to operators such as map. apply switches on the stored code, casts the input to
 * the type that branch expects, and wraps, replaces or passes it on. A mismatched input throws
 * ClassCastException.
 */
package app.rx.mappers2

import io.reactivex.functions.Function

import kotlin.Pair
import kotlin.Triple
import kotlin.Unit

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.UpdateMinimalPackageValue
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.AddressHistoryUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.AlcoholProductsNeedDelete
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ChangeEntrance
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ClearShoppingCartAccept
import ru.ralvodex.dallavik.ui.shops.mvi.details.ShopRating
import ru.ralvodex.dallavik.ui.shops.mvi.entities.ShopUM
import ru.ralvodex.dallavik.ui.shops.mvi.filter.DeselectPartner
import ru.ralvodex.dallavik.ui.shops.mvi.map.ShowShopCard
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.ScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success.SuccessAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow.ScreenActions
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.HideKeyboardDismiss
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.TextChanged
import ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.AllOperationClicked
import ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.BoundBankDialogDismissed
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.ScreenAction.RefreshPage
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.InvalidClicked
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.Document
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress

/**
 * The code is read on every apply call and never changes, so each instance handles one input kind
 * and keeps no other state.
 */
class ScreenActionMapper<T : Any>(
  private val type: Int
) : Function<T, Any> {

	/**
	 * Casts to generic types such as LceStateGeneric<List<ShippingAddress>, String> are unchecked
	 * because of erasure. Only the outer class is verified here, and a wrong type argument fails
	 * later where the content is read.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun apply(t: T): Any {
		when(type) {
			PROFILE -> {
				val error = t as Boolean
				return UpdateMinimalPackageValue(error)
			}
			PARTNERS -> {
				// The content is returned bare rather than wrapped in an action, so downstream
				// code receives whatever type the state carried.
				val content = (t as LceStateGeneric<*, *>).content
				// content must not be null
				return content!!
			}
			ENTRANCE -> {
				val entrance = t as String
				return ChangeEntrance(entrance)
			}
			ADDRESS -> {
				val getAddressHistory = t as LceStateGeneric<List<ShippingAddress>, String>
				return AddressHistoryUpdated (getAddressHistory)
			}
			ALCOHOL -> {
				// A bare cast whose result is unused still checks that the stream emitted Unit and
				// throws ClassCastException otherwise; every Unit branch uses it.
				t as Unit
				return AlcoholProductsNeedDelete
			}
			SHOPPING -> {
				t as Unit
				return ClearShoppingCartAccept
			}
			BUTTON -> {
				val rate = t as Int
				return ShopRating(rate)
			}
			EMPTY -> {
				val partner = t as Shop.Partner
				return DeselectPartner(partner)
			}
			SHOW_SHOPS -> {
				val sh = t as ShopUM
				return ShowShopCard(sh)
			}
			RESET -> {
				t as Unit
				return ScreenAction.AccountBindingErrorCloseButton
			}
			CANCEL -> {
				t as Unit
				return SuccessAction.Close
			}
			CHECK -> {
				val error = t as Boolean
				return ScreenActions.CheckClick(error)
			}
			LEFT_RIGHT -> {
				// Non-null content collapses to Unit and null stays null, while loading and error
				// pass through. For example, isLoading false with content Pair(1, null) becomes
				// LceStateGeneric(false, Unit, null).
				val state = (t as LceStateGeneric<Pair<Int, Int?>, Throwable>)
				val content = if (state.content != null) {
					(state.content ?: error("not null")).let { Unit }
				} else {
					null
				}
				return LceStateGeneric (state.isLoading, content , state.error)
			}
			FRAGMENT_ID -> {
				val settings = t as Triple<*, *, *>
				// The first element goes through Number, so a Long or Double is accepted and
				// truncated, e.g. 3.7 becomes 3. The second must be an Int or null, and the third
				// a String.
				return TextChanged((settings.first as Number).toInt(), settings.second as Int?, settings.third as String)
			}
			CLOSE -> {
				t as Unit
				return HideKeyboardDismiss
			}
			DIALOG -> {
				t as Unit
				return BoundBankDialogDismissed
			}
			SEE_ALL -> {
				t as Unit
				return AllOperationClicked
			}
			OPERATION -> {
				t as Unit
				return RefreshPage
			}
			DEFAULT -> {
				val card = t as Card
				return card.fullNumber
			}
			INVALID -> {
				t as Unit
				return InvalidClicked
			}
			else -> {
				// Every code outside 0 to 19, including negative ones, reaches this branch and
				// needs Unit input.
				t as Unit
				return Document
			}
		}
	}

	companion object {
		/**
		 * Codes 0 to 19 are each used once, though declared out of order. Being private, they
		 * leave callers passing the raw number, so 7 selects DeselectPartner.
		 */
		private const val EMPTY = 7
		private const val ENTRANCE = 2
		private const val ADDRESS = 3
		private const val ALCOHOL = 4
		private const val SHOPPING = 5
		private const val BUTTON = 6
		private const val PROFILE = 0
		private const val PARTNERS = 1
		private const val SHOW_SHOPS = 8
		private const val RESET = 9
		private const val CANCEL = 10
		private const val CHECK = 11
		private const val LEFT_RIGHT = 12
		private const val FRAGMENT_ID = 13
		private const val CLOSE = 14
		private const val DIALOG = 15
		private const val SEE_ALL = 16
		private const val OPERATION = 17
		private const val DEFAULT = 18
		private const val INVALID = 19
	}
}
