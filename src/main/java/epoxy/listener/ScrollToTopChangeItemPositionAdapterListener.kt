package epoxy.listener

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopChangeItemPositionAdapterListener(private val list: RecyclerView) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        // A move into or out of the first two positions snaps the list back to the top.
        if (fromPosition <= 1 || toPosition <= 1) {
            list.scrollToPosition(0)
        }
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Inserts at position 0 or 1 also return to the top.
        if (positionStart <= 1) {
            list.scrollToPosition(0)
        }
    }
}
