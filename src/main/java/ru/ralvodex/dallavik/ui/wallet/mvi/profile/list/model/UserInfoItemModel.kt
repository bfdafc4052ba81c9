/*
 * Provides a list row view that shows a title and a value, for use in Epoxy lists. Its annotations
 * let Epoxy generate the model class, which sets the title and value on each bind. The layout is
 * inflated into the view once, and vertical orientation and padding are set at construction time.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.profile.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewUserInfoItemModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class UserInfoItemModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt) {

    private val binding: ViewUserInfoItemModelBinding

    init {
        // Passing this as the parent attaches the inflated views directly under this LinearLayout.
        binding = ViewUserInfoItemModelBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        val spacingVertical = resources.getDimensionPixelSize(R.dimen.dp12)
        val spacingHorizontal = resources.getDimensionPixelSize(R.dimen.dp16)
        // The bottom padding uses the horizontal dp16 value, while the top uses dp12.
        setPadding(spacingHorizontal, spacingVertical, spacingHorizontal, spacingHorizontal)
    }

    /**
     * As a TextProp, the title can come from a string resource or a CharSequence; a null title
     * clears the text.
     */
    @TextProp
    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    /**
     * The value is required and non-null, set as a plain string.
     */
    @ModelProp
    fun setValue(value: String) {
        binding.value.text = value
    }
}
