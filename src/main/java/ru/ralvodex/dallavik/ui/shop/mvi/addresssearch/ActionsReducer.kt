/*
 * Routes every ScreenAction to the matching ActionReceiver handler and returns that handler's
 * state and follow-up pair unchanged. It can only be created through Builder, which must be given
 * a receiver before build.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(
  @PublishedApi
  internal val target: ActionReceiver
) : BaseActionsReducer<AddressSearchScreen.ViewState, ScreenAction> {
  override fun reduce(
    previousState: AddressSearchScreen.ViewState,
    action: ScreenAction
  ): Pair<AddressSearchScreen.ViewState, (() -> ScreenAction?)?> {
    // This when has no else branch, so a new ScreenAction subtype needs its own branch here and a
    // handler in ActionReceiver.
    return when (action) {
      is AddressChanged -> target.processAddressChanged(previousState, action)
      is SaveAddressIsEnabled -> target.processSaveAddressIsEnabled(previousState, action)
      is AddressSuggestSelected -> target.processAddressSuggestSelected(previousState, action)
      is BackStarted -> target.processBackStarted(previousState, action)
      is RefreshAddressSuggest -> target.processRefreshAddressSuggest(previousState, action)
      is SaveAddress -> target.processSaveAddress(previousState, action)
      is UpdateAddressSuggest -> target.processUpdateAddressSuggest(previousState, action)
      is AddressSaved -> target.processAddressSaved(previousState, action)
      is NewsErrorClear -> target.processNewsErrorClear(previousState, action)
    }
  }

  class Builder {
    @PublishedApi
    internal var target: ActionReceiver? = null

    fun receiver(receiver: ActionReceiver): ActionsReducer.Builder {
      target = receiver
      return this
    }

    /**
     * Calling build before receiver makes error throw IllegalStateException, so no reducer exists
     * without a target.
     */
    fun build() = ActionsReducer(target ?: error("no target specified, use receiver Builder`s method to set it"))
  }
}
