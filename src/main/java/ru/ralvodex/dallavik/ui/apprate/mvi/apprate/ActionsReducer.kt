/*
 * Routes each app-rate ScreenAction to the matching ActionReceiver method and returns that
 * method's new state and optional follow-up. Instances come only from Builder, which must be given
 * a receiver before build.
 */
package ru.ralvodex.dallavik.ui.apprate.mvi.apprate

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.apprate.mvi.apprate.AppRateScreen.ViewState

public class ActionsReducer private constructor(
  private val target: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {
  override fun reduce(
    previousState: ViewState,
    action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // The when has no else branch, so ScreenAction must be a sealed type covering exactly these
    // four actions; adding one requires a new branch here.
    return when (action) {
      is PopBack -> target.processPopBack(previousState, action)
      is PushMore -> target.processPushMore(previousState, action)
      is UpdateProfile -> target.processUpdateProfile(previousState, action)
      is UpdateBonusDiscount -> target.processUpdateBonusDiscount(previousState, action)
    }
  }

  public class Builder {
    private var target: ActionReceiver? = null

    public fun receiver(receiver: ActionReceiver): Builder {
      this.target = receiver
      return this
    }

    public fun build(): ActionsReducer = ActionsReducer(
      target = target ?: error("no target specified, use receiver Builder`s method to set it")
    )
  }
}
