/*
 * Sets the scan-and-go flag to false before pushing the ScanAndGoShopSelect route, then returns
 * the preset result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.ui.routing.SparRoute

private class ProcessPriceCheckerClickedCommand<T>(private val result: T, private val presenter: CardPresenter) :
    (() -> T) {
  override fun invoke(): T {
    presenter.scanGoCheckingModel.setIsScanAndGo(false)
    presenter.router.push(SparRoute.ScanAndGoShopSelect).invoke()
    return result
  }
}
