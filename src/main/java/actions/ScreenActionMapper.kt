/*
 * Turns values emitted by an RxJava stream into screen action objects for several screens, and the
 * constructor's mode fixes one conversion for each instance. apply casts the incoming value to the
 * type that mode expects. It then either wraps the value in an action or drops it and returns a
 * singleton action. A value of the wrong type throws ClassCastException at the cast, which inside
 * an RxJava operator surfaces as an error on the stream.
 */
package actions

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategory
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.entities.sale.PromotionFavoriteStatus
import ru.ralvodex.dallavik.domain.entities.sale.Sale
import ru.ralvodex.dallavik.ui.payment.mvi.error.Close
import ru.ralvodex.dallavik.ui.payment.mvi.webpay.Retry
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.UpdateLoyaltyCard
import ru.ralvodex.dallavik.ui.profile.mvi.main.AddLoyaltyCard
import ru.ralvodex.dallavik.ui.profile.mvi.main.GotoGames
import ru.ralvodex.dallavik.ui.profile.mvi.settings.DeleteAccountDialogDismissed
import ru.ralvodex.dallavik.ui.profile.mvi.settings.FocusChanged
import ru.ralvodex.dallavik.ui.profile.mvi.settings.RefreshListState
import ru.ralvodex.dallavik.ui.profile.mvi.settings.UpdateEmail
import ru.ralvodex.dallavik.ui.sale.mvi.catalog.ScreenAction
import ru.ralvodex.dallavik.ui.sale.mvi.list.DeeplinkPush
import ru.ralvodex.dallavik.ui.sale.mvi.list.ShowCollection
import ru.ralvodex.dallavik.ui.sale.mvi.list.UpdatePromotionFavoriteStatus
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.FavAction
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.OpenDetailsAction
import ru.ralvodex.dallavik.ui.sale.mvi.sets.BackClicked
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.InvitationMarkClick
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.OpenCategory
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.Back
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.CameraPermissionDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.CategoryAllOpen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.InfoClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.ShoppingCartItemsUpdateState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.SpecifyAddressDialogDismiss
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.BarcodeSearchClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction as ProductCardScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction as SearchScreenAction

/** [mode] selects which screen action the emitted value is mapped to. */
class ScreenActionMapper(private val mode: Int) : Function<Any, Any> {
    /**
     * The result is typed Any, so callers must cast it back to whatever their mode produces; mode
     * 10 yields a plain Boolean rather than an action.
     */
    override fun apply(value: Any): Any {
        return when (mode) {
            0 -> {
                // The cast result is unused; it only checks that the emission is Unit, and the
                // call throws before Close is returned if it is not.
                value as Unit
                Close
            }
            1 -> {
                value as Unit
                Retry
            }
            // Modes 2 and 5 pass the emitted String into the action, so their upstream must emit
            // text, not Unit.
            2 -> UpdateLoyaltyCard(value as String)
            3 -> {
                value as Unit
                AddLoyaltyCard
            }
            4 -> {
                value as Unit
                GotoGames
            }
            5 -> UpdateEmail(value as String)
            6 -> {
                // The first element may be any Number, so Triple(3L, true, false) becomes
                // FocusChanged(3, true, false); the second and third elements must be Booleans.
                val focusChanged = value as Triple<*, *, *>
                FocusChanged(
                    (focusChanged.first as Number).toInt(),
                    focusChanged.second as Boolean,
                    focusChanged.third as Boolean
                )
            }
            7 -> {
                value as Unit
                RefreshListState
            }
            8 -> {
                value as Unit
                DeleteAccountDialogDismissed
            }
            9 -> {
                value as Unit
                ScreenAction.OnBackPressed
            }
            // Returns the content of the LCE state as a Boolean; a null content fails the cast to
            // non-null Boolean and throws.
            10 -> (value as LceStateGeneric<*, *>).content as Boolean
            // This needs a boxed Integer, so unlike mode 6 a Long emission fails here.
            11 -> ShowCollection(value as Int)
            // Only the second element of the Pair is used. The generic arguments of the state are
            // erased, so only its raw class is checked here.
            12 -> UpdatePromotionFavoriteStatus((value as Pair<*, *>).second as LceStateGeneric<PromotionFavoriteStatus, Throwable>)
            13 -> DeeplinkPush(value as DeeplinkData)
            14 -> OpenDetailsAction(value as Sale)
            15 -> FavAction(value as Sale)
            16 -> {
                value as Unit
                BackClicked
            }
            17 -> InvitationMarkClick(value as InvitationModel)
            18 -> OpenCategory(value as MainCategory)
            19 -> {
                value as Unit
                Back
            }
            // As with mode 12, only the raw LceStateGeneric class is checked at run time.
            20 -> ShoppingCartItemsUpdateState(value as LceStateGeneric<Unit, String>)
            21 -> {
                value as Unit
                InfoClicked
            }
            22 -> {
                value as Unit
                CategoryAllOpen
            }
            23 -> {
                value as Unit
                CameraPermissionDialogDismissed
            }
            24 -> {
                value as Unit
                SpecifyAddressDialogDismiss
            }
            25 -> {
                value as Unit
                BarcodeSearchClicked
            }
            26 -> {
                value as Unit
                ProductCardScreenAction.SyncProducts
            }
            27 -> {
                value as Unit
                ProductCardScreenAction.ProductQuantityDecremented
            }
            28 -> {
                value as Unit
                SearchScreenAction.ToMuchProductsDialogDismissed
            }
            else -> {
                // This branch handles mode 29 and any value not listed above, negatives included.
                value as Unit
                SearchScreenAction.PickAddressDialogButton
            }
        }
    }
}
