/*
 * Pager adapter that gives each page its own Conductor router, with the page count taken from the
 * list of screen keys. A router gets a root controller, built from the page's key and the scope
 * name, only while it has none, so a page that already holds a controller keeps it.
 */
package ru.ralvodex.dallavik.ui.core.common

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.viewpager.RouterPagerAdapter
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

open class CommonRouterPagerAdapter(host: Controller,
                                    private val pages: List<ScreenKey>,
                                    private val scopeName: String) : RouterPagerAdapter(host) {
    override fun configureRouter(router: Router, position: Int) {
        if (!router.hasRootController()) {
            val controller = pages[position].newController(scopeName)
            router.setRoot(RouterTransaction.with(controller))
        }
    }


    override fun getCount(): Int {
        return pages.size
    }
}
