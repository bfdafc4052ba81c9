/*
 * Renders a tappable filter row with a title, a content line and a trailing button that shows
 * either a clear icon or a chevron. Epoxy sets the text, the clear flag and the two click
 * callbacks, then setup chooses the icon. It also decides whether taps on the button go to the
 * clear callback or fall through to the row's item callback.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewFilterTextModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class FilterTextModelView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    val binding: ViewFilterTextModelBinding = ViewFilterTextModelBinding.inflate(LayoutInflater.from(context), this)

    @ModelProp
    fun setTitle(title: String) {
        binding.title.text = title
    }

    @ModelProp
    fun setContent(content: String) {
        binding.content.text = content
    }

    /**
     * Read only in setup, so a change takes effect after the next bind completes.
     */
    private var clearButtonVisible = false

    @ModelProp
    fun setClearButtonVisible(isVisible: Boolean) {
        clearButtonVisible = isVisible
    }

    @AfterPropsSet
    fun setup() = with(binding.imageButton) {
        val iconRes = if (clearButtonVisible) R.drawable.ic_delete_24dp else R.drawable.ic_chevron_right_rounded_24dp

        setImageResource(iconRes)

        // With the clear flag off the button gets no listener, so clearButtonClickListener is
        // never invoked.
        val listener = if (clearButtonVisible) View.OnClickListener { clearButtonClickListener?.onClick(it) } else null

        // setOnClickListener makes the button clickable even for a null listener, so it goes
        // first and the chevron then leaves the tap to the row.
        setOnClickListener(listener)
        isClickable = clearButtonVisible
        isFocusable = clearButtonVisible

        // The row listener reads itemClickListener at tap time, so a later callback change is seen
        // without registering the listener again.
        this@FilterTextModelView.setOnClickListener { itemClickListener?.onClick(it) }
    }

    @CallbackProp
    fun setClearButtonClickListener(listener: OnClickListener?) {
        clearButtonClickListener = listener
    }

    internal var clearButtonClickListener: OnClickListener? = null

    @CallbackProp
    fun setItemClickListener(listener: OnClickListener?) {
        itemClickListener = listener
    }

    internal var itemClickListener: OnClickListener? = null

    /**
     * The end padding is smaller than the start padding, and the ripple foreground gives the whole
     * clickable row touch feedback.
     */
    init {
        val paddingsHorizontal = context.resources.getDimension(R.dimen.dp16).toInt()
        val paddingsEnd = context.resources.getDimension(R.dimen.dp8).toInt()
        val paddingsVertical = context.resources.getDimension(R.dimen.dp12).toInt()
        setPadding(paddingsHorizontal, paddingsVertical, paddingsEnd, paddingsVertical)
        isClickable = true
        isFocusable = true
        foreground = ContextCompat.getDrawable(context, R.drawable.bg_ripple_rectangle_gray_light_60)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
