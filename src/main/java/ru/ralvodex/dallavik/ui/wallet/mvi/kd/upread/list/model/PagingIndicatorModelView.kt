/*
 * Shows a step header, "progress of max" in bold and then a separator and a title, above a row of
 * segments where the first progress segments are green, for use as an Epoxy row. The prop setters
 * only store values. setup() runs after all props are set and builds the spanned header, rebuilds
 * the segment row and applies the padding. The padding props take dimension resource ids, and null
 * stands for 0.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.appcompat.widget.LinearLayoutCompat

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp

import kotlin.jvm.JvmOverloads

import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewUpreadPagingIndicatorBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PagingIndicatorModelView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleInt: Int = 0
) : LinearLayout(context, attributeSet, defStyleInt) {

    /**
     * Stored by setProgress until setup(). Segments numbered up to this value are drawn filled.
     */
    private var progress: Int = 0

    /**
     * The number of segments setup() inflates; zero or less inflates none.
     */
    private var maxProgress: Int = 0

    private var title: String = ""

    private val binding: ViewUpreadPagingIndicatorBinding

    private var leftPadding = 0
    private var topPadding = 0
    private var rightPadding = 0
    private var bottomPadding = 0

    init {
        orientation = VERTICAL
        binding = ViewUpreadPagingIndicatorBinding.inflate(LayoutInflater.from(context), this)
    }

    @AfterPropsSet
    fun setup() {
        // The string resource is formatted with the progress and the maximum as text arguments.
        val pagingText = resources.getString(R.string.upread_paging, progress.toString(), maxProgress.toString())

        // The header is built in three parts: pagingText in bold, then " | ", then the title. For
        // a pagingText of length 6, bold covers 0 to 6 and the gray span covers 7 to 9. The gray
        // span is fixed before the title is appended, so it colors "| " but not the leading space
        // or the title.
        val stringBuilder = SpannableStringBuilder().apply {
            append(pagingText)
            setSpan(
                    StyleSpan(Typeface.BOLD),
                    0, pagingText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(" | ")
            setSpan(
                    ForegroundColorSpan(context.toColor(R.color.textColorSecondary)),
                    pagingText.length + 1, this.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            append(title)
        }

        binding.title.setText(stringBuilder)

        val spaceSize = resources.getDimensionPixelSize(R.dimen.dp8)
        // Old segments are removed first, so rebinding does not add to the segments already shown.
        binding.progress.removeAllViews()
        // For progress 2 and max 4, segments 1 and 2 are green and segments 3 and 4 are gray. The
        // first segment gets a start margin of 1 pixel, and each later one gets dp8.
        repeat(maxProgress) {
            val currentProgress = it + 1
            val isFilled = currentProgress <= progress
            val margin = when (currentProgress) {
                1 -> 1
                else -> spaceSize
            }

            @ColorRes
            val progressColor = if (isFilled) R.color.secondary_green else R.color.gray_secondary

            // Inflating with binding.progress as the parent but not attaching gives the item the
            // parent's layout params type, which the cast below relies on.
            val progressView = LayoutInflater.from(context).inflate(
                    R.layout.progress_item,
                    binding.progress, false
            )

            val params = progressView.layoutParams as LinearLayoutCompat.LayoutParams
            params.marginStart = margin
            progressView.layoutParams = params
            progressView.backgroundTintList =
                    ColorStateList.valueOf(progressView.context.toColor(progressColor))

            binding.progress.addView(progressView)
        }

        // The padding is applied last, from the values stored by the four padding setters.
        setPadding(leftPadding, topPadding,rightPadding, bottomPadding)
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        this.title = title.toString()
    }

    @ModelProp
    fun setProgress(progress: Int) {
        this.progress = progress
    }

    @ModelProp
    fun setMaxProgress(max: Int) {
        this.maxProgress = max
    }

    @ModelProp
    fun setTopPaddingRes(@DimenRes tPaddingRes: Int?) {
        // A null resource resets the padding to 0, so nothing carries over after recycling.
        topPadding = if (tPaddingRes != null) resources.getDimensionPixelSize(tPaddingRes) else 0
    }

    @ModelProp
    fun setBottomPaddingRes(@DimenRes bPaddingRes: Int?) {
        bottomPadding = if (bPaddingRes != null) resources.getDimensionPixelSize(bPaddingRes) else 0
    }

    @ModelProp
    fun setLeftPaddingRes(@DimenRes lPaddingRes: Int?) {
        leftPadding = if (lPaddingRes != null) resources.getDimensionPixelSize(lPaddingRes) else 0
    }

    @ModelProp
    fun setRightPaddingRes(@DimenRes rPaddingRes: Int?) {
        rightPadding = if (rPaddingRes != null) resources.getDimensionPixelSize(rPaddingRes) else 0
    }
}
