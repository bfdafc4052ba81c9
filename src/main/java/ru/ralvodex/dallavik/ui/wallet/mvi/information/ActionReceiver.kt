/*
 * Declares one handler per information-screen action. Each takes the state before the action and
 * returns the next state, paired with an optional function that can produce a further action,
 * which may itself be null. ActionsReducer routes every action to the matching handler here.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.information

interface ActionReceiver {
  fun processBackButton(previousState: InformationScreen.ViewState, action: ScreenActions.BackButton): Pair<InformationScreen.ViewState, (() -> ScreenActions?)?>

  fun processRefresh(previousState: InformationScreen.ViewState, action: ScreenActions.Refresh): Pair<InformationScreen.ViewState, (() -> ScreenActions?)?>

  fun processUpdateFaq(previousState: InformationScreen.ViewState, action: ScreenActions.UpdateFaq): Pair<InformationScreen.ViewState, (() -> ScreenActions?)?>

  fun processSupport(previousState: InformationScreen.ViewState, action: ScreenActions.Support): Pair<InformationScreen.ViewState, (() -> ScreenActions?)?>

  fun processFaqActionClicked(previousState: InformationScreen.ViewState, action: ScreenActions.FaqActionClicked): Pair<InformationScreen.ViewState, (() -> ScreenActions?)?>

  fun processDescriptionItemToggle(previousState: InformationScreen.ViewState, action: ScreenActions.DescriptionItemToggle): Pair<InformationScreen.ViewState, (() -> ScreenActions?)?>
}
