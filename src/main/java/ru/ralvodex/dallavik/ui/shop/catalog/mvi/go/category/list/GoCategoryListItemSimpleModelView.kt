/*
 * A horizontal, clickable list row that shows a category image with rounded corners next to its
 * name. Epoxy generates a model from the annotated setters, sets the click listener, image and
 * name on bind, and calls clear when the view is recycled. The row's padding, ripple foreground
 * and corner radius are fixed from resources when the view is built.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.utils.setSelectableItemBackground
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoViewCategoryListItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoCategoryListItemSimpleModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated straight into this LinearLayout, so its children become this row's
     * children.
     */
    private val binding = GoViewCategoryListItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read once in pixels and reused for every image load.
     */
    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.dp10)

    init {
        orientation = HORIZONTAL
        isClickable = true
        isFocusable = true
        setSelectableItemBackground()
        val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.dp12)
        val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.dp16)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // The ripple foreground is drawn above the children, on top of the selectable background
        // set earlier in init.
        setForeground(ContextCompat.getDrawable(context, R.drawable.bg_ripple_rectangle_gray_light_60))
    }

    @ModelProp
    fun setClickListener(listener: KeyedClickListener) {
        setOnClickListener(listener)
    }

    @ModelProp
    fun setImage(imageUrl: String?) {
        Picasso.get()
            .load(imageUrl?.blankToNull())
            .transform(RoundedCornersTransformation(cornerRadius, 0))
            .placeholder(R.drawable.ic_go_category_placeholder)
            .into(binding.image)
    }

    @ModelProp
    fun setName(name: String) {
        binding.name.text = name
    }

    @OnViewRecycled
    fun clear() {
        setOnClickListener(null)
    }
}
