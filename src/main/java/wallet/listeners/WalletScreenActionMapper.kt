/*
 * Maps an incoming value to a wallet-related action for an RxJava map step, with the branch fixed
 * by the kind passed at construction. Constant actions ignore the input, and the others cast it to
 * the type they need. Kinds outside 0 to 9 return the next-slide action of story.pager.
 */
package wallet.listeners

import io.reactivex.functions.Function

import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.UpReadState
import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi
import ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.GotoGames
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.OpenSparTicket
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.ScreenActions

class WalletScreenActionMapper(val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        val action: Any = when (kind) {
            0 -> ScreenAction.UpreadDialogClicked(input as UpReadState)
            1 -> ScreenAction.HistoryToggle
            // The pair's first and second become the two arguments of AccountRetryBoundClicked, in
            // that order.
            2 -> (input as Pair<Int, BankLinkType>).run { ScreenAction.AccountRetryBoundClicked(first, second) }
            3 -> ScreenAction.CashbackButtonClicked
            4 -> ru.ralvodex.dallavik.ui.wallet.mvi.onboarding.ScreenAction.Close
            5 -> ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.BackPressed
            6 -> OpenSparTicket(input as TicketUi)
            7 -> GotoGames
            8 -> ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.PinAction
            9 -> ScreenActions.PageFinished(input as String)
            else -> story.pager.ScreenActions.NextSlide
        }
        return action
    }
}
