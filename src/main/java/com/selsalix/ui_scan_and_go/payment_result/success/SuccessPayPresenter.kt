package com.selsalix.ui_scan_and_go.payment_result.success

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.DEEEPLINK_PROFILE_HISTORY_PURCHASE
import ru.ralvodex.dallavik.domain.entities.DEEPLINK_PROFILE
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * Every way out of the success screen clears the Scan&Go screens from the stack and returns to the
 * main tabs; history and "more" open them on the profile tab and hand it a deeplink to the page to open.
 */
class SuccessPayPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val router: Router<SparRoute, RouteContext>,
    private val deeplinksModel: DeeplinksModel
) : BaseDispatchingMviPresenter<SuccessPayScreen.View, SuccessPayScreen.ViewState, Action>(schedulers),
    ActionReceiver {

    private val reducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun createInitialState(): SuccessPayScreen.ViewState = SuccessPayScreen.ViewState()

    override fun createIntents(): List<Observable<out Action>> = listOf(
        intent { view -> view.onBackClick() }.map { GoBack },
        intent { view -> view.onHistoryClick() }.map { GoToHistory },
        intent { view -> view.onMoreClick() }.map { GoToMore }
    )

    override fun reduceViewState(
        previousState: SuccessPayScreen.ViewState,
        action: Action
    ): Pair<SuccessPayScreen.ViewState, (() -> Action?)?> = reducer.reduce(previousState, action)

    override fun processGoBack(
        previousState: SuccessPayScreen.ViewState,
        action: GoBack
    ): Pair<SuccessPayScreen.ViewState, (() -> Action?)?> {
        val toTabs = router.pushAndRemoveUntil(SparRoute.AuthorizedTabs) { false }
        return previousState to {
            toTabs()
            null
        }
    }

    override fun processGoToHistory(
        previousState: SuccessPayScreen.ViewState,
        action: GoToHistory
    ): Pair<SuccessPayScreen.ViewState, (() -> Action?)?> = previousState to openTabWith(DEEEPLINK_PROFILE_HISTORY_PURCHASE)

    override fun processGoToMore(
        previousState: SuccessPayScreen.ViewState,
        action: GoToMore
    ): Pair<SuccessPayScreen.ViewState, (() -> Action?)?> = previousState to openTabWith(DEEPLINK_PROFILE)

    /**
     * The tabs come back first; the deeplink is published after that, so the tabs are there to
     * consume it. They open on the profile tab, which follows the link: the card tab would start the
     * wallet's sign-in, which clears it.
     */
    private fun openTabWith(link: String): () -> Action? {
        val toTabs = router.pushAndRemoveUntil(SparRoute.AuthorizedTabsPage(AuthorizedTab.PROFILE)) { false }
        return {
            toTabs()
            deeplinksModel.updateLink(link)
            null
        }
    }
}
