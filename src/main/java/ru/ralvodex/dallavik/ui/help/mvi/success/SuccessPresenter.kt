/*
 * Builds the initial state from five dynamic text ids. No intents are created, and NoAction
 * returns the previous state unchanged, so reduce leaves that state as it is.
 */
package ru.ralvodex.dallavik.ui.help.mvi.success

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds

class SuccessPresenter @Inject constructor(
  private val appSchedulers: AppSchedulers,
  private val dynamicResourceReader: DynamicResourceReader
) : BaseDispatchingMviPresenter<SuccessScreen.View, SuccessScreen.ViewState, ScreenAction>(appSchedulers),
  ActionReceiver {
  /**
   * Passes this presenter as the receiver, so reduce calls back into processNoAction.
   */
  private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

  /**
   * Delegates to the reducer, which dispatches by action type.
   */
  override fun reduceViewState(previousState: SuccessScreen.ViewState, action: ScreenAction) =
    actionsReducer.reduce(previousState, action)

  /**
   * Empty list: the view emits no actions to this presenter.
   */
  override fun createIntents(): List<Observable<out ScreenAction>> = emptyList()

  /**
   * Each text is read from dynamicResourceReader when the initial state is created.
   */
  override fun createInitialState() = SuccessScreen.ViewState(
    title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_SENT_TITLE),
    description = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_SENT_DESCRIPTION),
    buttonOk = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_BUTTON_OK),
    faqText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_FAQ),
    buttonFaq = dynamicResourceReader.getTextById(DefaultDynamicTextIds.FEEDBACK_BASE_TO_FAQ)
  )

  override fun processNoAction(
    previousState: SuccessScreen.ViewState,
    action: NoAction
  ): Pair<SuccessScreen.ViewState, (() -> ScreenAction?)?> {
    // Returns the same state with no follow-up action.
    return previousState to null
  }
}
