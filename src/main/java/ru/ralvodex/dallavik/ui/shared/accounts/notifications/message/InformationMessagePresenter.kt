/*
 * Presenter for the information notification screen. It maps the view's action-button and copy
 * clicks to actions, passes each action through ActionsReducer, and gets back a new state plus an
 * optional deferred side effect. The initial state comes from the notification in the injected
 * key. Side effects mark the notification read, navigate, schedule a deeplink, or return an
 * OpenUrl action, whose processing copies the URL into the state.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.message

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.notifications.MessageAction
import ru.ralvodex.dallavik.domain.entities.toLinkMapper
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R

class InformationMessagePresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    private val key: InformationMessageKey,
    private val router: Router<SparRoute, RouteContext>,
    private val accountModel: ModelSharedAccount,
    private val deeplinksModel: DeeplinksModel,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val analyticsService: AnalyticsService
) : ActionReceiver, BaseDispatchingMviPresenter<InformationMesssageView.View, InformationMesssageView.ViewState, Action>(appSchedulers) {

    /**
     * Copy text starts as the notification's detailsCopyText, and the button label is read by a
     * dynamic text id.
     */
    override fun createInitialState(): InformationMesssageView.ViewState =
        InformationMesssageView.ViewState(
            notification = key.informationNotification,
            copyToClipBoard = key.informationNotification.model.detailsCopyText,
            buttonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.COUPONS_BACKDROP_BUTTON)
        )

    override fun createIntents(): List<Observable<out Action>> = listOf(
        intent(InformationMesssageView.View::onActionClick).map { ActionClick },
        intent(InformationMesssageView.View::onClipboardCopied).map { ClipboardCopied }
    )

    /**
     * Built with this presenter as receiver, so reduce hands each action back to the matching
     * process method below.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    override fun reduceViewState(
        previousState: InformationMesssageView.ViewState,
        action: Action
    ): Pair<InformationMesssageView.ViewState, (() -> Action?)?> = actionsReducer.reduce(previousState, action)

    override fun processClipboardCopied(
        previousState: InformationMesssageView.ViewState,
        action: ClipboardCopied
    ): Pair<InformationMesssageView.ViewState, (() -> Action?)?> {
        // The success text goes into copyToClipBoardNotification. Clearing copyToClipBoard drops
        // the copy text, and no side effect follows.
        val notification = resourceReader.getString(R.string.text_copy_success)

        return previousState.copy(
            copyToClipBoard = null,
            copyToClipBoardNotification = Oneshot(notification)
        ) to null
    }

    override fun processActionClick(
        previousState: InformationMesssageView.ViewState,
        action: ActionClick
    ): Pair<InformationMesssageView.ViewState, (() -> Action?)?> {
        val notification = previousState.notification
        // Safe calls yield null when there is no notification or model, which falls to the else
        // branch and only pops the screen.
        val messageAction = notification?.model?.innerButtonAction
        return when (messageAction) {
            // The state is unchanged. All work sits in the returned lambda, which returns null, so
            // no follow-up action comes from it.
            MessageAction.DEEPLINK -> previousState to {
                // The !! holds because messageAction could only be DEEPLINK if notification was
                // non-null.
                accountModel.markNotificationRead(previousState.notification!!.id)
                val deeplinkUrl = previousState.notification?.model?.innerButtonUrl
                // With no URL the notification is still marked read, but no navigation happens.
                if (deeplinkUrl != null) {
                    val parsedDeeplink = deeplinkUrl.toLinkMapper()
                    if (parsedDeeplink is Deeplink.CardLink.Wallet.Root) {
                        analyticsService.sendEvent(Event.EVENT_TRANSITION_DEEPLINK_WALLET_FC_NOTIFICATION_CENTER)
                    }
                    // A PendingLink opens the upgrade screen. Any other parsed link returns to the
                    // authorized tabs and gives the raw URL to deeplinksModel to start after a
                    // one-second delay.
                    if (parsedDeeplink is Deeplink.PendingLink) {
                        router.push(SparRoute.UpgradeApp).invoke()
                    } else {
                        router.popTo(SparRoute.AuthorizedTabs).invoke()
                        deeplinksModel.startPendingDelayed(deeplinkUrl, TimeUnit.SECONDS, 1L)
                    }
                }
                null
            }
            MessageAction.URL -> {
                // The OpenUrl action is built now from the current URL. If the URL is null, the
                // lambda returns null and nothing opens after the pop.
                val link = previousState.notification?.model?.innerButtonUrl
                val openUrl = if (link != null) OpenUrl(link) else null
                previousState to {
                    accountModel.markNotificationRead(previousState.notification!!.id)
                    router.pop().invoke()
                    openUrl
                }
            }
            else -> {
                // pop() is called during reduction, while the command it returns runs only inside
                // the side effect.
                val popCommand = router.pop()
                previousState to {
                    popCommand.invoke()
                    null
                }
            }
        }
    }

    override fun processNoAction(previousState: InformationMesssageView.ViewState, action: NoAction): Pair<InformationMesssageView.ViewState, (() -> Action?)?> =
        previousState to null

    /**
     * Copies url and inChrome from the action into the state for the view to render, keeping all
     * other fields.
     */
    override fun processOpenUrl(
        previousState: InformationMesssageView.ViewState,
        action: OpenUrl
    ): Pair<InformationMesssageView.ViewState, (() -> Action?)?> = previousState.copy(
        url = action.url,
        inChrome = action.inChrome
    ) to null
}
