/*
 * Shows one catalog product as an Epoxy list row, and Epoxy generates ProductItemModelViewModel_
 * from it. On bind, Epoxy calls the @ModelProp setters. Most of them write straight to the
 * inflated binding, but decrementVisible, discountAvailable, incrementVisible and
 * priceWithoutDiscount are only stored here. useProps then applies those four together after every
 * prop is set, so the order of the setters doesn't matter. Click handlers come from a
 * KeyedProductItemListener and a favorite listener, and both are removed when the view is
 * recycled.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.BlurTransformation
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.domain.entities.catalog.products.PromotionTag
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.utils.setTextColorByRes
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewProductItemBinding
import timber.log.Timber

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ProductItemModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val defaultCount = 0
    }

    /**
     * Inflates the row layout with this view as its parent, so the children are added directly to
     * this ConstraintLayout.
     */
    private val binding: ViewProductItemBinding = ViewProductItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stored props read only by useProps; the defaults show the plus button and hide both the
     * stepper and the crossed-out price.
     */
    private var decrementVisible = false
    private var discountAvailable = false
    private var incrementVisible = true
    private var priceWithoutDiscount: String? = null

    init {
        setPadding(0, 0, 0, context.resources.getDimensionPixelOffset(R.dimen.dp12))

        isSelected = true
        isFocusable = true
        setBackgroundResource(R.drawable.bg_stroke_corners_8dp_gray_light)

        // Strikes through the old price once here, since later binds change only its text and
        // visibility.
        binding.priceWithoutDiscount.paintFlags = binding.priceWithoutDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Builds a fresh drawable from the constant state and mutates it, so state changes in this
        // row don't reach other views that use the same resource.
        val drawable = ContextCompat.getDrawable(context, R.drawable.bg_stroke_corners_8dp_light_gray_60_ripple)?.constantState?.newDrawable()?.mutate()
        foreground = drawable
    }

    private fun setName(name: String?) {
        binding.name.text = name
    }

    @ModelProp
    fun setUnit(unit: String) {
        binding.unit.text = unit
    }

    @ModelProp
    fun setQuantity(quantity: String?) {
        binding.quantity.setText(quantity)
    }

    @ModelProp
    fun setPriceWithoutDiscount(priceWithoutDiscount: String?) {
        this.priceWithoutDiscount = priceWithoutDiscount
    }

    @ModelProp
    fun setPrice(price: String) {
        binding.price.setText(price)
    }

    private fun setPromotionTag(tag: PromotionTag?) {
        // The tag shows only for a non-blank label, and a null colorBg clears the tint.
        binding.tag.isVisible = !tag?.label.isNullOrBlank()
        binding.tag.text = tag?.label
        binding.tag.backgroundTintList = tag?.colorBg?.let { ColorStateList.valueOf(Color.parseColor(it)) }
    }

    @ModelProp
    fun setProductItem(product: ProductItem) {
        // Only the name and the promotion tag come from the product; price, quantity and the rest
        // arrive as separate props.
        setName(product.name)
        setPromotionTag(product.promotionTag)
    }

    @ModelProp
    fun setProductRating(rating: Float?) {
        // A null rating hides the label, and 4.5 is shown as "4,5".
        binding.productRating.isVisible = rating.isNotNull()
        rating?.let {
            binding.productRating.text = it.toString().replace(".", ",")
        }
    }

    /**
     * Props in the "image" group are alternatives: a model sets either this one or
     * setAlcoholImage, and this one hides the age icon.
     */
    @ModelProp(group = "image")
    fun setImage(imageUrl: String?) {
        binding.ageRestrictionIcon.isVisible = false

        Picasso.get()
            .load(imageUrl?.blankToNull())
            .placeholder(R.drawable.ic_product_placeholder_136x106)
            .into(binding.image, object : Callback {
                override fun onSuccess() {}
                override fun onError(e: Exception?) { Timber.e(e) }
            })
    }

    /**
     * Alcohol images are blurred with radius 24 and shown with the age restriction icon.
     */
    @ModelProp(group = "image")
    fun setAlcoholImage(imageUrl: String?) {
        binding.ageRestrictionIcon.isVisible = true

        Picasso.get()
            .load(imageUrl?.blankToNull())
            .placeholder(R.drawable.ic_product_placeholder_136x106)
            .transform(BlurTransformation(context, 24))
            .into(binding.image, object : Callback {
                override fun onSuccess() {}
                override fun onError(e: Exception?) { Timber.e(e) }
            })
    }

    @ModelProp
    fun setIsFavorite(isFavorite: Boolean?) {
        // A null value hides the icon; true and false pick the enabled or the disabled icon.
        binding.favorite.isVisible = isFavorite.isNotNull()
        binding.favorite.setImageResource(
            if (isFavorite == true) R.drawable.ic_favorite_icon_enabled
            else R.drawable.ic_favorite_icon_disabled
        )
    }

    /**
     * Runs after all props are set, so these views see the final values of the stored flags.
     */
    @AfterPropsSet
    fun useProps() {
        // Stepper mode: when decrementVisible is true, minus and quantity show while unit and
        // prices hide.
        binding.minus.isVisible = decrementVisible
        binding.quantity.isVisible = decrementVisible

        // isInvisible keeps the plus button's space in the layout while it is hidden.
        binding.plus.isInvisible = !incrementVisible

        binding.unit.isVisible = !decrementVisible
        binding.priceWithoutDiscount.isVisible = !decrementVisible

        val priceTextId = if (discountAvailable) R.color.colorPrimary else R.color.textColorPrimary
        binding.price.setTextColorByRes(priceTextId)
        binding.price.isVisible = !decrementVisible

        // This last assignment decides old-price visibility. For example, discountAvailable true
        // with decrementVisible false shows the struck-through price next to a colorPrimary price.
        binding.priceWithoutDiscount.isVisible = discountAvailable && !decrementVisible
        binding.priceWithoutDiscount.text = priceWithoutDiscount
    }

    @ModelProp
    fun setDecrementVisible(isVisible: Boolean) {
        this.decrementVisible = isVisible
    }

    @ModelProp
    fun setDiscountAvailable(isAvailable: Boolean) {
        this.discountAvailable = isAvailable
    }

    @ModelProp
    fun setIncrementVisible(isVisible: Boolean) {
        this.incrementVisible = isVisible
    }

    /**
     * NullOnRecycle makes Epoxy pass null here on recycle, which removes the favorite click
     * listener.
     */
    @ModelProp(options = [ModelProp.Option.NullOnRecycle])
    fun setFavoriteClickListener(keyedClickListener: KeyedClickListener?) {
        binding.favorite.setOnClickListener(keyedClickListener)
    }

    @ModelProp
    fun setIncrementEnabled(isEnabled: Boolean) {
        binding.plus.isEnabled = isEnabled
    }

    @ModelProp
    fun setKeyedListener(keyedListener: KeyedProductItemListener?) {
        // A null listener removes all three click listeners; otherwise the row click, plus and
        // minus each forward to the matching ProductItemListener method.
        if (keyedListener == null) {
            setOnClickListener(null)
            binding.plus.setOnClickListener(null)
            binding.minus.setOnClickListener(null)
        } else {
            setOnClickListener { keyedListener.onClickItem() }
            binding.plus.setOnClickListener { keyedListener.onIncrementClick() }
            binding.minus.setOnClickListener { keyedListener.onDecrementClick() }
        }
    }

    /**
     * The keyed listener has no NullOnRecycle, so recycling clears it here, which stops a reused
     * view from calling a stale listener.
     */
    @OnViewRecycled
    fun clear() {
        setKeyedListener(null)
    }
}
