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

    private var titleText: String = ""
    private var asteriskMarked: Boolean = false

    /**
     * Restores the chevron-only button with no text when the view is recycled.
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
        // The mark is applied together with the title, whichever prop is set first.
        // A blank title stays unmarked.
        asteriskMarked = value == true
        applyTitle()
    }

    private fun applyTitle() {
        with(binding.title) {
            text = titleText
            if (asteriskMarked && !text.isBlank()) {
                text = text.markRequiredText(
                    ContextCompat.getColor(this@OrderCreationSelectableElementModelView.context, R.color.colorPrimary)
                )
            }
        }
    }

    @ModelProp
    fun setHint(hint: String) {
        binding.button.hint = hint
    }

    @ModelProp
    fun setLogoDrawableStart(@DrawableRes resId: Int?) {
        // A null resource leaves only the chevron. Otherwise the logo goes at the start,
        // keeping the chevron at the end.
        binding.button.compoundDrawablePadding = if (resId != null) resources.getDimensionPixelSize(R.dimen.dp12) else 0
        binding.button.setCompoundDrawablesWithIntrinsicBounds(resId ?: 0, 0, R.drawable.ic_chevron_big, 0)
    }

    @ModelProp
    fun setTitle(title: String) {
        titleText = title
        applyTitle()
    }

    @CallbackProp
    fun setButtonClickListener(listener: View.OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }

    @ModelProp
    fun setValue(value: String?) {
        // A null value clears the text so the hint shows.
        binding.button.text = value
    }
}
