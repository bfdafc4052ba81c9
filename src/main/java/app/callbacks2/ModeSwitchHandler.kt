/*
 * Implements four unrelated callback interfaces in one class, with the constructor's kind number
 * choosing the branch each method runs. The JSON reader hook passes straight to the transform's
 * static b. apply empties two database tables. bind maps a view to one of its intent streams, and
 * test filters values of several types. A kind value has meaning only for the method it is used
 * with, so one instance can behave differently per interface. Each branch casts its argument
 * without a check, so a kind that does not match the input's real type throws ClassCastException.
 */
package app.callbacks2

import android.database.sqlite.SQLiteDatabase
import android.util.JsonReader

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_price_checker.shop_scan.ScannerScreen
import com.selsalix.ui_price_checker.shop_select.ShopSelectScreen
import com.selsalix.ui_scan_and_go.product.ProductScreen
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketScreen
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen

import go.favorites.GoFavoritesScreen
import go.order.GoOrderHistoryScreen
import go.orderdetail.GoOrderDetailScreen
import go.ordering.OrderCreationScreen
import go.productlist.GoProductListScreen
import go.sharedcart.GoSharedCartScreen

import io.reactivex.Observable
import io.reactivex.functions.Predicate

import org.threeten.bp.LocalDateTime

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl
import ru.ralvodex.dallavik.domain.biometric.BiometricModelImpl
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricScreenCommand
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.stories.services.ForcedStoriesSyncService
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputScreen
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferScreen
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodePresenter
import ru.ralvodex.dallavik.ui.card.mvi.more.MoreScreen
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseScreen
import ru.ralvodex.dallavik.ui.help.mvi.main.HelpScreen
import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeScreen
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.EReceiptScreen
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingScreen
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.AddLoyaltyCardScreen
import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileScreen

import timber.log.Timber

/** Shared callback implementation; [kind] selects the behaviour of each interface method. */
class ModeSwitchHandler(val kind: Int) : SQLiteEventStore.Function<Any, Any?>, CrashlyticsReportJsonTransform.a_2<Any?>, MviBasePresenter.ViewIntentBinder<MvpView, Any>, Predicate<Any> {

	/**
	 * Ignores kind, so every instance reads JSON the same way.
	 */
	override fun a(param: JsonReader): Any? = CrashlyticsReportJsonTransform.b(param)

	/**
	 * Expects an open SQLiteDatabase whatever the kind. It deletes every row of events and then of
	 * transport_contexts, because a null where clause matches all rows. It always returns null.
	 */
	override fun apply(event: Any): Any? {
		val database = event as SQLiteDatabase
		val priorityMapping = SQLiteEventStore.f
		database.delete("events", null, arrayOf<String>())
		database.delete("transport_contexts", null, arrayOf<String>())
		return null
	}

	/**
	 * Kinds 2 to 28 each cast mvpView to one screen's View and return that intent's Observable.
	 * Kinds 0 and 1, negatives and any value above 28 fall to the profile screen's rate-app
	 * intent. Kinds 6 and 7 share a screen but pick different intents. The outer cast to
	 * Observable<Any> is generic and so unchecked, which is why the warning is suppressed.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun bind(mvpView: MvpView): Observable<Any> = when (this.kind) {
		2 -> (mvpView as ShopSelectScreen.View).canceledBackDrop()
		3 -> (mvpView as ScannerScreen.View).backPressed()
		4 -> (mvpView as ProductScreen.View).onBackPressed()
		5 -> (mvpView as FirstStepProductBucketScreen.View).backToProductScreenFromList()
		6 -> (mvpView as SecondStepProductBucketScreen.View).checkOrderStatus()
		7 -> (mvpView as SecondStepProductBucketScreen.View).onLeaveOldEmailAccepted()
		8 -> (mvpView as GoFavoritesScreen.View).onPickAddressDialogDismissed()
		9 -> (mvpView as GoOrderHistoryScreen.View).onTabSelected()
		10 -> (mvpView as GoOrderHistoryScreen.View).onGoToCatalog()
		11 -> (mvpView as GoOrderDetailScreen.View).onRatingDialogDismiss()
		12 -> (mvpView as OrderCreationScreen.View).onAddressDetailsChanged()
		13 -> (mvpView as OrderCreationScreen.View).onPaymentMethodDialogButton()
		14 -> (mvpView as GoProductListScreen.View).onProductSelected()
		15 -> (mvpView as GoSharedCartScreen.View).onProductCheckboxChanged()
		16 -> (mvpView as ProfileInputScreen.View).updateFirstNameIntent()
		17 -> (mvpView as BonusesTransferScreen.View).onClearSnack()
		18 -> (mvpView as CardScreen.View).onPurchaseHistoryClick()
		19 -> (mvpView as CardScreen.View).onNeedUpdateDismiss()
		20 -> (mvpView as MoreScreen.View).onPageFinished()
		21 -> (mvpView as TicketScreen.View).onApplyTicketAlertDialogConfirmButton()
		22 -> (mvpView as ShowcaseScreen.View).onRefresh()
		23 -> (mvpView as HelpScreen.View).callIntent()
		24 -> (mvpView as ChequeScreen.View).refreshChequeIntent()
		25 -> (mvpView as ChequeScreen.View).onBannerEvaluationClicked()
		26 -> (mvpView as EReceiptScreen.View).onPageFinished()
		27 -> (mvpView as ProductRatingScreen.View).onBackClicked()
		28 -> (mvpView as AddLoyaltyCardScreen.View).onCameraPermissionDenied()
		else -> (mvpView as ProfileScreen.View).showRateAppIntent()
	} as Observable<Any>

	/**
	 * Each kind expects a different input type. Any kind above 8, or below 0, treats t as a
	 * Deeplink.
	 */
	override fun test(t: Any): Boolean = when (this.kind) {
		0 -> {
			val state = t as PasswordRecoveryModelImpl.State
			// Passes only once the recovery state carries a non-null new-password value.
			state.setNewPassword != null
		}
		1 -> {
			val state = t as BiometricModelImpl.State
			// Passes for every command except Pass.
			state.command != BiometricScreenCommand.Pass
		}
		2 -> {
			val lceStateGeneric = t as LceStateGeneric<*, *>
			ForcedStoriesSyncService.jobId
			// Passes content states only when their payload is non-null. Kinds 6 and 8 use the
			// same rule, while 5 and 7 check isContent alone.
			lceStateGeneric.isContent && lceStateGeneric.content != null
		}
		3 -> {
			val lastSyncDateTime = t as LocalDateTime
			val today = LocalDateTime.now()
			// True only when the last sync lies more than a full day back. With now at 10:00 on
			// day 5, a sync at 09:59 on day 4 gives true and one at 10:01 on day 4 gives false.
			// Exactly 24 hours also gives false, because isAfter is strict.
			val shouldSendEvent = today.minusDays(1).isAfter(lastSyncDateTime)
			Timber.v("App opened ($today), last record ($lastSyncDateTime); should send event = $shouldSendEvent")
			shouldSendEvent
		}
		4 -> {
			val it = t as TicketModel
			CardBarcodePresenter.Companion
			// Passes only tickets whose statusType is 3.
			it.statusType == 3
		}
		5 -> {
			val lceStateGeneric = t as LceStateGeneric<*, *>
			lceStateGeneric.isContent
		}
		6 -> {
			val lceStateGeneric = t as LceStateGeneric<*, *>
			(lceStateGeneric.isContent && lceStateGeneric.content != null)
		}
		7 -> {
			val lceStateGeneric = t as LceStateGeneric<*, *>
			lceStateGeneric.isContent
		}
		8 -> {
			val lceStateGeneric = t as LceStateGeneric<*, *>
			(lceStateGeneric.isContent && lceStateGeneric.content != null)
		}
		else -> {
			val deeplink = t as Deeplink
			// Any Deeplink subtype other than GoShop yields false.
			deeplink is Deeplink.GoShop
		}
	}
}
