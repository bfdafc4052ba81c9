/*
 * Contract for handling each information-message action, one method per Action subclass, called by
 * ActionsReducer.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.message

public interface ActionReceiver {
  /**
   * Each method returns the next view state and an optional function that may produce a follow-up
   * Action; null means there is no follow-up.
   */
  public fun processNoAction(
    previousState: InformationMesssageView.ViewState,
    action: NoAction,
  ): Pair<InformationMesssageView.ViewState, (() -> Action?)?>

  public fun processClipboardCopied(
    previousState: InformationMesssageView.ViewState,
    action: ClipboardCopied,
  ): Pair<InformationMesssageView.ViewState, (() -> Action?)?>

  public fun processActionClick(previousState: InformationMesssageView.ViewState,
      action: ActionClick): Pair<InformationMesssageView.ViewState, (() -> Action?)?>

  public fun processOpenUrl(previousState: InformationMesssageView.ViewState, action: OpenUrl):
      Pair<InformationMesssageView.ViewState, (() -> Action?)?>
}
