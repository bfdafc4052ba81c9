/*
 * Builds a horizontal list row with a checkbox label and a product count, driven by Epoxy props.
 * The label and count are written to the views at once. The checked flag and the change listener
 * are only stored, then applied together in setup, which Epoxy runs after all props are set.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.specialoffers.dialog.models

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedCheckedChangeListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewSpecialOffersCategoryModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SpecialOffersCategoryModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt) {

    val binding: ViewSpecialOffersCategoryModelBinding =
        ViewSpecialOffersCategoryModelBinding
            .inflate(LayoutInflater.from(context), this)

    private var checkedChangeListener: KeyedCheckedChangeListener? = null
    private var checked: Boolean = false

    init {
        // The left edge gets no padding; top and bottom get dp12 and the right gets dp16.
        val padding = context.resources.getDimension(R.dimen.dp12).toInt()
        setPadding(0, padding, context.resources.getDimension(R.dimen.dp16).toInt(), padding)
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    @ModelProp
    fun setItemQuantity(quantity: Int) {
        // A count of zero or less hides the count view, but its text is still set.
        binding.specialOffersCategoriesQuantity.isVisible = quantity > 0
        binding.specialOffersCategoriesQuantity.text = quantity.toString()
    }

    @ModelProp
    fun setItemText(text: String) {
        binding.specialOffersCategoryCheckbox.text = text
    }

    /**
     * Because it runs after every prop, it sees the final checked value and listener for this
     * bind, whatever order Epoxy set them in.
     */
    @AfterPropsSet
    fun setup() {
        // Detach the listener while restoring the checked state so it is not reported as a change
        binding.specialOffersCategoryCheckbox.setOnCheckedChangeListener(null)
        binding.specialOffersCategoryCheckbox.isChecked = checked
        binding.specialOffersCategoryCheckbox.setOnCheckedChangeListener(checkedChangeListener)
    }

    @ModelProp
    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    /**
     * With NullOnRecycle, Epoxy passes null here when the view is recycled, so a reused row drops
     * the previous category's listener.
     */
    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setItemCheckedChangeListener(listener: KeyedCheckedChangeListener?) {
        checkedChangeListener = listener
    }
}
