/*
 * Maps an incoming value to a screen action, with the conversion fixed by the index given at
 * construction. Each call casts v to the type its branch expects, so a mismatched input throws
 * ClassCastException. Branches that return singleton objects ignore v. Index 13 is different: it
 * returns the deeplink taken from DeeplinkData rather than building an action.
 */
package ui.listeners

import io.reactivex.functions.Function

import java.io.File

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.UnauthorizedTab
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ScreenAction
import ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs.OpenTab
import ru.ralvodex.dallavik.ui.wallet.mvi.information.ScreenActions
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.AddAccountButtonClicked
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.GotoGames

// Lets the call site infer the concrete LceStateGeneric type the target constructor expects
@Suppress("UNCHECKED_CAST")
private fun <T> Any.uncheckedCast(): T = this as T

class ResultActionMapper(
        private val index: Int
) : Function<Any, Any?> {

    /**
     * Any index outside 0 to 19, negatives included, reaches the else branch and yields
     * RefreshClicked without reading v.
     */
    override fun apply(v: Any): Any? = when (index) {
        0 -> ScreenAction.ImageFileDelivered(v as File)
        1 -> ScreenAction.CommentaryInput(v as String)
        2 -> OpenTab(v as UnauthorizedTab)
        3 -> ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.ScreenAction.ChipSelected(v as String)
        4 -> ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo.ScreenAction.CloseButton
        5 -> ScreenActions.FaqActionClicked(v as Int)
        6 -> AuthScreenAction.PhoneCompletedAction(v as Boolean)
        // The cast is erased, so the type arguments of the state are not checked here.
        7 -> ConfirmAuthAction.ConfirmState((v as LceStateGeneric<*, *>).uncheckedCast())
        8 -> {
            // For example, Triple(2, 5L, true) gives RadioButtonSelected(2, 5, true). Going
            // through Number accepts any boxed numeric type, but toInt truncates a Double such as
            // 2.9 to 2 and wraps a Long outside the Int range. The third element must be a
            // Boolean.
            val radioButtonSelected = v as Triple<*, *, *>
            ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.RadioButtonSelected(
                    (radioButtonSelected.first as Number).toInt(),
                    (radioButtonSelected.second as Number).toInt(),
                    radioButtonSelected.third as Boolean
            )
        }
        9 -> ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.UpdateForm((v as LceStateGeneric<*, *>).uncheckedCast())
        10 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.UpreadDialogDismissed
        11 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.AddAccount
        // Only a boxed Integer is accepted here, unlike the Number-based conversion in the Triple
        // branch.
        12 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.DeleteAccountBankClicked(v as Int)
        13 -> (v as DeeplinkData).deeplink
        14 -> ru.ralvodex.dallavik.ui.wallet.mvi.onboarding.ScreenAction.CreateWallet
        15 -> ru.ralvodex.dallavik.ui.wallet.mvi.operations.ScreenAction.UpdateOperationsState((v as LceStateGeneric<*, *>).uncheckedCast())
        16 -> ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.Logout
        17 -> GotoGames
        18 -> AddAccountButtonClicked
        19 -> ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.DisablePin
        else -> story.pager.ScreenActions.RefreshClicked
    }
}
