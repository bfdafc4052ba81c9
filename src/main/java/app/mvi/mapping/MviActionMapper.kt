/*
 * Turns values emitted by RxJava streams into screen actions through one Function class, so a
 * single mapper type can be passed to map() for many screens. The Int given at construction picks
 * the conversion and stays fixed for the instance. apply casts its input to the type its branch
 * expects, then wraps it in an action, returns a fixed action object, or passes on a derived
 * value.
 */
package app.mvi.mapping

import androidx.paging.PagingData

import com.google.zxing.BarcodeFormat

import io.reactivex.functions.Function

import org.threeten.bp.LocalTime

import history.filter.actions.CheckedPartnersChanged

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.ui.gaming.mvi.home.ReturnFromGamingActivity
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.ChangedFirstNameState
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.ClearPicture
import ru.ralvodex.dallavik.ui.history.mvi.anniversary.StartOpenAction
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.UpdateBonusesHistory
import ru.ralvodex.dallavik.ui.history.mvi.cheque.RatingChanged
import ru.ralvodex.dallavik.ui.history.mvi.purchases.RefreshPurchaseHistoryList
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.RefreshClicked
import ru.ralvodex.dallavik.ui.history.mvi.tabs.DeeplinkEvent
import ru.ralvodex.dallavik.ui.payment.mvi.webpay.PageStarted
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.CameraPermissionDialogDismissed
import ru.ralvodex.dallavik.ui.profile.mvi.main.GotoPurchaseList
import ru.ralvodex.dallavik.ui.profile.mvi.settings.DeleteAccountErrorDialogDismissed
import ru.ralvodex.dallavik.ui.profile.mvi.settings.NotificationScheduleClicked
import ru.ralvodex.dallavik.ui.profile.mvi.settings.UpdateSleepStartTime
import ru.ralvodex.dallavik.ui.purchases.mvi.main.DeletePurchase
import ru.ralvodex.dallavik.ui.purchases.mvi.main.OnSearch
import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.FavoriteClicked
import ru.ralvodex.dallavik.ui.sale.mvi.list.FavouriteClicked
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.UpdateStateAction
import ru.ralvodex.dallavik.ui.sale.mvi.sets.Favourite
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.NewsErrorClear
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.SectionUnavailablePositiveButton
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.ShoppingCartLoadingState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.AddressSuggestUpdatedState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.IncorrectAddressDialogDismiss
import ru.ralvodex.dallavik.domain.entities.history.BonuseDivKitData
import ru.ralvodex.dallavik.domain.entities.sale.Sale
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggest

/**
 * kind is read on every apply call. Values 0 to 28 each have their own branch, and every other
 * value, negatives included, takes the else branch.
 */
class MviActionMapper(private val kind: Int): Function<Any, Any> {
    override fun apply(o: Any): Any {
        return when(kind) {
            // The cast's result is unused: it only makes a non-Unit input fail with
            // ClassCastException before the fixed object is returned. Kinds 3, 7, 8, 12 to 15, 21,
            // 25, 26 and else work the same way.
            0 -> {
                (o as Unit)
                ReturnFromGamingActivity
            }
            1 -> {
                val fullName = (o as String)
                // Keeps the text before the first space, so "First Middle Last" gives "First". A
                // name with no space is passed whole, and a leading space gives an empty first
                // name.
                val substringBefore = fullName.substringBefore(delimiter = " ")
                ChangedFirstNameState(substringBefore)
            }
            2 -> {
                val index = (o as Int)
                ClearPicture(index)
            }
            3 -> {
                (o as Unit)
                StartOpenAction
            }
            4 -> {
                // Only PagingData itself is checked at runtime, because its element type is
                // erased, so a PagingData of another item type is not caught here.
                val pagingData = (o as PagingData<BonuseDivKitData>)
                UpdateBonusesHistory(pagingData)
            }
            5 -> {
                val rating = (o as Int)
                RatingChanged(rating)
            }
            6 -> {
                // As with kind 4, only the Set type is checked and its elements are not.
                val checked = (o as Set<String>)
                (CheckedPartnersChanged(
                        checked))
            }
            7 -> {
                (o as Unit)
                RefreshPurchaseHistoryList
            }
            8 -> {
                (o as Unit)
                RefreshClicked
            }
            9 -> {
                val deeplinkData = (o as DeeplinkData)
                DeeplinkEvent(deeplinkData)
            }
            10 -> {
                val url = (o as String)
                PageStarted(url)
            }
            // Kind 11 yields Unit rather than an action. The Boolean is only type-checked and its
            // value is dropped, so true and false map the same.
            11 -> {
                (o as Boolean)
                Unit
            }
            12 -> {
                (o as Unit)
                CameraPermissionDialogDismissed
            }
            13 -> {
                (o as Unit)
                GotoPurchaseList
            }
            14 -> {
                (o as Unit)
                NotificationScheduleClicked
            }
            15 -> {
                (o as Unit)
                DeleteAccountErrorDialogDismissed
            }
            16 -> {
                val sleepStartTime = (o as LocalTime)
                UpdateSleepStartTime(sleepStartTime)
            }
            17 -> {
                val query = (o as String)
                OnSearch(query)
            }
            18 -> {
                val purchaseItem = (o as PurchaseUM)
                DeletePurchase(purchaseItem)
            }
            19 -> {
                val promotion = (o as PromotionItem)
                FavoriteClicked(promotion)
            }
            20 -> {
                val newsState = (o as LceStateGeneric<*, *>)
                // asContent's result is cast to List<*>, so content that is not a List throws
                // ClassCastException. This branch returns that list itself, not an action.
                newsState.asContent() as List<*>
            }
            21 -> {
                (o as Unit)
                FavouriteClicked
            }
            22 -> {
                val promotions = (o as List<Sale>)
                UpdateStateAction(promotions)
            }
            23 -> {
                val setPromotion = (o as PromotionItem)
                Favourite(setPromotion)
            }
            24 -> {
                // The code first becomes the first argument and the format the second. Only the
                // Pair type is verified, because both type arguments are erased.
                val searchResult = (o as Pair<String, BarcodeFormat>)
                ScreenAction.OnBarcode(searchResult.first, searchResult.second)
            }
            25 -> {
                (o as Unit)
                NewsErrorClear
            }
            26 -> {
                (o as Unit)
                SectionUnavailablePositiveButton
            }
            27 -> {
                // Type arguments are erased, so any LceStateGeneric passes this cast, and the same
                // holds for kind 28.
                val shoppingCartState = (o as LceStateGeneric<Unit, String>)
                ShoppingCartLoadingState(shoppingCartState)
            }
            28 -> {
                val addressSuggestState = (o as LceStateGeneric<AddressSuggest, String>)
                AddressSuggestUpdatedState(addressSuggestState)
            }
            else -> {
                (o as Unit)
                // Reached for any kind above 28 or below 0, and the input must still be Unit.
                IncorrectAddressDialogDismiss
            }
        }
    }
}
