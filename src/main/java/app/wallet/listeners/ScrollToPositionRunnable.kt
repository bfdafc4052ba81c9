/*
 * Deferrable scroll that puts the item at position flush with the list's start edge, offset zero.
 */
package app.wallet.listeners

import androidx.recyclerview.widget.LinearLayoutManager

internal class ScrollToPositionRunnable(
    private val layoutManager: LinearLayoutManager,
    private val position: Int
) : Runnable {
  override fun run() = layoutManager.scrollToPositionWithOffset(position, 0)
}
