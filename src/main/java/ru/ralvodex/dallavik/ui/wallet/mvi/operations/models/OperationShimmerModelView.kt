/*
 * A single placeholder operation row that plays a shimmer over the view_operation_shimmer layout.
 * Padding comes in as a four-value prop: setPaddingList stores it, setup applies it after all
 * props are set, and clear resets it to zero when the view is recycled.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.wallet.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OperationShimmerModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Zero padding is used until setPaddingList supplies an array. A null value restores zero
     * padding.
     */
    private var padding: IntArray = intArrayOf(0, 0, 0, 0)

    init {
        inflate(context, R.layout.view_operation_shimmer, this)
        setBackgroundResource(R.color.white)
        // The animation starts at construction, so every instance shimmers without needing any
        // prop.
        startShimmer()
    }

    @OnViewRecycled
    fun clear() {
        // Clears only the padding on the view; the stored array stays until the next
        // setPaddingList call.
        setPadding(0, 0, 0, 0)
    }

    @ModelProp
    fun setPaddingList(p: IntArray?) {
        this.padding = p ?: intArrayOf(0, 0, 0, 0)
    }

    @AfterPropsSet
    fun setup() {
        // The indexes follow setPadding order: left, top, right, bottom. So intArrayOf(0, 8, 0, 8)
        // pads only the top and bottom. An array with fewer than four values throws
        // IndexOutOfBoundsException.
        padding.let { setPadding(it[0], it[1], it[2], it[3]) }
    }
}
