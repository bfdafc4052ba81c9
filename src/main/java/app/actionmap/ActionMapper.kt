/*
 * Turns values emitted by RxJava streams into screen actions or states for several MVI screens,
 * using one Function class whose branch is fixed at construction by kindHack. Most kinds ignore
 * the incoming value and return a fixed action object. The others cast t to the type that kind
 * expects and wrap it. Besides kindHack the mapper keeps no state, so an instance can be reused
 * across emissions, but a value of the wrong type makes apply throw ClassCastException.
 */
package app.actionmap

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.WalletTab
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import ru.ralvodex.dallavik.domain.wallet.StatusRequest
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ChooseFromPreviousAddress
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.TimeDialogDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.UnavailableProductsDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ClearShoppingCartDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.SyncProducts
import ru.ralvodex.dallavik.ui.shops.mvi.details.ShopReview
import ru.ralvodex.dallavik.ui.shops.mvi.filter.RefreshList
import ru.ralvodex.dallavik.ui.shops.mvi.list.UpdateLocation
import ru.ralvodex.dallavik.ui.shops.mvi.map.HideShopCard
import ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs.DeeplinkEvent
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.ScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success.SuccessAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow.ScreenActions
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.UpdateTimer
import ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs.OpenTab

// Maps an incoming event to a screen action; the mapping used is chosen by kindHack.
class ActionMapper(@JvmField val kindHack: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Any kindHack outside 0 to 23, negative values included, falls to the else branch and
        // yields the story pager's PrevSlide without reading t.
        return when (kindHack) {
            0 -> ChooseFromPreviousAddress
            1 -> TimeDialogDismissed
            2 -> UnavailableProductsDismissed
            // Takes the content of an LCE state and requires it to be an Int; content of any other
            // type makes the cast throw.
            3 -> (t as LceStateGeneric<*, *>).asContent() as Int
            4 -> ClearShoppingCartDismissed
            5 -> SyncProducts(t as Boolean)
            6 -> ShopReview
            7 -> RefreshList
            8 -> UpdateLocation(t as GeoPoint)
            9 -> HideShopCard
            10 -> DeeplinkEvent(t as DeeplinkData)
            11 -> ScreenAction.NoBankDialogDismissed
            12 -> ScreenAction.InstructionClicked(t as String)
            13 -> SuccessAction.Next
            14 -> ScreenActions.LinkClick(t as String)
            15 -> ConfirmAuthAction.UpdateSmsCode(t as String)
            16 -> {
                // t must be a Triple. The first element may be any Number and is truncated by
                // toInt, so 3L and 3.9 both give 3. The second element may be null, and the third
                // must be a non-null String.
                val (first, second, third) = t as Triple<*, *, *>
                ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.GetFormSuggestion(
                    (first as Number).toInt(),
                    second as Int?,
                    third as String
                )
            }
            17 -> ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.UpdateStatusRequest(t as StatusRequest)
            18 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.BadServerMessageDismissed
            19 -> {
                // Keeps loading and error, replaces a present String content with Unit
                val state = t as LceStateGeneric<*, *>
                val unit = if (state.content != null) {
                    // This cast only checks the type: content "ok" becomes Unit, while non-String
                    // content throws.
                    state.content as String
                    Unit
                } else {
                    null
                }
                // A new state object is built here, so the state passed in as t is not modified.
                LceStateGeneric(state.isLoading, unit, state.error)
            }
            20 -> UpdateTimer(t as Long)
            21 -> ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.TermsOfUse
            22 -> OpenTab(t as WalletTab)
            23 -> ru.ralvodex.dallavik.ui.wallet.mvi.webview.ScreenActions.ReceivedError(t as Boolean)
            else -> story.pager.ScreenActions.PrevSlide
        }
    }
}
