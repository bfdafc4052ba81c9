/*
 * Full-width error row for the operations list. It inflates view_operation_error into itself as a
 * centered vertical column on a white background, and the whole row works as one click target.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.wallet.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OperationErrorModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_operation_error, this)
        setBackgroundResource(R.color.white)
        gravity = Gravity.CENTER
        orientation = VERTICAL
        // Uses dp16 on the left, top and right sides, and dp64 at the bottom.
        resources.getDimensionPixelSize(R.dimen.dp16).let {
            setPadding(
                it,
                it,
                it,
                resources.getDimensionPixelSize(R.dimen.dp64)
            )
        }
    }

    @CallbackProp
    fun setClickListener(onClickListener: OnClickListener?) {
        setOnClickListener(onClickListener)
    }
}
