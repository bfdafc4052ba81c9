/*
 * Maps an untyped value to a domain model or a screen action in one RxJava Function, with the
 * branch picked by the integer kind set at construction. Each kind expects its own input type and
 * casts to it, so a mismatched value fails only when apply runs. Kinds that return a bare object
 * ignore the input.
 */
package app.rx

import com.galnedex.wallet.domain.Bank
import history.filter.actions.FilterChanged
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.catalog.categories.main.MainCategoriesResponseNM
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomainModel
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.UpdateFirstName
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.UrlOpened
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BioAuthHelperResult
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricAuthResult
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.ScreenAction
import ru.ralvodex.dallavik.ui.card.mvi.card.PurchaseHistoryClick
import ru.ralvodex.dallavik.ui.card.mvi.card.RestorePinButton
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.TickedDialogDismissed
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.GotoGames
import ru.ralvodex.dallavik.ui.card.mvi.more.Retry
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseSelected
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.UpdateShowcaseState
import ru.ralvodex.dallavik.ui.gaming.mvi.home.Back
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SupportTopicsState
import ru.ralvodex.dallavik.ui.history.mvi.cheque.RefreshCheque
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.CloseClicked
import ru.ralvodex.dallavik.ui.payment.mvi.success.GoToNext
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.RefreshSharedAccount
import ru.ralvodex.dallavik.ui.profile.mvi.main.GotoSharedAccountMore
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.BarcodeScanned
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ConfirmDeleteAccountClicked
import ru.ralvodex.dallavik.ui.profile.mvi.settings.TimePickerDismissed
import ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount.ExitScreen
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.Refresh
import ru.ralvodex.dallavik.ui.sale.mvi.pager.UpdateSales
import tickets.entities.ShowcaseUi
import ru.ralvodex.dallavik.domain.entities.bonuses.BonusesTransferResult

/**
 * Because kind is fixed, every call to apply on one instance takes the same branch.
 */
class RxMapper(
    val kind: Int
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> (t as MainCategoriesResponseNM).toDomainModel()
            // The cast to List<Bank> checks only that t is a List; a wrong element type fails when
            // that element is mapped, and an empty list maps to an empty list.
            1 -> (t as List<Bank>).map { it.toDomainModel() }

            2 -> UpdateFirstName((t as String))
            3 -> UrlOpened

            4 -> BiometricAuthResult((t as BioAuthHelperResult).result)
            // After the first cast, t is smart-cast to Pair, so t.second needs no second cast;
            // first may be null.
            5 -> ScreenAction.DialogNumberChanged((t as Pair<String?, Boolean>).first, t.second)
            6 -> ScreenAction.ResendCodeState(t as LceStateGeneric<BonusesTransferResult, String>)
            7 -> PurchaseHistoryClick
            8 -> RestorePinButton
            9 -> TickedDialogDismissed
            10 -> GotoGames
            11 -> Retry
            12 -> ShowcaseSelected(t as ShowcaseUi)
            // The target type of uncheckedCast is inferred from the constructor's parameter, so no
            // type is checked at this point.
            13 ->  UpdateShowcaseState(t.uncheckedCast())
            14 ->  '1'
            // Fully qualified because the card screen's Retry, used by kind 11, is already
            // imported.
            15 -> ru.ralvodex.dallavik.ui.document.mvi.document.Retry
            16 -> Back
            17 -> SupportTopicsState(t.uncheckedCast())
            18 -> RefreshCheque
            19 -> CloseClicked
            // Casts to plain types such as String or Boolean fail at once with ClassCastException
            // on a wrong input.
            20 -> FilterChanged(t as String)
            21 -> GoToNext
            22 -> RefreshSharedAccount(t as Boolean)
            23 -> GotoSharedAccountMore
            24 -> BarcodeScanned(t as String)
            25 -> ConfirmDeleteAccountClicked
            26 -> TimePickerDismissed
            27 -> ExitScreen
            // Any kind outside 0 to 28, for example 29 or -1, falls through to UpdateSales with an
            // unchecked cast.
            28 -> Refresh
            else -> UpdateSales(t.uncheckedCast())
        }
    }

    // Casts to the state type expected by the action's constructor.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.uncheckedCast(): T = this as T
}
