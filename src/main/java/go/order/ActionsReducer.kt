/*
 * Routes each ScreenAction to the matching ActionReceiver method and returns that method's result
 * unchanged. Instances are made only through the nested Builder, which must be given a receiver
 * before build is called.
 */
package go.order

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    private val actionReceiver: ActionReceiver
) : BaseActionsReducer<GoOrderHistoryScreen.ViewState, ScreenAction> {
    override fun reduce(
        previousState: GoOrderHistoryScreen.ViewState,
        action: ScreenAction
    ): Pair<GoOrderHistoryScreen.ViewState, (() -> ScreenAction?)?> {
        // The when is an expression with no else branch, so it compiles only while it covers every
        // ScreenAction subtype; a new subtype needs a branch here and a method in ActionReceiver.
        return when (action) {
            is ScreenAction.BackPressed -> actionReceiver.processBackPressed(previousState, action)
            is ScreenAction.Reload -> actionReceiver.processReload(previousState, action)
            is ScreenAction.GoToCatalog -> actionReceiver.processGoToCatalog(previousState, action)
            is ScreenAction.TabSelected -> actionReceiver.processTabSelected(previousState, action)
            is ScreenAction.OrderClicked -> actionReceiver.processOrderClicked(previousState, action)
            is ScreenAction.RateClicked -> actionReceiver.processRateClicked(previousState, action)
            is ScreenAction.OrderPayClicked -> actionReceiver.processOrderPayClicked(
                previousState,
                action
            )
            is ScreenAction.LoadPage -> actionReceiver.processLoadPage(previousState, action)
            is ScreenAction.NextPageLoadingState -> actionReceiver.processNextPageLoadingState(
                previousState,
                action
            )
            is ScreenAction.LastPageRetryClicked -> actionReceiver.processLastPageRetryClicked(
                previousState,
                action
            )
            is ScreenAction.OrdersUpdated -> actionReceiver.processOrdersUpdated(
                previousState,
                action
            )
        }
    }

    class Builder() {
        /**
         * Null until receiver is called; calling receiver again replaces the earlier value, so the
         * last one given is used.
         */
        private var actionReceiver: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver): Builder {
            this.actionReceiver = receiver
            return this
        }

        fun build(): ActionsReducer {
            return ActionsReducer(
                actionReceiver = this.actionReceiver ?: error(
                    "no target specified, use receiver Builder`s method to set it"
                )
            )
        }
    }
}
