package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

import androidx.recyclerview.widget.RecyclerView

// Listener for scroll list to top when items insert/moved.
class ScrollToTopChangeItemPositionAdapterListener(private val list: RecyclerView)
  : RecyclerView.AdapterDataObserver() {
  override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
    super.onItemRangeMoved(fromPosition, toPosition, itemCount)
    // Only moves into or out of the first two positions scroll to the top, so edits lower down
    // keep the reader's place.
    if (fromPosition <= 1 || toPosition <= 1) {
      list.scrollToPosition(0)
    }
  }

  override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
    if (positionStart <= 1) {
      list.scrollToPosition(0)
    }
  }
}
