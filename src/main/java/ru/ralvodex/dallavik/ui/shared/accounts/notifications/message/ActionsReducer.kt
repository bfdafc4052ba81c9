/*
 * Maps every Action to its matching ActionReceiver method and returns that method's state and
 * follow-up pair unchanged.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.message

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

public class ActionsReducer private constructor(
  private val receiver: ActionReceiver,
) : BaseActionsReducer<InformationMesssageView.ViewState, Action> {
  /**
   * The when needs no else branch because Action is sealed. A new Action subclass therefore needs
   * a branch here and a method in ActionReceiver.
   */
  public override fun reduce(
    previousState: InformationMesssageView.ViewState,
    action: Action,
  ): Pair<InformationMesssageView.ViewState, (() -> Action?)?> = when (action) {
    is NoAction -> receiver.processNoAction(previousState, action)
    is ClipboardCopied -> receiver.processClipboardCopied(previousState, action)
    is ActionClick -> receiver.processActionClick(previousState, action)
    is OpenUrl -> receiver.processOpenUrl(previousState, action)
  }

  public class Builder {
    private var receiver: ActionReceiver? = null

    public fun receiver(receiver: ActionReceiver): Builder = apply {
      this.receiver = receiver
    }

    /**
     * The constructor is private, so instances come only from here. Calling build before receiver
     * throws IllegalStateException through error().
     */
    public fun build(): ActionsReducer = ActionsReducer(
      receiver = receiver ?: error("no target specified, use receiver Builder`s method to set it"
          ),
    )
  }
}
