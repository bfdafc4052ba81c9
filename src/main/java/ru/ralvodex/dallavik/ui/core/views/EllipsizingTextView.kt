/*
 * A MaterialTextView that cuts its text to maxLines and ends the last visible line with an
 * ellipsis. The text a caller sets is kept in fullText, and whenever the text or the size changes
 * ellipsize rebuilds the visible text from it. When the text fits again, for example after the
 * view grows, the full text is restored. An isEllipsizing guard stops the setText calls made by
 * ellipsize from overwriting fullText or starting another pass.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView

class EllipsizingTextView : MaterialTextView {

    /**
     * The guard is needed because setText inside ellipsize calls back into onTextChanged and
     * setText.
     */
    private var isEllipsizing: Boolean = false

    /** The text last set by a caller, before any cut. */
    private var fullText: CharSequence? = null

    constructor(context: Context) : super(context) {
        // Left-to-right direction is forced, so the ellipsis always goes at the right end of the
        // cut line.
        textDirection = TEXT_DIRECTION_LTR
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        textDirection = TEXT_DIRECTION_LTR
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        textDirection = TEXT_DIRECTION_LTR
    }

    // Cuts the text to maxLines and appends an ellipsis to the last visible line
    private fun ellipsize() {
        if (isEllipsizing) return
        isEllipsizing = true

        val availableHeight = height - paddingBottom - paddingTop
        val availableWidth = width - paddingLeft - paddingRight
        var newText = fullText ?: text
        // Before the first layout the width and height are 0, so nothing is cut until
        // onSizeChanged runs with a real size.
        if (!newText.isNullOrEmpty() && availableHeight > 0 && availableWidth > 0 && textSize != 0f) {
            if (transformationMethod != null) {
                // The transformed text is measured, so line breaks match what is actually drawn.
                newText = transformationMethod.getTransformation(newText, this)
            }

            val textPaint = TextPaint(paint)
            textPaint.textSize = textSize

            // The layout is built with the same paint, width, padding flag and spacing as the
            // view, so its line count matches the rendered one.
            val workingLayout = StaticLayout.Builder.obtain(
                newText, 0, newText.length, textPaint,
                availableWidth
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(includeFontPadding)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .build()

            if (maxLines > 0 && workingLayout.lineCount > maxLines) {
                val index = maxLines - 1
                val line = workingLayout.getLineStart(index)
                var endIt = workingLayout.getLineEnd(index)
                var lineWidth = workingLayout.getLineWidth(index)
                val ellipseWidth = textPaint.measureText("…")
                // Characters are trimmed from the last allowed line until the line plus the
                // ellipsis fits. For example, with a width of 100, a line of 95 and an ellipsis of
                // 10, trimming continues until the measured line is 90 or less.
                while (endIt > 0 && availableWidth < lineWidth + ellipseWidth) {
                    --endIt
                    lineWidth =
                        textPaint.measureText(newText.subSequence(line, endIt + 1).toString())
                }

                var ellipsizedText = newText.subSequence(0, endIt)
                val lastIndex = ellipsizedText.length - 1
                // A trailing line break is dropped so the ellipsis stays on the last visible line
                // instead of starting a new one.
                if (lastIndex > 0) {
                    val lastChar = ellipsizedText[lastIndex]
                    if (lastChar == '\n' || lastChar == '\r') {
                        ellipsizedText = ellipsizedText.subSequence(0, lastIndex)
                    }
                }
                setText(ellipsizedText.toString() + "…")
            } else if (fullText != null && text.toString() != fullText.toString()) {
                setText(fullText)
            }
        }

        isEllipsizing = false
    }

    override fun onTextChanged(
        text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        ellipsize()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Only text from outside callers is stored, so the cut text never replaces the full
        // original.
        if (!isEllipsizing) fullText = text
        super.setText(text, type)
        ellipsize()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // A size change re-runs the cut, because the available width and height decide where the
        // text breaks.
        if (w != oldw || h != oldh) {
            ellipsize()
        }
    }
}
