/*
 * Loading skeleton for the operation title header. It inflates its shimmer layout into itself on
 * the gray background and starts the shimmer at construction, so it needs no prop or bind step to
 * animate.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.wallet.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OperationTitleShimmerModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : ShimmerFrameLayout(context, attributeSet, defStyleInt) {

    init {
        View.inflate(context, R.layout.view_operation_title_dialog_shimmer, this)
        setBackgroundColor(context.toColor(R.color.primary_gray_bg))

        startShimmer()
    }
}
