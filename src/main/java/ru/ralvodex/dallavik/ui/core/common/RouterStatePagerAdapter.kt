/*
 * A ViewPager2 adapter built on Conductor routers, with one page per ScreenKey in pages. Each page
 * router is rooted with the controller that its key creates for scopeName.
 */
package ru.ralvodex.dallavik.ui.core.common

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.viewpager2.RouterStateAdapter
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

class RouterStatePagerAdapter(
    host: Controller,
    private val pages: List<ScreenKey>,
    private val scopeName: String
) : RouterStateAdapter(host) {

    override fun configureRouter(router: Router, position: Int) {
        // Only an empty router gets a root, so a router that already holds a controller keeps its
        // existing stack.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(pages[position].newController(scopeName)))
        }
    }

    override fun getItemCount(): Int = pages.size
}
