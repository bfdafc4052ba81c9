/*
 * Drives the FAQ information screen of the wallet in an MVI loop. View events and the wallet
 * model's FAQ state stream are mapped to ScreenActions. The FAQ stream is paired through
 * withBootstrap with a getFaq call for params.focusedId. Each action goes through ActionsReducer
 * to one of this presenter's process methods. Each of those returns the next ViewState and an
 * optional side-effect lambda. Router commands are built during reduction but run only inside that
 * lambda, which returns null so no follow-up action is produced.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.information

import information.entities.FaqUi
import information.entities.toUi
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationScreen.ErrorDialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationScreen.Faq
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationScreen.View
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationScreen.ViewState

class InformationPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    private val router: Router<Route, RouteContext>,
    @Named("interceptor") private val walletModel: WalletModel,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val deeplinksModel: DeeplinksModel,
    private val params: InformationScreen.Params
) : BaseDispatchingMviPresenter<View, ViewState, ScreenActions>(appSchedulers), ActionReceiver {

  /**
   * Built with this presenter as its receiver, so reduction dispatches to the process overrides
   * below.
   */
  private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

  override fun createIntents(): List<Observable<out ScreenActions>> = listOf(
      intent { it.onBackButton() }.map { ScreenActions.BackButton },
      intent { it.onWriteToSupportButtonClicked() }.map { ScreenActions.Support },
      intent { it.onDescriptionItemToggle() }.map { ScreenActions.DescriptionItemToggle(it) },
      intent { it.onFaqActionClicked() }.map { ScreenActions.FaqActionClicked(it) },
      intent { it.onRefresh() }.map { ScreenActions.Refresh },
      walletModel.faqState
          .map { ScreenActions.UpdateFaq(it) }
          .withBootstrap { walletModel.getFaq(params.focusedId) }
  )

  /**
   * Starts in a loading state with no items. The error dialog texts are prepared here but hidden;
   * only UpdateFaq toggles their visibility.
   */
  override fun createInitialState(): ViewState = ViewState(
      faq = Faq(
          faqItems = null,
          faqNotFoundDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_INFO_DESCRIPTION),
          faqNotFoundButtonTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_INFO_SUPPORT),
          focusedFaqId = null
      ),
      linkUrl = null,
      shareData = null,
      errorState = ErrorDialogState(
          isVisible = false,
          title = resourceReader.getString(R.string.error_occurred),
          description = resourceReader.getString(R.string.unknown_error)),
      isLoading = true,
      toolbar = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_INFO_TITLE)
  )

  override fun reduceViewState(viewState: ViewState, action: ScreenActions): Pair<ViewState, (() -> ScreenActions?)?> {
    return actionsReducer.reduce(viewState, action)
  }

  override fun processUpdateFaq(viewState: ViewState, action: ScreenActions.UpdateFaq): Pair<ViewState, (() -> ScreenActions?)?> {
    // A null content yields null items and a null focus, which leaves the screen in its empty
    // state.
    val faqItems = action.faqState.content?.toUi()
    // Focus goes to the first expanded item. For example, with items 3 and 7 where only 7 is
    // expanded, the focus becomes SingleEvent(7), a one-shot value for the view.
    val focusedFaqId = faqItems?.find { it.isExpanded }?.id?.let { SingleEvent(it) }
    return viewState.copy(
        faq = viewState.faq.copy(
            faqItems = faqItems,
            focusedFaqId = focusedFaqId
        ),
        isLoading = action.faqState.isLoading,
        errorState = viewState.errorState.copy(isVisible = action.faqState.isError)
    ) to null
  }

  override fun processSupport(viewState: ViewState, action: ScreenActions.Support): Pair<ViewState, (() -> ScreenActions?)?> {
    // The push command is created now but invoked only when the side effect runs, after the state
    // has been emitted.
    val command = router.push(SparRoute.AuthorizedSendMessage())
    return viewState to {
      command.invoke()
      null
    }
  }

  /**
   * State is unchanged here. The reloaded FAQ arrives later through faqState as an UpdateFaq
   * action. Unlike the initial load, no focused id is passed.
   */
  override fun processRefresh(viewState: ViewState, action: ScreenActions.Refresh): Pair<ViewState, (() -> ScreenActions?)?> = viewState to {
    walletModel.getFaq()
    null
  }

  override fun processFaqActionClicked(viewState: ViewState, action: ScreenActions.FaqActionClicked): Pair<ViewState, (() -> ScreenActions?)?> {
    // An unknown id, or an item without a button action, leaves the state untouched.
    val faqUi = viewState.faq.faqItems?.firstOrNull { it.id == action.id } ?: return viewState to null
    val (type, value) = faqUi.button?.action ?: return viewState to null
    return when (type) {
      // SHARE and BROWSER only set one-shot events that the view consumes; no navigation happens
      // here.
      FaqUi.ActionType.SHARE -> viewState.copy(shareData = SingleEvent(value)) to null
      FaqUi.ActionType.BROWSER -> viewState.copy(linkUrl = SingleEvent(value)) to null
      FaqUi.ActionType.WEBVIEW -> {
        val command = router.push(SparRoute.KDPayWebView(value))
        viewState to {
          command.invoke()
          null
        }
      }
      FaqUi.ActionType.DEEPLINK -> {
        // The deeplink is scheduled with a one-second delay, and this screen is then popped in the
        // side effect.
        deeplinksModel.startPendingDelayed(value, TimeUnit.SECONDS, 1)
        val command = router.pop()
        viewState to {
          command.invoke()
          null
        }
      }
    }
  }

  override fun processBackButton(viewState: ViewState, action: ScreenActions.BackButton): Pair<ViewState, (() -> ScreenActions?)?> {
    val command = router.pop()
    return viewState to {
      command.invoke()
      null
    }
  }

  override fun processDescriptionItemToggle(viewState: ViewState, action: ScreenActions.DescriptionItemToggle): Pair<ViewState, (() -> ScreenActions?)?> {
    // Without loaded items there is nothing to toggle.
    val items = viewState.faq.faqItems ?: return viewState to null
    // Only the item whose id matches flips isExpanded; every other item is kept as is.
    // focusedFaqId is not changed by a toggle.
    val toggledItems = items.map {
      if (it.id == action.id) it.copy(isExpanded = !it.isExpanded)
      else it
    }
    val newViewState = viewState.copy(
        faq = viewState.faq.copy(faqItems = toggledItems))

    return newViewState to null
  }
}
