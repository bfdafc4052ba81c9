/*
 * Triggers paged loading as a RecyclerView nears its end. Each forward scroll compares the last
 * visible position with the item count, and when the gap is within prefetchDistance it advances
 * the page and posts onLoadMore to the main thread. A loading flag then blocks further requests
 * until the caller calls loadCompleted, which may also reset paging to startingPageIndex.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class EndlessRecyclerViewScrollListener(
        val startingPageIndex: Int = 0,
        val prefetchDistance: Int = 0,
        val onLoadMore: (page: Int, itemCount: Int) -> Unit
) : RecyclerView.OnScrollListener() {

    private var loading: Boolean = false
    private var currentPage = startingPageIndex

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Must be called once each onLoadMore finishes, or no later page is ever requested; with reset
     * true the next load asks for startingPageIndex + 1 again.
     */
    fun loadCompleted(reset: Boolean) {
        if (loading) loading = false
        if (reset) currentPage = startingPageIndex
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = view.layoutManager ?: return
        // Only forward motion counts: dy for vertical layouts, dx otherwise, so scrolling back
        // never loads.
        val scrolledVertically = if (layoutManager.canScrollVertically()) dy > 0 else dx > 0
        if (!scrolledVertically) return
        val itemCount = layoutManager.itemCount
        val lastItem = when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                layoutManager.findLastVisibleItemPositions(null)
                        .foldIndexed(0) { i, item, last -> if (i == 0) last else if (last > item) last else item }
            }
            is GridLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            else -> 0
        }
        // Example: with 20 items, last visible position 18 and prefetchDistance 2, 20 - 18 = 2,
        // which is within the distance, so a load fires; an empty list never loads.
        if (!loading && itemCount != 0 && prefetchDistance >= itemCount - lastItem) {
            // The page is incremented before the call, so the first load after construction asks
            // for startingPageIndex + 1.
            currentPage++
            handler.post { onLoadMore(currentPage, itemCount) }
            loading = true
        }
    }
}
