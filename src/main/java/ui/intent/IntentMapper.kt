/*
 * Maps an upstream value to a screen intent, so one class can act as the RxJava map function for
 * many different streams. The constructor id picks which intent is built and fixes the input type
 * expected. Ids whose intent carries data cast the input, while ids that produce singleton objects
 * ignore it. Any id outside 0 to 28, negatives included, yields AddressSearchDialogDismissed from
 * the go search screen.
 */
package ui.intent

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.history.anniversary.AnniversaryPurchase
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.UpdateProfile
import ru.ralvodex.dallavik.ui.history.mvi.anniversary.ShowPurchaseDetails
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.UpdateFilter
import ru.ralvodex.dallavik.ui.history.mvi.cheque.EReceiptClicked
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.ReceivedSslError
import ru.ralvodex.dallavik.ui.history.mvi.purchases.IsProfileFilled
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ItemEvaluationClicked
import ru.ralvodex.dallavik.ui.payment.mvi.webpay.ReceivedError
import ru.ralvodex.dallavik.ui.profile.mvi.main.GotoRaltalix
import ru.ralvodex.dallavik.ui.profile.mvi.main.ShowAboutApp
import ru.ralvodex.dallavik.ui.profile.mvi.settings.EReceiptAlertDialogPositiveButton
import ru.ralvodex.dallavik.ui.profile.mvi.settings.NotificationScheduleDialogDismissed
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.ShowFavouritesIntent
import ru.ralvodex.dallavik.ui.sale.mvi.list.UpdateCategory
import ru.ralvodex.dallavik.ui.sale.mvi.list.UpdatePromoCategories
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.DeeplinkEvent
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.RefreshAction
import ru.ralvodex.dallavik.ui.shared.accounts.accept.OnAccept
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.InvitationClick
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional.Rate
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.Back
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.NewsErrorClear
import ru.ralvodex.dallavik.domain.entities.banners.WestpowerBanner
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.BannersState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.MyAddressesClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.ProductItemSelectedEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.ShoppingCartLoadingState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.SearchClicked

class IntentMapper(private val id: Int) : Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        // The id is fixed for the mapper's lifetime, so each instance always returns the same
        // intent type; for example, IntentMapper(2) turns the string "abc" into
        // UpdateFilter("abc").
        return when (id) {
            // Casts throw when t is of another type.
            0 -> UpdateProfile(t as Profile)
            // Only the purchase's id is passed on, not the whole AnniversaryPurchase.
            1 -> ShowPurchaseDetails((t as AnniversaryPurchase).id)
            2 -> UpdateFilter(t as String)
            3 -> EReceiptClicked(t as String)
            // Object intents like this one ignore t, so any input is accepted.
            4 -> ReceivedSslError
            // The input is ignored and the flag is always true, so this id only fits streams whose
            // emissions mean the profile is filled.
            5 -> IsProfileFilled( true)
            6 -> ItemEvaluationClicked(t as String)
            7 -> ReceivedError
            8 -> ShowAboutApp
            9 -> GotoRaltalix
            10 -> EReceiptAlertDialogPositiveButton
            11 -> NotificationScheduleDialogDismissed
            // Because of type erasure, casts to List<Nothing> are unchecked, so only the List type
            // is verified here; a wrong element type fails later, where the elements are read.
            12 -> ShowFavouritesIntent(t as List<Nothing>)
            13 -> UpdatePromoCategories(t as List<Nothing>)
            14 -> UpdateCategory(t as PromotionCategory)
            15 -> RefreshAction
            16 -> DeeplinkEvent(t as DeeplinkData)
            // This RefreshAction is written with its full name because the RefreshAction imported
            // from the preferred package is the one used for id 15.
            17 -> ru.ralvodex.dallavik.ui.sale.mvi.sets.RefreshAction
            18 -> OnAccept
            19 -> InvitationClick(t as INotification)
            20 -> Rate
            // This ScreenAction is the barcode search one, while the fallback below names the
            // search package's ScreenAction in full.
            21 -> ScreenAction.BackToScreen
            22 -> Back
            23 -> NewsErrorClear
            // As with the lists, the generic arguments of LceStateGeneric are not checked at
            // runtime, so only the wrapper type is verified.
            24 -> ShoppingCartLoadingState(t as LceStateGeneric<Unit, String>)
            25 -> ProductItemSelectedEvent(t as ProductItem)
            26 -> BannersState(t as LceStateGeneric<List<WestpowerBanner>, String>)
            27 -> MyAddressesClicked
            28 -> SearchClicked
            else -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.AddressSearchDialogDismissed
        }
    }
}
