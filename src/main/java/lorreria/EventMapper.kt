/*
 * Turns an incoming value into a screen event, with the mapping picked once by the selector given
 * at construction. As an RxJava Function, it can be passed to operators such as map. Branches
 * without a constructor call ignore the value and return the same object each time. The other
 * branches cast the value to the type their event needs. A value of the wrong type throws
 * ClassCastException, which inside an Rx chain ends the stream with an error.
 */
package lorreria

import io.reactivex.functions.Function
import org.threeten.bp.LocalDate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import ru.ralvodex.dallavik.ui.document.mvi.document.ReceivedSslError
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.ChangedMessageThemeState
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.DismissActionPictureDialog
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.TakePictureClicked
import ru.ralvodex.dallavik.ui.history.mvi.purchases.GotoProfile
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.SendRatingClicked
import ru.ralvodex.dallavik.ui.payment.mvi.error.Close
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.UpdateButtonState
import ru.ralvodex.dallavik.ui.profile.mvi.main.ShowExitDialog
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ClearFocus
import ru.ralvodex.dallavik.ui.profile.mvi.settings.EReceiptAlertDialogNegativeButton
import ru.ralvodex.dallavik.ui.profile.mvi.settings.SaveProfile
import ru.ralvodex.dallavik.ui.profile.mvi.settings.UpdateBirthday
import ru.ralvodex.dallavik.ui.purchases.mvi.main.AddButtonToggle
import ru.ralvodex.dallavik.ui.purchases.mvi.main.OpenPurchased
import ru.ralvodex.dallavik.ui.sale.mvi.details.ProfileLoaded
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.UpdateAuth
import ru.ralvodex.dallavik.ui.sale.mvi.list.CategoryChecked
import ru.ralvodex.dallavik.ui.sale.mvi.list.RefreshSales
import ru.ralvodex.dallavik.ui.sale.mvi.list.ShowDetails
import ru.ralvodex.dallavik.ui.sale.mvi.pager.DeeplinkEvent
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.AuthorizedClicked
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.BannerClicked
import ru.ralvodex.dallavik.ui.sale.mvi.sets.OnLoggedIn
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.MessageActionClick
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CameraPermissionDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.SearchClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoriteClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.OpenShoppingCart

@Suppress("UNCHECKED_CAST")
class EventMapper(private val selector: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        // Any selector outside 0 to 28, negative ones included, falls to the else branch and
        // yields OpenShoppingCart.
        return when (selector) {
            0 -> ReceivedSslError
            1 -> DismissActionPictureDialog
            2 -> TakePictureClicked
            3 -> ChangedMessageThemeState(value as Int)
            4 -> GotoProfile
            5 -> {
                // Because of erasure, only Triple itself is checked here; a wrong element type
                // fails only when first, second or third is read below.
                value as Triple<String, String, Number>
                // third accepts any Number, and toInt truncates, so 4.9 becomes 4.
                SendRatingClicked(value.first, value.second, value.third.toInt())
            }
            6 -> Close
            7 -> UpdateButtonState(value as Boolean)
            8 -> ShowExitDialog
            9 -> SaveProfile
            10 -> ClearFocus
            11 -> EReceiptAlertDialogNegativeButton
            12 -> UpdateBirthday(value as LocalDate)
            13 -> OpenPurchased()
            // as binds tighter than ==, so the value must be an Int and only 2 yields
            // AddButtonToggle(true); 1 or 3 give false.
            14 -> AddButtonToggle(value as Int == 2)
            15 -> ProfileLoaded(value as LceStateGeneric<Boolean, Throwable>)
            16 -> UpdateAuth(value as Boolean)
            17 -> RefreshSales
            18 -> CategoryChecked(value as Int)
            19 -> ShowDetails(value as Int)
            20 -> DeeplinkEvent(value as DeeplinkData)
            21 -> BannerClicked(value as Int)
            22 -> AuthorizedClicked
            // The result of asContent is cast to Boolean, so anything other than a Boolean fails
            // the cast.
            23 -> OnLoggedIn(((value as LceStateGeneric<out Any, Any>)
                .asContent() as Boolean))
            24 -> MessageActionClick(value as INotification)
            25 -> SearchClicked
            26 -> CameraPermissionDialogDismissed
            27 -> FavoriteClicked(value as ProductItem)
            // This branch returns the deeplink property of the DeeplinkData itself, not an event
            // object built from it.
            28 -> (value as DeeplinkData).deeplink
            else -> OpenShoppingCart
        }
    }
}
