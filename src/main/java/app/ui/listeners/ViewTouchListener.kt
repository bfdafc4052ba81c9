/*
 * Routes touch events by kind. Kind 0 feeds a GestureDetector, and any other kind re-sends them to
 * the replacement-options description input. The target must have the type its kind expects, or
 * the cast throws.
 */
package app.ui.listeners

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsController

class ViewTouchListener(val target: Any, val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when(kind) {
            0 -> (target as GestureDetector).onTouchEvent(event)
            else -> (target as ReplacementOptionsController).binding!!.layoutReplacementOptionsDescriptionInput.dispatchTouchEvent(event)
        }
    }

}
