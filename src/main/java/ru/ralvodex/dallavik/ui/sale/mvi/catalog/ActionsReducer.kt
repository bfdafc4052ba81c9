/*
 * Routes each catalog screen action to the matching ActionReceiver handler and returns that
 * handler's new state and optional follow-up action unchanged. Instances can only be made through
 * Builder. A receiver must be set on the Builder before build is called, or build throws
 * IllegalStateException.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.catalog

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    private val actionReceiver: ActionReceiver
) : BaseActionsReducer<PromotionCatalogScreen.ViewState, ScreenAction> {


    override fun reduce(
        previousState: PromotionCatalogScreen.ViewState,
        action: ScreenAction
    ): Pair<PromotionCatalogScreen.ViewState, (() -> ScreenAction?)?> {
        // The when is used as an expression with no else branch, so these two subtypes must cover
        // every ScreenAction. Adding a subtype needs a new branch here and a new ActionReceiver
        // method.
        return when (action) {

            is ScreenAction.OnBackPressed ->
                actionReceiver.processOnBackPressed(previousState, action)

            is ScreenAction.PromotionCatalogState ->
                actionReceiver.processPromotionCatalogState(previousState, action)
            
        }
    }

    class Builder {

        private lateinit var actionReceiver: ActionReceiver

        @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
        fun build(): ActionsReducer {
            // isInitialized checks the lateinit field without reading it, because reading it while
            // unset would throw UninitializedPropertyAccessException.
            return if (this::actionReceiver.isInitialized) {
                ActionsReducer(
                    actionReceiver = actionReceiver
                )
            } else {
                error("no target specified, use receiver Builder`s method to set it")
            }
        }

        fun receiver(
            receiver: ActionReceiver
        ): Builder {
            // Calling receiver again replaces the earlier receiver. It returns the same Builder so
            // calls can be chained.
            actionReceiver = receiver
            return this
        }

    }

}
