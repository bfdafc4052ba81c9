/*
 * Dispatches each product filter ScreenAction to the matching ActionReceiver method and serves as
 * that screen's BaseActionsReducer. Instances come only from Builder, which must be given a
 * receiver before build is called.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterScreen.ViewState

/**
 * The constructor is private, so Builder is the only way to create a reducer, and the val receiver
 * stays fixed for the reducer's lifetime.
 */
class ActionsReducer private constructor(private val actionReceiver: ActionReceiver) : BaseActionsReducer<ViewState,
        ScreenAction> {
    override fun reduce(previousState: ViewState, action: ScreenAction): Pair<ViewState,
            (() -> ScreenAction?)?> {
        // The when has no else branch, so it must cover every ScreenAction subtype; a new action
        // needs a branch here and a method in ActionReceiver. Each receiver result is returned
        // unchanged.
        return when (action) {
            is Close -> actionReceiver.processClose(previousState, action)
            is FilterAndSortingUpdated -> actionReceiver.processFilterAndSortingUpdated(previousState,
                    action)
            is ResetAllFilters -> actionReceiver.processResetAllFilters(previousState, action)
            is Submit -> actionReceiver.processSubmit(previousState, action)
            is FilterSliderValueChanged -> actionReceiver.processFilterSliderValueChanged(previousState,
                    action)
            is FilterColorValueChanged -> actionReceiver.processFilterColorValueChanged(previousState,
                    action)
            is FilterTextCleared -> actionReceiver.processFilterTextCleared(previousState,
                    action)
            is FilterTextClicked -> actionReceiver.processFilterTextClicked(previousState,
                    action)
            is MultiSelectDialogDismissed -> actionReceiver.processMultiSelectDialogDismissed(previousState,
                    action)
            is MultiSelectDialogSubmitted -> actionReceiver.processMultiSelectDialogSubmitted(previousState,
                    action)
            is SingleSelectDialogDismissed -> actionReceiver.processSingleSelectDialogDismissed(previousState,
                    action)
            is SingleSelectDialogSubmitted -> actionReceiver.processSingleSelectDialogSubmitted(previousState,
                    action)
        }
    }

    public class Builder {
        private var receiver: ActionReceiver? = null

        public fun receiver(receiver: ActionReceiver) = apply {
            this.receiver = receiver
        }

        public fun build(): ActionsReducer {
            // Calling build before receiver throws IllegalStateException through error.
            val target = this.receiver ?: error("no target specified, use receiver Builder`s method to set it")
            return ActionsReducer(target)
        }
    }
}
