/*
 * Maps a stream item into a screen intent or state object, using an index that is fixed when the
 * mapper is built. Each of the 29 branches first casts the raw item to the type its target expects
 * and then wraps or replaces it. Unit-typed branches ignore the value and return a singleton
 * intent. MapperUtils.mapIntents places an instance inside an RxJava map, so a failed cast
 * surfaces as that stream's error.
 */
package app.mappers2

import io.reactivex.functions.Function
import org.threeten.bp.LocalDate
import history.filter.actions.ConcretePeriodStartChanged
import history.filter.actions.FiltersState
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.document.mvi.document.AgreeClicked
import ru.ralvodex.dallavik.ui.gaming.mvi.home.GameSelected
import ru.ralvodex.dallavik.ui.help.mvi.aboutapp.AboutAppScreen
import ru.ralvodex.dallavik.ui.help.mvi.aboutapp.InfoItemClicked
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.PictureErrorMessageShowed
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.ShareClear
import ru.ralvodex.dallavik.ui.history.mvi.purchases.UpdatePurchaseHistoryState
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingChanged
import ru.ralvodex.dallavik.ui.history.mvi.tabs.OpenTab
import ru.ralvodex.dallavik.ui.profile.mvi.main.ShowSettings
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ConfirmDeleteAccountDialogDismissed
import ru.ralvodex.dallavik.ui.profile.mvi.settings.OpenNotificationsSettings
import ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount.WriteSupport
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.LoginIntent
import ru.ralvodex.dallavik.ui.sale.mvi.list.CategoryDialogDismiss
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PromotionBackdropDismissed
import ru.ralvodex.dallavik.ui.shared.accounts.invitation.OnInputChanged
import ru.ralvodex.dallavik.ui.shared.accounts.invitee.OnNextIntent
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.RemoveNotification
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.message.ActionClick
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.AgeVerificationDialogPositiveButton
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.OpenShoppingCart
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.AgeRestrictionDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.SetFavoriteState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.OpenSearch
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.ShippingAddressesState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.CategoryState
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.history.filter.FiltersModel

/**
 * One instance serves one stream: every item goes through the same branch.
 */
class IntentMapper(private val index: Int): Function<Any, Any> {
    override fun apply(it: Any): Any {
        // Any index outside 0..28, negative ones included, falls to the final branch and is cast
        // to a category list state.
        return when (index) {
            // Index 0 ignores the input and always yields the character '5'.
            0 -> '5'
            // A bare "as Unit" only checks that the item is Unit and throws ClassCastException for
            // anything else.
            1 -> { it as Unit; AgreeClicked }
            2 -> GameSelected(it as String)
            3 -> { it as AboutAppScreen.InfoItem; InfoItemClicked(it) }
            4 -> PictureErrorMessageShowed
            5 -> { it as Unit; ShareClear }
            // Generic arguments are erased, so only LceStateGeneric itself is checked here; the
            // list inside is not inspected until it is used.
            6 -> FiltersState((it as LceStateGeneric<List<FiltersModel>, *>).asContent())
            7 ->  { it as LocalDate; ConcretePeriodStartChanged(it) }
            8 -> UpdatePurchaseHistoryState(it as LceStateGeneric<PageableCursor, String>)
            9 -> {
                // The pair's element types are checked separately below, so a mismatch fails on
                // the element and not on the pair.
                it as Pair<*, *>
                // Going through Number accepts any numeric type for the rating; a Double 4.7
                // becomes 4, because toInt truncates.
                ProductRatingChanged(it.first as String, (it.second as Number).toInt())
            }
            10 -> OpenTab(it as Int)
            11 -> { it as Unit; ShowSettings }
            12 -> { it as Unit; OpenNotificationsSettings }
            13 -> { it as Unit; ConfirmDeleteAccountDialogDismissed }
            14 -> { it as Unit; WriteSupport }
            // Unlike index 6, this returns the unwrapped content itself rather than a state object
            // built around it.
            15 -> (it as LceStateGeneric<Any, *>).asContent()
            16 -> { it as Unit; LoginIntent }
            17 -> { it as Unit; CategoryDialogDismiss }
            18 -> { it as Unit; PromotionBackdropDismissed }
            // Only the Pair type is checked; the String and Boolean elements are passed on
            // unchecked.
            19 -> { it as Pair<String, Boolean>; OnInputChanged(it) }
            20 -> { it as Unit; OnNextIntent }
            21 -> RemoveNotification(it as String)
            22 -> { it as Unit; ActionClick }
            23 -> { it as Unit; AgeVerificationDialogPositiveButton }
            24 -> { it as Unit; OpenShoppingCart }
            25 -> SetFavoriteState(it as LceStateGeneric<Pair<Int, Boolean>, String>)
            26 -> { it as Unit; AgeRestrictionDialogDismissed }
            27 -> ShippingAddressesState(it as LceStateGeneric<List<ShippingAddress>, String>)
            28 -> { it as Unit; OpenSearch }
            else -> CategoryState(it as LceStateGeneric<List<SimpleCategory>, String>)
        }
    }
}
