/*
 * Maps a stream value to a wallet screen action, or to plain data, and the integer kind given to
 * the constructor picks which one. Each apply call casts the value to what the chosen branch
 * needs, and kinds without data ignore the value and return a shared object. Kinds 0 to 12 each
 * have their own branch, and every other kind marks a story as viewed using an Int value.
 */
package ui.mvi.wallet

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow.ScreenActions
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.TicketDialogButton

class WalletActionMapper(
        private val kind: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any {

        return when (kind) {
            0 -> ScreenActions.AuthStateUpdateAction(value.asType())
            // Keeps the loading flag and the error but replaces any content with Unit, so
            // downstream code learns only that a result arrived and not its data.
            1 -> with(value as LceStateGeneric<WalletAccountResult, *>) {
                LceStateGeneric(
                        isLoading = isLoading,
                        content = content?.let { Unit },
                        error = error
                )
            }
            2 -> ScreenAction.OtherFieldClicked
            3 -> ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.success.ScreenAction.Close
            4 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.EspUncommonState(value.asType())
            5 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.ClearSnackBar
            6 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.GoShopClicked
            7 -> ru.ralvodex.dallavik.ui.wallet.mvi.operations.ScreenAction.LoadNextOperationsPage
            8 -> ru.ralvodex.dallavik.ui.wallet.mvi.operations.ScreenAction.BackPressed
            9 -> ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.ProfileState(value.asType())
            // Returns the card's number itself rather than an action.
            10 -> (value as Card).fullNumber
            11 -> TicketDialogButton(value as String)
            12 -> ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.WalletTransferPush(value as Boolean)
            else -> story.pager.ScreenActions.MarkStoryAsView(value as Int)
        }
    }

    // Unchecked cast to the LCE state type that the action's constructor takes.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.asType(): T = this as T
}
