/*
 * Bundles five callback interfaces behind one kind number. apply turns a cursor of
 * transport-context rows into a list, and bind chooses a screen's intent stream. getSpanSize
 * passes to one of two list controllers, isValid checks layout template values, and test filters
 * states and actions. Each method reads only kind and its argument and keeps no state between
 * calls. Each one casts its input without a check, so the kind must match the value's real type.
 * The set of handled kinds differs per method, and unmatched kinds drop into each when's else
 * branch.
 */
package app.callbacks2

import android.database.Cursor
import android.util.Base64

import com.airbnb.epoxy.EpoxyModel
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_price_checker.shop_scan.ScannerScreen
import com.selsalix.ui_price_checker.shop_select.ShopSelectScreen
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreen
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketScreen
import com.yandex.div.json.JsonParser
import com.yandex.div.json.ValueValidator
import com.yandex.div2.ColorVariableTemplate
import com.yandex.div2.DivContainerTemplate
import com.yandex.div2.DivCornersRadiusTemplate
import com.yandex.div2.DivCustomTemplate
import com.yandex.div2.DivEdgeInsetsTemplate
import com.yandex.div2.DivFadeTransitionTemplate
import com.yandex.div2.DivFocusTemplate
import com.yandex.div2.DivGalleryTemplate
import com.yandex.div2.DivGifImageTemplate
import com.yandex.div2.DivIndicatorTemplate
import com.yandex.div2.DivInputTemplate
import com.yandex.div2.DivPagerTemplate
import com.yandex.div2.DivSeparator
import com.yandex.div2.DivSeparatorTemplate
import com.yandex.div2.DivSlideTransition
import com.yandex.div2.DivSlider
import com.yandex.div2.DivState
import com.yandex.div2.DivStrokeTemplate

import go.favorites.GoFavoritesScreen
import go.favorites.list.controller.GoFavoritesEpoxyController
import go.order.list.GoOrderHistoryEpoxyController
import go.orderdetail.GoOrderDetailScreen
import go.ordering.OrderCreationScreen
import go.productlist.GoProductListScreen
import go.sharedcart.GoSharedCartScreen

import io.reactivex.Observable
import io.reactivex.functions.Predicate

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpScreen
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneInputScreen
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputScreen
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputScreen
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferScreen
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen
import ru.ralvodex.dallavik.ui.card.mvi.coupon.CouponScreen
import ru.ralvodex.dallavik.ui.card.mvi.more.MoreScreen
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageScreen
import ru.ralvodex.dallavik.ui.history.mvi.anniversary.AnniversaryScreen
import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeScreen
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.EReceiptScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SortAndFilterBarAction
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartPresenter

/** Shared callback implementation; [kind] selects the behaviour of each interface method. */
class MultiModeHandler(val kind: Int) : SQLiteEventStore.Function<Any, Any>, MviBasePresenter.ViewIntentBinder<MvpView, Any>, EpoxyModel.SpanSizeOverrideCallback, Predicate<Any>, ValueValidator<Any> {

	/**
	 * Walks the cursor from its current position to the end and builds one TransportContext per
	 * row. Column 1 is the backend name, column 2 a priority code mapped to an enum by
	 * PriorityMapping.valueOf, and column 3 optional Base64 extras. The cursor is left open, and
	 * an empty cursor yields an empty list.
	 */
	override fun apply(event: Any): Any {
		val event0 = event as Cursor

		val priorityMapping = SQLiteEventStore.f
		val arrayList = ArrayList<TransportContext>()

		while (event0.moveToNext()) {
			val transportContext = TransportContext
					.builder()
					.setBackendName(event0.getString(1))
					.setPriority(PriorityMapping.valueOf(event0.getInt(2)))
					.setExtras(event0.getString(3)?.let { Base64.decode(it, Base64.DEFAULT) })
					.build()

			arrayList.add(transportContext)
		}
		return arrayList
	}

	/**
	 * The cases are listed out of numeric order, but each kind appears once. Kinds 7 and 8 have no
	 * case, so they, 0, negatives and values above 28 all reach the EReceipt screen's SSL-error
	 * intent.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun bind(mvpView: MvpView): Observable<Any> = when (this.kind) {
		1 -> (mvpView as ShopSelectScreen.View).findNearPressed()
		2 -> (mvpView as ScannerScreen.View).goWithExistProductBucket()
		4 -> (mvpView as FirstStepProductBucketScreen.View).clearProductBucket()
		3 -> (mvpView as ProductBucketScreen.View).refreshProductBucket()
		6 -> (mvpView as GoFavoritesScreen.View).onProductFavoriteButtonClicked()
		5 -> (mvpView as FirstStepProductBucketScreen.View).decrementProductFromBucket()
		9 -> (mvpView as GoOrderDetailScreen.View).onOrderRepeat()
		10 -> (mvpView as OrderCreationScreen.View).onPaymentMethodDialogErrorRetry()
		11 -> (mvpView as OrderCreationScreen.View).onCustomerNameInput()
		12 -> (mvpView as GoProductListScreen.View).onIncorrectAddressDialogDismiss()
		15 -> (mvpView as OtpScreen.View).removeDigitIntent()
		16 -> (mvpView as PhoneInputScreen.View).phoneFillFinish()
		18 -> (mvpView as ProfileInputScreen.View).updateSecondNameIntent()
		13 -> (mvpView as GoProductListScreen.View).onPickAddressBackButton()
		14 -> (mvpView as GoSharedCartScreen.View).onConfirmButtonClicked()
		17 -> (mvpView as ProfileInputScreen.View).dismissErrorIntent()
		19 -> (mvpView as BiometricInputScreen.View).onBiometricDialogNegativeButton()
		20 -> (mvpView as BonusesTransferScreen.View).onCodeStep()
		21 -> (mvpView as CardScreen.View).openNonFormalRulesIntent()
		22 -> (mvpView as CardBarcodeScreen.View).onApplyTicketAlertDialogConfirmButton()
		23 -> (mvpView as CouponScreen.View).onCloseButtonClicked()
		24 -> (mvpView as MoreScreen.View).onReceivedSslError()
		25 -> (mvpView as TicketScreen.View).onBuyTicketButtonClicked()
		26 -> (mvpView as SendMessageScreen.View).onSuccess()
		27 -> (mvpView as AnniversaryScreen.View).showPurchaseDetailsIntent()
		28 -> (mvpView as ChequeScreen.View).onEReceiptClicked()
		else -> (mvpView as EReceiptScreen.View).onReceivedSslError()
	} as Observable<Any>

	/**
	 * Only kind 7 uses the favorites controller's status span. Every other kind, including 0, uses
	 * the order history controller's loaded span size.
	 */
	override fun getSpanSize(position: Int, totalSpanCount: Int, spanIndex: Int): Int = when (this.kind) {
		7 -> GoFavoritesEpoxyController.loadedStatusSpan(position, totalSpanCount, spanIndex)
		else -> GoOrderHistoryEpoxyController.loadedSpanSize(position, totalSpanCount, spanIndex)
	}

	/**
	 * Three rules recur. Int kinds accept zero and above, String kinds need at least one
	 * character, and kind 11 needs a Double from 0.0 to 1.0 inclusive. Kinds 0 and 2 accept every
	 * value, though kind 0 still requires a String. Unlisted kinds such as 4, 5, 8, 12, 15, 22 and
	 * 27 reach the else branch and are checked as a non-negative Int.
	 */
	override fun isValid(value: Any): Boolean {
		when (this.kind) {
			1 -> {
				val string = value as String
				// Applies the same non-empty rule as kinds 3, 13, 14, 16, 18, 24 and 28, written
				// with isEmpty instead of a length check.
				return !string.isEmpty()
			}

			// Kind 2 does no cast, so a value of any type passes.
			2 -> return true

			0 -> {
				val value0 = value as String
				JsonParser.a
				return true
			}

			9 -> {
				val value0 = value as Int
				DivCustomTemplate.Companion

				// For example, -1 fails, while 0 and 5 pass.
				if (value0 >= 0) return true
				return false
			}
			13 -> {
				val value0 = value as String
				DivFocusTemplate.NextFocusIdsTemplate.Companion
				val len1 = value0.length

				// An empty string fails, and any single character, even a space, passes.
				if (len1 >= 1) return true
				return false
			}
			14 -> {
				val value0 = value as String
				DivGalleryTemplate.Companion
				val len1 = value0.length

				if (len1 >= 1) return true
				return false
			}
			21 -> {
				val value0 = value as Int
				DivPagerTemplate.Companion

				if (value0 >= 0) return true
				return false
			}
			17 -> {
				val value0 = value as Int
				DivGifImageTemplate.Companion

				if (value0 >= 0) return true
				return false
			}
			16 -> {
				val value0 = value as String
				DivGifImageTemplate.Companion
				val len1 = value0.length

				if (len1 >= 1) return true
				return false
			}
			18 -> {
				val value0 = value as String
				DivIndicatorTemplate.Companion
				val len1 = value0.length

				if (len1 >= 1) return true
				return false
			}
			11 -> {
				val value0 = value as Double
				DivFadeTransitionTemplate.Companion
				// For example, 0.5 passes while -0.1 and 1.5 fail. Both bounds, 0.0 and 1.0, pass.
				if (value0 >= 0.0) {
					if (value0 <= 1.0) return true
					return false
				} else {
					return false
				}
			}
			7 -> {
				val value0 = value as Int
				DivCornersRadiusTemplate.Companion

				if (value0 >= 0) return true
				return false
			}
			19 -> {
				val value0 = value as Int
				DivIndicatorTemplate.Companion

				if (value0 >= 0) return true
				return false
			}
			20 -> {
				val value0 = value as Int
				DivInputTemplate.Companion

				if (value0 >= 0) return true
				return false
			}
			23 -> {
				val value0 = value as Int
				DivSeparator.Companion

				if (value0 >= 0) return true
				return false
			}
			25 -> {
				val value0 = value as Int
				DivSlideTransition.Companion

				if (value0 >= 0) return true
				return false
			}
			24 -> {
				val value0 = value as String
				DivSeparatorTemplate.Companion
				val len1 = value0.length

				if (len1 >= 1) return true
				return false
			}
			26 -> {
				val value0 = value as Int
				DivSlider.Companion

				if (value0 >= 0) return true
				return false
			}
			10 -> {
				val value0 = value as Int
				DivEdgeInsetsTemplate.Companion

				if (value0 >= 0) return true
				return false
			}
			6 -> {
				val value0 = value as Int
				DivContainerTemplate.Companion

				if (value0 >= 0) return true
				return false
			}
			3 -> {
				val value0 = value as String
				ColorVariableTemplate.Companion
				val len1 = value0.length

				if (len1 >= 1) return true
				return false
			}
			28 -> {
				val value0 = value as String
				DivState.Companion
				val len1 = value0.length

				if (len1 >= 1) return true
				return false
			}
			else -> {
				val value0 = value as Int
				DivStrokeTemplate.Companion

				if (value0 >= 0) return true
				return false
			}
		}
	}

	/**
	 * Kinds 1, 3 and 4 pass content states, and kind 5 passes loading states. Any kind above 6, or
	 * negative, passes states that are not content.
	 */
	override fun test(t: Any): Boolean = when (this.kind) {
		1 -> {
			val lceStateGeneric = t as LceStateGeneric<*, *>
			lceStateGeneric.isContent
		}
		2 -> {
			@Suppress("UNCHECKED_CAST")
			val pair = t as Pair<Int?, Int?>
			// Uses ==, so two nulls count as equal. For example, (3, 3) and (null, null) pass,
			// while (3, null) fails.
			pair.first == pair.second
		}
		3 -> {
			val lceStateGeneric = t as LceStateGeneric<*, *>
			lceStateGeneric.isContent
		}
		4 -> {
			val lceStateGeneric = t as LceStateGeneric<*, *>
			lceStateGeneric.isContent
		}
		5 -> {
			val lceStateGeneric = t as LceStateGeneric<*, *>
			lceStateGeneric.isLoading
		}
		6 -> {
			val sortAndFilterBarAction = t as SortAndFilterBarAction
			// Compares by identity, so every action except CATEGORY passes.
			sortAndFilterBarAction !== SortAndFilterBarAction.CATEGORY
		}
		0 -> {
			val state = t as PasswordRecoveryModelImpl.State
			// Passes once the recovery state holds a non-null SMS phone-login confirmation state.
			state.confirmPhoneLoginBySmsState != null
		}
		else -> {
			val lceStateGeneric = t as LceStateGeneric<*, *>
			ShoppingCartPresenter.Companion
			// The inverse of the content check used by kinds 1, 3 and 4.
			!lceStateGeneric.isContent
		}
	}
}
