/*
 * Sends each filter-screen action to the matching ActionReceiver method, fulfilling
 * BaseActionsReducer's contract of mapping a previous state and an action to a new state plus an
 * optional follow-up producer. Instances come only from Builder, which must be given a receiver
 * before build is called.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.filter

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
    val receiver: ActionReceiver
) : BaseActionsReducer<ShopsFilterScreen.ViewState, ScreenAction> {
    class Builder {
        private var target: ActionReceiver? = null

        fun receiver(receiver: ActionReceiver): Builder {
            this.target = receiver
            return this
        }

        fun build(): ActionsReducer {
            // build throws IllegalStateException if receiver was never called, so the !! on the
            // next line cannot fail.
            check(target != null) { "no target specified, use receiver Builder`s method to set it" }
            return ActionsReducer(target!!)
        }
    }

    override fun reduce(
        previousState: ShopsFilterScreen.ViewState,
        action: ScreenAction
    ): Pair<ShopsFilterScreen.ViewState, (() -> ScreenAction?)?> {
        // The when covers the sealed ScreenAction without an else, so a new subtype fails to
        // compile here until a branch for it is added.
        return when (action) {
            is SaveFilter -> receiver.processSaveFilter(previousState, action)
            is RefreshList -> receiver.processRefreshList(previousState, action)
            is CloseFilter -> receiver.processCloseFilter(previousState, action)
            is SelectPartner -> receiver.processSelectPartner(previousState, action)
            is DeselectPartner -> receiver.processDeselectPartner(previousState, action)
            is UpdateLceState -> receiver.processUpdateLceState(previousState, action)
            is UpdatePartners -> receiver.processUpdatePartners(previousState, action)
            is UpdateCheckedPartners -> receiver.processUpdateCheckedPartners(
                previousState,
                action
            )
        }
    }
}
