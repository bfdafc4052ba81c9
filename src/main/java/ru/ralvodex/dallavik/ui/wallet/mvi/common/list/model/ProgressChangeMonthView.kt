/*
 * A centered, bold, tappable text row with vertical padding: it shows a title with a round forward
 * icon on the right or a backward icon on the left, and passes clicks to the listener Epoxy
 * supplies. Padding, text appearance and gravity are set once in init, which runs for each of the
 * three constructors.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.wallet.mvi.R

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class ProgressChangeMonthView : MaterialTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleInt: Int) : super(context, attrs, defStyleInt)

    init {
        val paddingVertical = resources.getDimensionPixelSize(R.dimen.dp12)
        setPadding(0, paddingVertical, 0, paddingVertical)
        setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12_Bold)
        gravity = Gravity.CENTER
    }

    @CallbackProp
    fun setClickListener(onClickListener: OnClickListener?) {
        setOnClickListener(onClickListener)
    }

    @ModelProp
    fun setTitle(title: String) {
        text = title
    }

    @ModelProp
    fun setForward(isForward: Boolean) {
        // Each branch sets all four drawable slots, so switching direction also clears the icon on
        // the other side.
        if (isForward) {
            setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_forward_round, 0
            )
        } else {
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_backward_round, 0, 0, 0
            )
        }
    }
}
