/*
 * Shows a fixed placeholder layout inside a padded FrameLayout with a gray background, which Epoxy
 * sizes to full width and content height. It has no props, so every instance looks the same.
 */
package go.ordering.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoViewShoppingCartInfoPlaceholderBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoShoppingCartInfoPlaceholderModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this as the parent attaches the inflated layout to the frame. The binding is not
        // kept because nothing in it changes later.
        GoViewShoppingCartInfoPlaceholderBinding.inflate(inflater, this)
        val vertical = resources.getDimensionPixelSize(R.dimen.dp20)
        val horizontal = resources.getDimensionPixelSize(R.dimen.dp16)
        setPadding(horizontal, vertical, horizontal, vertical)
        setBackgroundColor(context.toColor(R.color.primary_gray_bg))
    }
}
