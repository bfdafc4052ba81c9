/*
 * Runnable that shows or hides the soft keyboard on the search controller's search view, depending
 * on the flag fixed at construction.
 */
package mvi.mapping

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoControllerSearchBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchController

class KeyboardVisibilityRunnable(private val showKeyboard: Boolean, private val controller: GoSearchController) : Runnable {
  override fun run() {
    // Throws ClassCastException if the controller's binding is another type.
    val binding = controller.viewBinding as GoControllerSearchBinding
    if (showKeyboard) {
      binding.toolbar.searchView.showKeyboard()
    } else binding.toolbar.searchView.hideKeyboard()
  }
}
