/*
 * Provides one RxJava mapping function that performs a fixed conversion, selected by the
 * constructor's kind. The result can be one of 29 numbered conversions or a default for any other
 * value. Many kinds ignore the input and return a ready action. Others cast the input to the type
 * an action takes and wrap it. One kind unwraps a profile from a loading-state container instead
 * of building an action. The castTo helper at the end supplies untyped casts for action parameters
 * whose type is inferred at the call.
 */
package ui.history.mapping

import historyfilter.FiltersReset
import historyfilter.FiltersUpdated
import io.reactivex.functions.Function
import org.threeten.bp.LocalTime
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.history.filter.FiltersModel
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.ui.history.mvi.anniversary.StartOpenProfile
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.RefreshBonusesHistoryList
import ru.ralvodex.dallavik.ui.history.mvi.cheque.RatingDialogDismissed
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.ReceivedError
import ru.ralvodex.dallavik.ui.history.mvi.purchases.DeeplinkEvent
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.BackClicked
import ru.ralvodex.dallavik.ui.history.mvi.tabs.OpenTab
import ru.ralvodex.dallavik.ui.payment.mvi.webpay.PageFinished
import ru.ralvodex.dallavik.ui.profile.mvi.main.GotoShops
import ru.ralvodex.dallavik.ui.profile.mvi.settings.DeleteAccountClicked
import ru.ralvodex.dallavik.ui.profile.mvi.settings.UpdateSleepEndTime
import ru.ralvodex.dallavik.ui.profile.mvi.successloyalty.CloseScreen
import ru.ralvodex.dallavik.ui.purchases.mvi.main.NameChanged
import ru.ralvodex.dallavik.ui.sale.mvi.details.UpdateSale
import ru.ralvodex.dallavik.ui.sale.mvi.list.OnAttached
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.AnalyticsScroll
import ru.ralvodex.dallavik.ui.sale.mvi.sets.OpenDetails
import ru.ralvodex.dallavik.ui.shared.accounts.accept.UpdateAcceptState
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.Refresh
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional.GotoCoupons
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryViewTypeChange
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.DialogsDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.ShoppingCartItemsUpdateState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.CameraPermissionGranted
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.ProductDecrementEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.ServiceState

// Maps a UI event to the presenter action selected by [kind]
class ActionMapper(val kind: Int) : Function<Any?, Any?> {
    /**
     * This is called once per stream item, and the result type depends only on kind, so the
     * downstream consumer must expect the type belonging to the kind this instance was built with.
     */
    override fun apply(arg: Any?): Any? {
        // kind is a val, so every call on one instance takes the same branch.
        return when (kind) {
            0 -> StartOpenProfile
            1 -> RefreshBonusesHistoryList
            2 -> RatingDialogDismissed
            // The casting kinds throw when the input has another type, and a null input also fails
            // non-null casts such as Boolean here.
            3 -> ReceivedError(arg as Boolean)
            4 -> FiltersUpdated(arg as FiltersModel)
            5 -> FiltersReset()
            6 -> DeeplinkEvent(arg as DeeplinkData)
            7 -> BackClicked
            // Kind 8 ignores its input and always requests tab index 2.
            8 -> OpenTab(2)
            9 -> PageFinished(arg as String)
            10 -> GotoShops
            11 -> DeleteAccountClicked
            12 -> UpdateSleepEndTime(arg as LocalTime)
            13 -> CloseScreen
            14 -> NameChanged(arg as String)
            15 -> UpdateSale(arg as PromotionItem)
            16 -> OnAttached
            17 -> AnalyticsScroll
            18 -> OpenDetails(arg as Int)
            // castTo performs no runtime check of its own, so the target type comes from
            // UpdateAcceptState's parameter.
            19 -> UpdateAcceptState(arg.castTo())
            20 -> Refresh
            21 -> GotoCoupons
            22 -> ScreenAction.ErrorShow
            23 -> CategoryViewTypeChange
            24 -> DialogsDismissed
            // Kind 25 returns data rather than an action: it reads content from an LceStateGeneric
            // and yields it as a nullable Profile. For example, it yields null when that content
            // is null.
            25 -> (arg as LceStateGeneric<*, *>).content as Profile?
            26 -> ShoppingCartItemsUpdateState(arg.castTo())
            27 -> ServiceState(arg.castTo())
            28 -> ProductDecrementEvent(arg as ProductItem)
            else -> CameraPermissionGranted
        }
    }
}

// Casts to the type expected at the call site
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.castTo(): T = this as T
