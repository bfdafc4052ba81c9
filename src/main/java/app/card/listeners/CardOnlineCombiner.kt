/*
 * Combines three stream values into one screen object, picking the result type by the mode number
 * fixed at construction.
 */
package app.card.listeners

import io.reactivex.functions.Function3
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.ui.card.mvi.card.CardOnlineClick
import ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction

private const val COMBINE_FOR_GO_ONLINE_CLICK = 0

class CardOnlineCombiner(private val whatToCombine: Int): Function3<Any, Any, Any, Any> {
    override fun apply(first: Any, second: Any, third: Any):Any =
        when (whatToCombine) {
            // Mode 0 ignores the first value and needs the second to be a WalletAccountResult and
            // the third an Int, or the cast throws.
            COMBINE_FOR_GO_ONLINE_CLICK -> CardOnlineClick(second as WalletAccountResult, third as Int)
            else -> {
                // Every other mode uses all three values in order: account result, version info,
                // then the triple.
                ScreenAction.WalletState(first as WalletAccountResult, second as VersionInfo, third as Triple<Int, String, Boolean>)
            }
        }
}
