/*
 * Declares one handler per ScreenAction subtype. Each handler takes the previous ViewState and the
 * action. It returns the next ViewState paired with an optional lambda which, when present, yields
 * a further ScreenAction or null. ActionsReducer calls exactly one of these handlers for each
 * action it reduces, so implementations hold the screen's state transitions.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch

/**
 * Этот интерфейс реализует бизнес-логику обратаботки действий.
 */
interface ActionReceiver {

  fun processBackPressed(
      previousState: BarcodeSearchScreen.ViewState,
      action: ScreenAction.BackPressed
  ): Pair<BarcodeSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processOnBarcode(
      previousState: BarcodeSearchScreen.ViewState,
      action: ScreenAction.OnBarcode
  ): Pair<BarcodeSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processStartDecoder(
      previousState: BarcodeSearchScreen.ViewState,
      action: ScreenAction.StartDecoder
  ): Pair<BarcodeSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processErrorShow(
      previousState: BarcodeSearchScreen.ViewState,
      action: ScreenAction.ErrorShow
  ): Pair<BarcodeSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processBackToScreen(
      previousState: BarcodeSearchScreen.ViewState,
      action: ScreenAction.BackToScreen
  ): Pair<BarcodeSearchScreen.ViewState, (() -> ScreenAction?)?>

  fun processBarcodeSearchState(
    previousState: BarcodeSearchScreen.ViewState,
    action: ScreenAction.BarcodeSearchState
  ): Pair<BarcodeSearchScreen.ViewState, (() -> ScreenAction?)?>
}
