/*
 * Epoxy footer row for the operations list. It inflates the footer layout, centres it in a
 * horizontal row with dp16 padding on every side, and its single text prop fills the layout's text
 * view.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.wallet.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OperationsFooterModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attributeSet, defStyleInt) {

    init {
        // View.inflate with a root attaches the layout and returns that root, so these
        // match-width, wrap-height params are set on this view itself.
        View.inflate(context, R.layout.view_all_operations_footer, this)
            .layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

        orientation = HORIZONTAL

        gravity = Gravity.CENTER

        val padding = resources.getDimensionPixelSize(R.dimen.dp16)
        this.setPadding(padding, padding, padding, padding)
    }

    @TextProp
    fun setSbpText(sbpText: CharSequence?) {
        // The text view is looked up by id on each call; a null value clears its text.
        this.findViewById<MaterialTextView>(R.id.text).text = sbpText
    }
}
