/*
 * Epoxy placeholder row shown in place of a settings button while data loads. It inflates its
 * layout into a shimmer container and starts the shimmer right away in init. It also applies the
 * dp16 dimension as horizontal padding and dp14 as vertical padding. Its only prop turns the
 * chevron to match the expanded state.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.ViewSettingsButtonLoadingModelViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SettingsButtonLoadingModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleInt) {
    val binding: ViewSettingsButtonLoadingModelViewBinding

    init {
        binding = ViewSettingsButtonLoadingModelViewBinding.inflate(LayoutInflater.from(context), this)
        startShimmer()

        val padding = resources.getDimensionPixelSize(R.dimen.dp16)
        val paddingY = resources.getDimensionPixelSize(R.dimen.dp14)
        setPadding(padding, paddingY, padding, paddingY)
    }

    @ModelProp
    fun setExpanded(isExpanded: Boolean) {
        // Turns the chevron 90 degrees when expanded and back to 0 when not.
        binding.chevron.rotation = if (isExpanded) 90f else 0f
    }
}
