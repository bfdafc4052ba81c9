/*
 * Routes a view click to one of several screen actions, picked by the integer type and done by
 * casting the two stored payloads to whatever that case expects. A type paired with the wrong
 * payloads throws ClassCastException only when the view is clicked, not at construction.
 */
package app.clicks

import android.view.View
import androidx.recyclerview.widget.b
import ru.ralvodex.dallavik.domain.entities.catalog.go.PromotionCategory
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.ui.profile.mvi.account.members.views.MemberView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.GoCatalogEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.dialog.HelpBottomSheetDialog
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletScreen

/**
 * Shared click listener; [type] selects which screen action runs and how
 * [primary] and [secondary] are interpreted.
 */
class ClickHandler(
    @JvmField val type: Int,
    @JvmField val primary: Any,
    @JvmField val secondary: Any
) :
    View.OnClickListener {

    /**
     * Stores the callback as primary and the dialog as secondary, the same order case 3 reads them
     * back in.
     */
    constructor(dialog: HelpBottomSheetDialog, onError: (String) -> Unit) : this(3, onError, dialog)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val listener = primary as (AddressSuggestDetails) -> Unit
                listener(secondary as AddressSuggestDetails)
            }
            1 -> {
                val listener = primary as (Any?) -> Unit
                // Case 1 passes the member held by the clicked MemberView, not the view itself.
                listener((secondary as MemberView).member)
            }
            2 -> GoCatalogEpoxyController.onPromotionCategoryClick(
                primary as GoCatalogEpoxyController,
                secondary as PromotionCategory,
                v
            )
            3 -> {
                val dialog = secondary as HelpBottomSheetDialog
                val onError = primary as (String) -> Unit
                // The web view may have no URL yet, in which case the click does nothing.
                val url = dialog.binding.productCardHelpWebView.url
                if (url != null) {
                    onError(url)
                }
            }
            else -> {
                // Every type other than 0 to 3 lands here, so the referral action has no number of
                // its own. The link is forwarded with the controller's events relay only when it
                // is non-null.
                val state = primary as WalletScreen.ReferralDialogState
                val controller = secondary as WalletController
                val referralLink = state.referralLink
                if (referralLink != null) {
                    b.h(1026, referralLink, controller.eventsRelay)
                }
            }
        }
    }
}
