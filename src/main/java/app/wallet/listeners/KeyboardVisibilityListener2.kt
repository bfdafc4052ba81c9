package app.wallet.listeners

import android.graphics.Rect
import android.view.ViewTreeObserver
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadController

/**
 * Tracks whether a soft input component (such as the keyboard) occupies more than 15% of the root view's height
 * and stores the result on the [UpReadController].
 * */
internal class KeyboardVisibilityListener2(
  private val controller: UpReadController
) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    // Visible part of the window
    val screenSpace = Rect()
    controller.view?.getWindowVisibleDisplayFrame(screenSpace)

    // With no view, both heights stay 0, so the keyboard counts as hidden.
    val displayHeight = controller.view?.rootView?.height ?: 0
    val occupiedHeight = displayHeight - screenSpace.bottom
    // Example: a 2000 px root with the visible bottom at 1200 leaves 800 px occupied, above the
    // 300 px threshold.
    val isSoftKeyboardShown = occupiedHeight > displayHeight * 0.15

    if (isSoftKeyboardShown) {
      controller.suppressScrollDelay = true
    } else {
      controller.suppressScrollDelay = false
    }
  }
}
