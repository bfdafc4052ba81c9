/*
 * Sends each Action to the matching ActionReceiver handler and returns its result unchanged, so
 * all state logic lives in the receiver. Instances come only from the nested Builder, which must
 * get a receiver before build.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(private val receiver: ActionReceiver) :
    BaseActionsReducer<DocumentWalletScreen.State, Action> {

    /**
     * The when has no else branch because Action is sealed; a new subclass stops this from
     * compiling until it gets a route.
     */
    override fun reduce(
        previousState: DocumentWalletScreen.State,
        action: Action
    ): Pair<DocumentWalletScreen.State, (() -> Action?)?> =
        when (action) {
            is PageStarted -> receiver.processPageStarted(previousState, action)
            is PageFinished -> receiver.processPageFinished(previousState, action)
            is ReceivedError -> receiver.processReceivedError(previousState, action)
            is ReceivedSslError -> receiver.processReceivedSslError(previousState, action)
            is Error -> receiver.processError(previousState, action)
            is Retry -> receiver.processRetry(previousState, action)
            is CloseClicked -> receiver.processCloseClicked(previousState, action)
            is AgreeClicked -> receiver.processAgreeClicked(previousState, action)
            is CheckPermission -> receiver.processCheckPermission(previousState, action)
            is DownloadParameters -> receiver.processDownloadParameters(previousState, action)
        }

    class Builder {

        private var receiver: ActionReceiver? = null

        fun build(): ActionsReducer {
            // Calling build before receiver throws IllegalStateException with this message; after
            // the check, the !! cannot fail.
            check(receiver != null) { "no target specified, use receiver Builder`s method to set it" }
            return ActionsReducer(receiver!!)
        }

        /**
         * Returns the same Builder so calls chain; a later call replaces the earlier receiver.
         */
        fun receiver(receiver: ActionReceiver): Builder = this.apply {
            this.receiver = receiver
        }
    }
}
