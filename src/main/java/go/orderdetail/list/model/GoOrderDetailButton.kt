/*
 * A full-width button row. Epoxy sets its click handler, loading indicator and background color
 * through the annotated setters. The layout is inflated once in init, and the click and loading
 * setters act on the button held by binding.
 */
package go.orderdetail.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorRes

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoOrderDetailButtonBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoOrderDetailButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {

    val binding: GoOrderDetailButtonBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflates with this view as the parent, so the layout's views are attached during
        // construction, before any setter reaches binding.
        binding = GoOrderDetailButtonBinding.inflate(inflater, this)
    }

    @CallbackProp
    fun setClickListener(listener: View.OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }

    @ModelProp
    fun setLoading(isLoading: Boolean) {
        binding.button.showProgress = isLoading
    }

    @ModelProp
    fun setBgColor(@ColorRes bgColor: Int?) {
        // A null color resource leaves the current background unchanged. A non-null id is resolved
        // through toColor and painted on this FrameLayout, not on the inner button.
        bgColor?.let { setBackgroundColor(context.toColor(it)) }
    }
}
