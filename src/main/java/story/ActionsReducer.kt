/*
 * Routes each ScreenActions to the matching ActionReceiver handler and returns that handler's
 * result unchanged; the receiver must be set through Builder first.
 */
package story

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

internal class ActionsReducer private constructor(
    private val actionReceiver: ActionReceiver
) : BaseActionsReducer<SlideScreen.ViewState, ScreenActions> {

    class Builder {
        private var target: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver) = this.apply { target = receiver }

        /**
         * build throws IllegalStateException if receiver was never called.
         */
        fun build(): ActionsReducer {
            val target = target
                ?: throw IllegalStateException("no target specified, use receiver Builder`s method to set it")

            return ActionsReducer(target)
        }
    }

    override fun reduce(
        previousState: SlideScreen.ViewState,
        action: ScreenActions
    ): Pair<SlideScreen.ViewState, (() -> ScreenActions?)?> {
        // Exhaustive over the sealed class, so a new action type needs a branch here and a handler
        // in ActionReceiver.
        val result = when (action) {
            is ScreenActions.UpdateSlide -> actionReceiver.processUpdateSlide(previousState, action)
            is ScreenActions.SlideLoaded -> actionReceiver.processSlideLoaded(previousState, action)
        }
        return result
    }
}
