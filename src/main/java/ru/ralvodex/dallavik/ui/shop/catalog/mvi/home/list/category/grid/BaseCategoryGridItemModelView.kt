/*
 * Shared Epoxy card for one category tile. The constructors build the layout and its look, and the
 * name, image and click listener arrive as Epoxy props. Subclasses load the image through
 * loadImage, whose success callback hides the name. The name therefore stays as fallback text
 * while the image loads, or if the load fails.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewCategoryGridItemBinding

/**
 * Базовый класс для выбора категорий в одной вьюхе, что-бы поддержать разные способы загрузки
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
abstract class BaseCategoryGridItemModelView : CardView {

    constructor(context: Context) : super(context) {
        setupLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupLayout(context)
    }

    /**
     * Called from each constructor, so the lateinit binding is set before any prop setter touches
     * it. Clickable and focusable let the ripple foreground react to touches.
     */
    private fun setupLayout(context: Context) {
        binding = ViewCategoryGridItemBinding.inflate(LayoutInflater.from(context), this)

        radius = context.resources.getDimensionPixelOffset(R.dimen.dp8).toFloat()
        cardElevation = 0f
        elevation = 0f
        maxCardElevation = 0f
        foreground = ContextCompat.getDrawable(context, R.drawable.bg_corners_8dp_black_20_ripple)
        isClickable = true
        isFocusable = true
    }

    lateinit var binding: ViewCategoryGridItemBinding

    @ModelProp
    fun setClickListener(listener: KeyedClickListener) {
        setOnClickListener(listener)
    }

    @ModelProp
    fun setImage(imageUrl: String?) {
        // The name is shown again before each load, so a recycled tile is not left hidden by an
        // earlier successful image.
        binding.name.isVisible = true
        loadImage(binding.image, imageUrl, onSuccess = { binding.name.isVisible = false  })
    }

    abstract fun loadImage(imageView: ImageView, imageUrl: String?, onSuccess: () -> Unit)

    @ModelProp
    fun setName(name: String) {
        binding.name.text = name
    }

    /**
     * Epoxy calls this on recycle, which removes the listener until a new one is bound.
     */
    @OnViewRecycled
    fun clear() {
        setOnClickListener(null)
    }

}
