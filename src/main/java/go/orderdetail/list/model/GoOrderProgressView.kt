/*
 * Shows an order's status: a required name, a description hidden when null, and a five-segment
 * progress bar hidden when progress is null. The setters touch different child views and share no
 * fields, so their call order does not matter. The bar is rebuilt on every non-null setProgress
 * call rather than updated in place.
 */
package go.orderdetail.list.model

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoOrderProgressViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoOrderProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {

    /**
     * Inflated during construction, so the child views exist before any setter runs.
     */
    private val binding = GoOrderProgressViewBinding.inflate(LayoutInflater.from(context), this)

    @ModelProp
    fun setProgress(progress: Int?) {
        binding.progress.isVisible = progress.isNotNull()
        // Returning here leaves the old segments inside the hidden bar; they are replaced on the
        // next non-null call.
        if (progress == null) return
        val height = context.resources.getDimensionPixelSize(R.dimen.dp4)
        val spacing = context.resources.getDimensionPixelSize(R.dimen.dp8)
        // A recycled view still holds its previous segments; without clearing, each bind would
        // append five more.
        binding.progress.removeAllViews()
        // Segments 1 to progress are green and the rest gray: progress 3 gives three green and two
        // gray, 0 gives all gray, 7 gives all green.
        for (i in 1..5) {
            binding.progress.addView(
                View(context).apply {
                    this.id = View.generateViewId()
                    this.layoutParams = LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        height,
                        1f
                    ).apply { marginStart = if (i > 1) spacing else 0 }
                    this.setBackgroundResource(R.drawable.bg_rounded_8dp)
                    this.backgroundTintList = ColorStateList.valueOf(
                        context.toColor(if (i <= progress) R.color.primary_green_100 else R.color.gray_E3)
                    )
                }
            )
        }
    }

    @ModelProp
    fun setStatusDescription(description: String?) {
        binding.statusDescription.isVisible = description.isNotNull()
        binding.statusDescription.text = description
    }

    @ModelProp
    fun setStatusName(name: String) {
        binding.status.text = name
    }
}
