// Stand-in for com.bluelinelabs:conductor-viewpager2, which no registry serves: a ViewPager2
// adapter whose pages are child routers of a host controller, over the served conductor and
// viewpager2. The state of pages scrolled away is kept, up to setMaxPagesToStateSave of them.
package com.bluelinelabs.conductor.viewpager2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router

abstract class RouterStateAdapter(private val host: Controller) :
    RecyclerView.Adapter<RouterStateAdapter.RouterViewHolder>() {

    class RouterViewHolder(val container: ChangeHandlerFrameLayout) : RecyclerView.ViewHolder(container) {
        var router: Router? = null
        var boundPosition: Int = RecyclerView.NO_POSITION
    }

    /** Container ids by position: a page keeps its id, so its saved router state fits it again. */
    private val containerIds = HashMap<Int, Int>()
    /** Saved router states of pages that were scrolled away, oldest first. */
    private val savedPages = LinkedHashMap<Int, Bundle>()
    private var maxPagesToStateSave = Int.MAX_VALUE

    /** Gives the page's router its controllers (the router may already hold them). */
    abstract fun configureRouter(router: Router, position: Int)

    fun setMaxPagesToStateSave(maxPagesToStateSave: Int) {
        require(maxPagesToStateSave >= 0) { "Only positive integers may be passed for maxPagesToStateSave." }
        this.maxPagesToStateSave = maxPagesToStateSave
        trimSavedPages()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouterViewHolder {
        val container = ChangeHandlerFrameLayout(parent.context)
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return RouterViewHolder(container)
    }

    override fun onBindViewHolder(holder: RouterViewHolder, position: Int) {
        detach(holder)
        holder.container.id = containerIds.getOrPut(position) { View.generateViewId() }
        val router = host.getChildRouter(holder.container, "page_$position")
        savedPages.remove(position)?.let { state ->
            router.restoreInstanceState(state)
            router.rebindIfNeeded()
        }
        configureRouter(router, position)
        holder.router = router
        holder.boundPosition = position
    }

    override fun onViewRecycled(holder: RouterViewHolder) {
        detach(holder)
    }

    override fun onFailedToRecycleView(holder: RouterViewHolder): Boolean {
        detach(holder)
        return true
    }

    /** Saves the page's router state and removes the router from the host. */
    private fun detach(holder: RouterViewHolder) {
        val router = holder.router ?: return
        val state = Bundle()
        router.saveInstanceState(state)
        savedPages[holder.boundPosition] = state
        trimSavedPages()
        host.removeChildRouter(router)
        holder.router = null
        holder.boundPosition = RecyclerView.NO_POSITION
    }

    private fun trimSavedPages() {
        val iterator = savedPages.keys.iterator()
        while (savedPages.size > maxPagesToStateSave && iterator.hasNext()) {
            iterator.next()
            iterator.remove()
        }
    }
}
