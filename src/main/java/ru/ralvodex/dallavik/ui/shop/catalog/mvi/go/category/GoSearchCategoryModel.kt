/*
 * Provides a search-result row for an Epoxy list that shows a category name, an optional parent
 * line and a whole-row click. Each @ModelProp setter is driven by the generated Epoxy model. The
 * layout is inflated straight into this ConstraintLayout.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewGoSearchCategoryModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoSearchCategoryModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

    /**
     * The two-argument inflate attaches the layout's views directly under this ConstraintLayout.
     */
    private val binding = ViewGoSearchCategoryModelBinding.inflate(
        LayoutInflater.from(context), this)

    /**
     * Padding is set in code, so every row gets the same spacing.
     */
    init {
        val paddingVertical = resources.getDimensionPixelSize(R.dimen.dp12)
        val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.dp16)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    }

    @ModelProp
    fun setName(name: String) {
        binding.name.text = name
    }

    @ModelProp
    fun setParent(parent: String?) {
        // A null or blank parent hides the line entirely, so it takes no space.
        binding.parent.isGone = parent.isNullOrBlank()
        binding.parent.text = parent
    }

    /**
     * The listener is cleared to null on recycle and kept out of the model hash, so a new lambda
     * alone does not cause a rebind.
     */
    @ModelProp(options = [ModelProp.Option.NullOnRecycle, ModelProp.Option.DoNotHash])
    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
