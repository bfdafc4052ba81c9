package app.wallet.listeners

import android.view.MotionEvent
import android.view.View
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadController

internal class WalletTouchListener(
  private val controller: UpReadController
) : View.OnTouchListener {
  override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
    // Returns true, so the view consumes every touch and each motion event emits again.
    view.performClick()
    controller.eventsRelay.accept(1014 to Unit)
    return true
  }
}
