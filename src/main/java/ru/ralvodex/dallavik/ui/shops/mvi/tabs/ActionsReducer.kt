/*
 * Reduces screen actions by dispatching each one, by its runtime type, to the matching
 * ActionReceiver method and returning that method's result unchanged. Instances come only from
 * Builder, which must be given a receiver before build.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.tabs

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.MapTabsScreen.ViewState

class ActionsReducer private constructor(
  private val actionReceiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {

  override fun reduce(
    previousState: ViewState,
    action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // There is no else branch, so this when compiles only while it covers every ScreenAction
    // subtype. A new action needs a branch here and a method in ActionReceiver.
    return when (action) {
      is OpenTab -> actionReceiver.processOpenTab(previousState, action)
      is OpenFilter -> actionReceiver.processOpenFilter(previousState, action)
      is BackPressed -> actionReceiver.processBackPressed(previousState, action)
      is DeeplinkEvent -> actionReceiver.processDeeplinkEvent(previousState, action)
      is UpdateLceState -> actionReceiver.processUpdateLceState(previousState, action)
      is ShopSaved -> actionReceiver.processShopSaved(previousState, action)
    }
  }

  class Builder {
    private var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): Builder = apply {
      this.target = receiver
    }

    fun build(): ActionsReducer {
      return ActionsReducer(
        actionReceiver = checkNotNull(target) {
          "no target specified, use receiver Builder`s method to set it"
        }
      )
    }
  }
}
