/*
 * Declares the handlers for the address search screen, one per screen action. Each handler takes
 * the previous view state and the action. It returns the next view state paired with an optional
 * deferred function, and that function may yield a follow-up action or null. ActionsReducer picks
 * the handler by the action's type.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch

import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSearchScreen.ViewState

/**
 * An implementation must cover all nine handlers, because ActionsReducer calls each of them from
 * its exhaustive when.
 */
interface ActionReceiver {
  fun processAddressChanged(previousState: ViewState,
                            action: AddressChanged
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processAddressSaved(previousState: ViewState,
                          action: AddressSaved
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processAddressSuggestSelected(previousState: ViewState,
                                    action: AddressSuggestSelected
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processBackStarted(previousState: ViewState,
                         action: BackStarted
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processRefreshAddressSuggest(previousState: ViewState,
                                   action: RefreshAddressSuggest
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processSaveAddress(previousState: ViewState,
                         action: SaveAddress
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processSaveAddressIsEnabled(previousState: ViewState,
                                  action: SaveAddressIsEnabled
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processUpdateAddressSuggest(previousState: ViewState,
                                  action: UpdateAddressSuggest
  ): Pair<ViewState, (() -> ScreenAction?)?>

  fun processNewsErrorClear(previousState: ViewState,
                            action: NewsErrorClear
  ): Pair<ViewState, (() -> ScreenAction?)?>
}
