/*
 * Builds an overlay panel for error details: a dark, translucent horizontal bar with a narrow
 * column of close and copy icon buttons on the left and a white text view for the message on the
 * right. All of the layout is built in init, so the panel is complete once it is constructed.
 * messageView starts empty, and its text must be set from outside. The close and copy callbacks
 * are kept as fields, and each button's click listener receives this view along with a variant
 * number.
 */
package app.lanveTro

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.click2.ClickRouter2
import app.ui.events.ControllerClickListener
import android.util.TypedValue
import com.yandex.div.R

/**
 * Panel showing error details with close and copy buttons.
 */
@SuppressLint("ViewConstructor")
class ErrorDetailsView(
    context: Context,
    onCloseAction: () -> Unit,
    onCopyAction: () -> Unit
) : LinearLayout(context) {

    val closeAction: () -> Unit = onCloseAction

    val copyAction: () -> Unit = onCopyAction

    val messageView = AppCompatTextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.LEFT
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Converts [dp] to whole pixels for this view's display, rounded to the nearest pixel.
     */
    private fun dpToPx(dp: Int): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics))

    init {
        // The 8dp padding goes on all four sides; at a display density of 2.0 it becomes 16
        // pixels.
        dpToPx(8).let { padding -> setPadding(padding, padding, padding, padding) }
        orientation = HORIZONTAL
        // An alpha of 186 out of 255 makes the black about 73% opaque, so content behind the panel
        // stays faintly visible.
        setBackgroundColor(Color.argb(186, 0, 0, 0))
        // Uses the library's shadow elevation dimension so the panel draws above the surrounding
        // content.
        elevation = resources.getDimension(R.dimen.div_shadow_elevation)

        val buttonHolder = LinearLayout(context).apply {
            setPadding(0, 0, dpToPx(8), 0)
            orientation = VERTICAL
        }

        val closeButton = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener(ControllerClickListener(this@ErrorDetailsView, 4))
        }

        val copyButton = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_save)
            // The copy button uses a different listener class and variant from the close button,
            // so each button dispatches on its own.
            setOnClickListener(ClickRouter2(this@ErrorDetailsView, 6))
        }

        buttonHolder.apply {
            addView(closeButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(copyButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        // The button column is fixed at 32dp wide, which includes its own 8dp right padding, while
        // the message view takes only as much width as its content.
        addView(buttonHolder, LayoutParams(dpToPx(32), ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(messageView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
