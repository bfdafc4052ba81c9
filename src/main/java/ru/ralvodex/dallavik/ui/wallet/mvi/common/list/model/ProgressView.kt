/*
 * Builds a row of progress segments, one for each ProgressUi entry. Every segment gets an equal
 * share of the width. Each bind removes all children and inflates view_progress again, so the row
 * always matches the latest list. A segment's position picks its bar drawable, and its progress
 * value picks its colors.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.core.utils.setTextColorByRes
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.ProgressUi

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt) {

    init {
        this.orientation = HORIZONTAL
    }

    @ModelProp
    fun setProgressBars(list: List<ProgressUi>) {
        // An empty list throws IllegalArgumentException before any existing segments are removed.
        if (list.isEmpty()) throw IllegalArgumentException("required at least one element")

        val margin = resources.getDimensionPixelSize(R.dimen.dp2)

        // Clearing the row first stops repeated binds from adding new segments after the old ones.
        removeAllViews()

        list.forEachIndexed { index, it ->
            val view = inflate(context, R.layout.view_progress, null).apply {
                // Every segment comes from the same layout, so a generated id gives each segment
                // root its own id within the row.
                id = generateViewId()
                // Weight 1 with MATCH_PARENT splits the width equally. For example, three entries
                // each get a third of the row, minus the 2dp start margin on the second and third.
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    if (index > 0) marginStart = margin
                }
            }

            // state
            val progressBarView = view.findViewById<ProgressBar>(R.id.progress)!!
            val progressTitleView = view.findViewById<MaterialTextView>(R.id.progress_text)!!
            val progressPercent = view.findViewById<MaterialTextView>(R.id.progress_percent)!!
            progressBarView.progress = it.progress
            progressTitleView.text = it.progressTitle
            progressPercent.text = it.percentTitle

            val drawable = when {
                // With two or more entries, the first gets the left-rounded drawable and the last
                // gets the right-rounded one. A single entry and any middle entries get the center
                // drawable, so three entries come out as left, center, right.
                index == 0 && list.size > 1 -> {
                    ContextCompat.getDrawable(context, R.drawable.custom_progress_left_radius_bg)
                }
                index == list.size - 1 && list.size > 1 -> {
                ContextCompat.getDrawable(context, R.drawable.custom_progress_right_radius_bg)
            }
                else -> {
                    ContextCompat.getDrawable(context, R.drawable.custom_progress_center_bg)
                }
            }
            progressBarView.progressDrawable = drawable

            // Progress 0 uses gray text and a gray track tint. Progress 100 uses a green title,
            // and any other value uses a white title with primary-colored percent text.
            val (backgroundTint, progressColor, percentColor) = when(it.progress) {
                0 -> Triple(R.color.primary_gray_20, R.color.primary_gray_70, R.color.primary_gray_40)
                100 ->  Triple(null, R.color.primary_green_80, R.color.primary_gray_50)
                else -> Triple(null, R.color.white, R.color.textColorPrimary)
            }
            // Only the zero case sets a track tint. Segments with other values keep whatever track
            // color the drawable already has.
            if (backgroundTint != null)
                progressBarView.progressBackgroundTintList = ColorStateList.valueOf(context.toColor(backgroundTint))
            progressTitleView.setTextColorByRes(progressColor)
            progressPercent.setTextColorByRes(percentColor)

            addView(view)
        }
    }
}
