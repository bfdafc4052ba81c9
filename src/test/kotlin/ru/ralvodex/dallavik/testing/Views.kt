package ru.ralvodex.dallavik.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.util.ReflectionHelpers

/** The text views in [view]'s tree that the user sees: a view that is not VISIBLE hides its subtree. */
fun visibleTextViews(view: View): List<TextView> =
    if (view.visibility != View.VISIBLE) emptyList()
    else if (view is ViewGroup) (0 until view.childCount).flatMap { visibleTextViews(view.getChildAt(it)) }
    else listOfNotNull(view as? TextView)

/** The texts of [visibleTextViews]. */
fun visibleTexts(view: View): List<String> = visibleTextViews(view).map { it.text.toString() }

/** A list's items as its own adapter makes and binds them (the host draws no frames). */
fun boundItems(list: RecyclerView): List<View> {
    val adapter = list.adapter!!
    return (0 until adapter.itemCount).map { position ->
        adapter.createViewHolder(list, adapter.getItemViewType(position))
            .also { adapter.bindViewHolder(it, position) }.itemView
    }
}

/** A pull on [swipe] as a finger ends it: the spinner turns and the layout's listener runs. */
fun pull(swipe: SwipeRefreshLayout) {
    swipe.isRefreshing = true
    ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()
}
