/*
 * Runs before each draw, shrinking the text view's maxLines until the last shown line ends within
 * the padded height. Returning false cancels that draw so the new maxLines is laid out and checked
 * again; once the count is stable, the listener held in helper.c is removed.
 */
package app.ellipsize

import android.view.ViewTreeObserver
import com.yandex.div.view.AutoEllipsizeHelper
import kotlin.math.max
import kotlin.math.min

// Limits maxLines to the lines that fit the view's height, then unregisters itself.
class EllipsizeOnPreDrawListener(private val helper: AutoEllipsizeHelper) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (!helper.b) return true
        val textView = helper.a
        val layout = textView.layout ?: return true
        val lineCount = layout.lineCount
        val availableHeight = textView.height - textView.paddingTop - textView.paddingBottom

        // The first guess is height divided by line height, plus one, capped at the layout's line
        // count: 100 px at 30 px per line gives 4.
        var linesThatFit = min(lineCount, textView.height / textView.lineHeight + 1)
        while (linesThatFit > 0) {
            // A line still counts as fitting if its bottom overshoots the space inside the padding
            // by at most 3 px.
            if (layout.getLineBottom(linesThatFit - 1) - availableHeight <= 3) break
            linesThatFit--
        }
        linesThatFit = max(0, linesThatFit)
        return if (linesThatFit != textView.maxLines) {
            textView.maxLines = linesThatFit
            false
        } else {
            helper.c?.also {
                textView.viewTreeObserver.removeOnPreDrawListener(
                    helper.c
                )
                helper.c = null
            }
            true
        }
    }
}
