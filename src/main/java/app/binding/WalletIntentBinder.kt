/*
 * Packs three roles into one class selected by kind: a validator for primitive values, an MVI view
 * intent binder for map, shop and wallet screens, and an RxJava Predicate that filters streams of
 * results and load states. Each of isValid, bind and test switches on kind separately, so one
 * number means unrelated things in each method; kind 0 is a non-empty String check, a build-route
 * intent or a required-story test depending on which interface is called. Inputs are cast without
 * checks, so a mismatched kind and value throws.
 */
package app.binding

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.yandex.div.json.ValueValidator

import io.reactivex.Observable
import io.reactivex.functions.Predicate

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SortAndFilterBarAction
import ru.ralvodex.dallavik.ui.shops.mvi.details.ShopDetailsScreen
import ru.ralvodex.dallavik.ui.shops.mvi.map.MapScreen
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.MapTabsScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess.FundingSuccessScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.WalletActionsScreen

// kind selects which validator, view intent or predicate this instance provides
class WalletIntentBinder(@JvmField val kind: Int) : ValueValidator<Any>,
    MviBasePresenter.ViewIntentBinder<MvpView, Any>, Predicate<Any> {


    override fun isValid(value: Any): Boolean = when (kind) {
            0 -> {
                val v = value as String
                v.length >= 1
            }
            // Kind 1 is the only validator branch that lets zero through.
            1 -> {
                val v = value as Int
                v >= 0
            }
            else -> {
                // Kind 2 and above, plus negative kinds, accept 1 to 100 inclusive, so 0 and 101
                // fail while 100 passes.
                val v = value as Int
                v > 0 && v <= 100
            }
        }


    @Suppress("UNCHECKED_CAST")
    override fun bind(v: MvpView): Observable<Any> {
        // Kinds 8 and up, and any negative kind, bind the wallet actions refill dialog intent.
        return when (kind) {
            0 -> (v as ShopDetailsScreen.View).onBuildRouteClicked()
            1 -> (v as MapScreen.View).onMyLocationClick()
            2 -> (v as MapScreen.View).openSelectedShopDetailsIntent()
            3 -> (v as MapTabsScreen.View).openFilterIntent()
            4 -> (v as FundingSuccessScreen.View).onBackPressed()
            5 -> (v as UpReadScreen.View).onRetryGetForm()
            6 -> (v as WalletScreen.View).onReferralCodeClicked()
            7 -> (v as QrCodeScreen.View).onApplyTicketAlertDialogConfirmButton()
            else -> (v as WalletActionsScreen.View).onRefillDialogButtonClicked()
        } as Observable<Any>
    }


    override fun test(value: Any): Boolean = when (kind) {
        // Kind 0 passes a wallet result only when its requiredStory is set.
        0 -> (value as WalletAccountResult).requiredStory != null
        1 -> {
            // Kinds 1 and 6 require a content state whose content also passes isNotNull, so a
            // content state carrying null content is rejected here but accepted by kinds 3 and 4.
            val generic = value as LceStateGeneric<*, *>
            generic.isContent && generic.content.isNotNull()
        }
        // Kind 2 keeps every ticket whose type is anything but Partner, so Partner tickets are
        // filtered out of the stream.
        2 -> (value as TicketModel).type != TicketType.Partner
        3 -> (value as LceStateGeneric<*, *>).isContent
        4 -> (value as LceStateGeneric<*, *>).isContent
        // Kind 5 passes only the CATEGORY action of the sort and filter bar and rejects every
        // other action.
        5 -> (value as SortAndFilterBarAction) == SortAndFilterBarAction.CATEGORY
        6 -> {
            val generic = value as LceStateGeneric<*, *>
            generic.isContent && generic.content.isNotNull()
        }
        else -> (value as LceStateGeneric<*, *>).isContent
    }
}
