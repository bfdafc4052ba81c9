/*
 * Full-screen loading placeholder: a vertical column of twenty shimmering operation rows, built
 * once in init, so a single model stands in for a whole page of the list.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.wallet.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OperationShimmerListModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        orientation = VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.dp16)
        repeat(20) {
            addView(
                OperationShimmerModelView(context).apply {
                    // Gives each of the twenty siblings its own runtime id.
                    id = generateViewId()
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    setPadding(padding, 0, padding, 0)
                }
            )
        }
    }
}
