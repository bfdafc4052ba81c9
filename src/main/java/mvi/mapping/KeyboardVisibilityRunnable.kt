package mvi.mapping

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController

class KeyboardVisibilityRunnable(private val showKeyboard: Boolean, private val controller: GoSearchController) : Runnable {
  override fun run() {
    // The binding is read when this runs, not when it is built, so the controller's view must
    // still exist then.
    if (showKeyboard) {
      controller.viewBinding().toolbar.searchView.showKeyboard()
    } else controller.viewBinding().toolbar.searchView.hideKeyboard()
  }
}
