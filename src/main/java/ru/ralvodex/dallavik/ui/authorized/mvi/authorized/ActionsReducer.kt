/*
 * Routes each ScreenAction to its ActionReceiver handler and returns that handler's state and
 * deferred function unchanged. The constructor is private, so instances come only from the nested
 * Builder. build needs a receiver to be set first.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.AuthorizedTabsScreen.ViewState

class ActionsReducer private constructor(
    private val actionReceiver: ActionReceiver,
) : BaseActionsReducer<ViewState, ScreenAction> {

    override fun reduce(
        previousState: ViewState,
        action: ScreenAction,
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The when has no else branch, so it compiles only while these cases cover every
        // ScreenAction subtype. A new subtype needs a case here.
        return when (action) {
            is OpenTab -> actionReceiver.processOpenTab(previousState, action)
            is SelectTabFromLink -> actionReceiver.processSelectTabFromLink(previousState, action)
            is UpdatePopup -> actionReceiver.processUpdatePopup(previousState, action)
            is PopupActionClick -> actionReceiver.processPopupActionClick(previousState, action)
            is PopupCloseClick -> actionReceiver.processPopupCloseClick(previousState, action)
            is OnActivityResumed -> actionReceiver.processOnActivityResumed(previousState, action)
            is UpdateKeyboardStatus -> actionReceiver.processUpdateKeyboardStatus(previousState, action)
            is OpenUrl -> actionReceiver.processOpenUrl(previousState, action)
            is UrlOpened -> actionReceiver.processUrlOpened(previousState, action)
            is CheckUpdateResult -> actionReceiver.processCheckUpdateResult(previousState, action)
            is ShopTabRouteChanged -> actionReceiver.processShopTabRouteChanged(previousState, action)
        }
    }

    class Builder {
        /**
         * This stays null until receiver is called. Calling receiver again replaces the earlier
         * value.
         */
        private var actionReceiver: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver) = apply { actionReceiver = receiver }

        /**
         * build throws IllegalStateException if no receiver was set. Repeated calls create
         * separate reducers that share the same receiver.
         */
        fun build() = ActionsReducer(
            actionReceiver
                ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")
        )
    }
}
