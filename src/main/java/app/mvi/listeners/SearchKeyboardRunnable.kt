/*
 * When run, shows or hides the search view's keyboard on the search controller's toolbar, as
 * chosen at construction.
 */
package app.mvi.listeners

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchController

class SearchKeyboardRunnable(
    val showKeyboard: Boolean,
    val searchController: SearchController
) : Runnable {

    override fun run() {
        if (showKeyboard) {
            // binding must be set when this runs, otherwise the !! throws a NullPointerException.
            searchController.binding!!.toolbar.searchView.showKeyboard()
        } else {
            searchController.binding!!.toolbar.searchView.hideKeyboard()
        }
    }
}
