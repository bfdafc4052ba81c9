package story.touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Touch handling of a story's tap zones. Pressing holds the story (onActionDown) and releasing
 * lets it run again (onActionUp); a press shorter than the long-press timeout is also a tap
 * (onTouch), which turns the slide. A cancelled gesture only releases.
 */
class TouchUserEvent(
    private val onTouch: () -> Unit,
    private val onActionDown: () -> Unit,
    private val onActionUp: () -> Unit
) : View.OnTouchListener {

    private var downTime = 0L

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downTime = event.eventTime
                onActionDown()
            }
            MotionEvent.ACTION_UP -> {
                onActionUp()
                if (event.eventTime - downTime < ViewConfiguration.getLongPressTimeout()) {
                    view.performClick()
                    onTouch()
                }
            }
            MotionEvent.ACTION_CANCEL -> onActionUp()
        }
        return true
    }
}
