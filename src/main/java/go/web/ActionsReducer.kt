/*
 * Routes each incoming Action to the matching ActionReceiver method and returns that method's
 * state and follow-up pair as the reduction result. Instances come only from Builder, which
 * requires a receiver before build.
 */
package go.web

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

/**
 * Класс, который реализует обработчик событий [BaseActionsReducer] для экрана [ShopInfoScreen].
 * Получатель событий внутри [receiver].
 */
class ActionsReducer private constructor(private val receiver: ActionReceiver) :
    BaseActionsReducer<ShopInfoScreen.State, Action> {

    /**
     * Because Action is sealed, this when is exhaustive; a new subtype fails to compile here until
     * a branch and a receiver method are added.
     */
    override fun reduce(previousState: ShopInfoScreen.State, action: Action) =
        when (action) {
            is PageStarted -> receiver.processPageStarted(previousState, action)
            is PageFinished -> receiver.processPageFinished(previousState, action)
            is ReceivedError -> receiver.processReceivedError(previousState, action)
            is ReceivedSslError -> receiver.processReceivedSslError(previousState, action)
            is Error -> receiver.processError(previousState, action)
            is Retry -> receiver.processRetry(previousState, action)
        }

    class Builder {
        private var target: ActionReceiver? = null

        /**
        * Set's event receiver implementation.
        *
         * @param receiver  Ресивер.
         **/
        fun receiver(receiver: ActionReceiver) = this.also { target = receiver }

        /**
         * Throws IllegalStateException if receiver was never called.
         */
        fun build(): ActionsReducer = ActionsReducer(checkNotNull(target) {
            "no target specified, use receiver Builder`s method to set it" })
    }
}
