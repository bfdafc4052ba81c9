/*
 * Routes each Action to the ActionReceiver method for its type and passes that method's
 * state-and-follow-up Pair back through the BaseActionsReducer contract. The constructor is
 * private, so instances come only from the nested Builder, which must be given a receiver before
 * build.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredScreen.ViewState

class ActionsReducer private constructor(
        internal val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, Action> {

    /**
     * The when is used as an expression over the sealed Action, so it must be exhaustive. A new
     * Action subtype fails to compile until it gets a branch here and a matching method in
     * ActionReceiver. Fully qualified names tie each branch to this package's action types.
     */
    override fun reduce(
            previousState: ViewState,
            action: Action
    ): Pair<ViewState, (() -> Action?)?> {

        return when (action) {
            is ru.ralvodex.dallavik.ui.sale.mvi.preferred.NoAction -> receiver.processNoAction(previousState, action)
            is ru.ralvodex.dallavik.ui.sale.mvi.preferred.UpdateStateAction -> receiver.processUpdateStateAction(previousState, action)
            is ru.ralvodex.dallavik.ui.sale.mvi.preferred.RefreshAction -> receiver.processRefreshAction(previousState, action)
            is ru.ralvodex.dallavik.ui.sale.mvi.preferred.FavAction -> receiver.processFavAction(previousState, action)
            is ru.ralvodex.dallavik.ui.sale.mvi.preferred.OpenDetailsAction -> receiver.processOpenDetailsAction(previousState, action)
            is ru.ralvodex.dallavik.ui.sale.mvi.preferred.UpdateIsAuthorized -> receiver.processUpdateIsAuthorized(previousState, action)
            is ru.ralvodex.dallavik.ui.sale.mvi.preferred.AuthorizedClicked -> receiver.processAuthorizedClicked(previousState, action)
            is ru.ralvodex.dallavik.ui.sale.mvi.preferred.AnalyticsScroll -> receiver.processAnalyticsScroll(previousState, action)
            is ru.ralvodex.dallavik.ui.sale.mvi.preferred.BannerClicked -> receiver.processBannerClicked(previousState, action)
            is ru.ralvodex.dallavik.ui.sale.mvi.preferred.PromotionBackdropClicked -> receiver.processPromotionBackdropClicked(previousState, action)
            is ru.ralvodex.dallavik.ui.sale.mvi.preferred.UpdatePersonalPromotion -> receiver.processUpdatePersonalPromotion(previousState, action)
            is ru.ralvodex.dallavik.ui.sale.mvi.preferred.DeeplinkEvent -> receiver.processDeeplinkEvent(previousState, action)
            is ru.ralvodex.dallavik.ui.sale.mvi.preferred.PromotionBackdropDismissed -> receiver.processPromotionBackdropDismissed(previousState, action)
            is ru.ralvodex.dallavik.ui.sale.mvi.preferred.SendEvent -> receiver.processSendEvent(previousState, action)
        }
    }

    /**
     * Mutable builder that holds one receiver; calling receiver again replaces the earlier value.
     */
    class Builder {
        private var receiver: ActionReceiver? = null

        fun build(): ActionsReducer {
            // Without a receiver, check throws IllegalStateException with this message. The
            // non-null assertion on the next line relies on this check having passed.
            check(receiver != null) { "no target specified, use receiver Builder`s method to set it" }
            return ActionsReducer(receiver!!)
        }

        /**
         * Returns this builder so that calls chain, for example Builder().receiver(r).build().
         */
        fun receiver(receiver: ActionReceiver): Builder {
            this.receiver = receiver;
            return this;
        }
    }
}
