package go.ordering.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import ru.ralvodex.dallavik.ui.core.utils.markRequiredText
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ViewOrderCreationSelectableElementBinding

/**
 * Titled selector row whose button shows a value or hint, an optional start logo and a trailing
 * chevron.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OrderCreationSelectableElementModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ViewOrderCreationSelectableElementBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * Restores the chevron-only button with no text, because setValue and setLogoDrawableStart
     * leave the old state in place when given null.
     */
    @OnViewRecycled
    fun clear() {
        with(binding.button) {
            text = null
            compoundDrawablePadding = 0
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_big, 0)
        }
    }

    @ModelProp
    fun setAsteriskMark(value: Boolean?) {
        // Marks whatever text the title holds at this point, so it relies on setTitle having
        // already run. A blank title stays unmarked.
        if (value == true) {
            with(binding.title) {
                if (!text.isBlank()) {
                    text = text.markRequiredText(
                        ContextCompat.getColor(this@OrderCreationSelectableElementModelView.context, R.color.colorPrimary)
                    )
                }
            }
        }
    }

    @ModelProp
    fun setHint(hint: String) {
        binding.button.hint = hint
    }

    @ModelProp
    fun setLogoDrawableStart(@DrawableRes resId: Int?) {
        // A null resource keeps the current drawables. Otherwise the logo goes at the start,
        // keeping the chevron at the end.
        resId?.let {
            binding.button.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dp12)
            binding.button.setCompoundDrawablesWithIntrinsicBounds(resId, 0, R.drawable.ic_chevron_big, 0)
        }
    }

    @ModelProp
    fun setTitle(title: String) {
        binding.title.text = title
    }

    @CallbackProp
    fun setButtonClickListener(listener: View.OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }

    @ModelProp
    fun setValue(value: String?) {
        // A null value keeps the previous text; only clear() resets it.
        value?.let { binding.button.text = it }
    }
}
