/*
 * Selects a wallet action by the kind fixed at construction, for use as an RxJava map function.
 * Kind 0 and any value outside 0 to 4 read the input as a Boolean, while kinds 1 to 4 ignore it
 * and return constant actions.
 */
package wallet.listeners

import io.reactivex.functions.Function

import ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.GotoTickets

class WalletToggleMapper(val kind: Int) : Function<Any,Any> {
    override fun apply(input: Any): Any {
        val action: Any = when (kind) {
            0 -> ScreenAction.ToolbarBalanceVisible(input as Boolean)
            1 -> ScreenAction.WalletModelBuild
            2 -> ru.ralvodex.dallavik.ui.wallet.mvi.operations.ScreenAction.ChangeMonthClicked
            3 -> ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.Faq
            4 -> GotoTickets
            else -> ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.UnlockByBiometry(input as Boolean)
        }
        return action
    }
}
