/*
 * Renders one product card in an Epoxy list. The generated model calls the @ModelProp setters on
 * bind, and each setter writes into views of the inflated layout binding. Props that share a group
 * are alternatives, so one call settles either the price label styling or whether the add button
 * or the quantity widget shows. Click callbacks come from a keyed listener that is attached on
 * bind and removed on recycle. Picasso loads the image asynchronously with rounded corners.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.domain.entities.catalog.products.PromotionTag
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product.KeyedProductItemListener
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoViewProductItemBinding
import timber.log.Timber

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class GoProductItemModelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    companion object {

        const val DEFAULT_FLAGS = 0
    }

    private val binding: GoViewProductItemBinding
    /**
     * Pixel radius for the image's rounded corners, read once in init and reused by every image
     * load.
     */
    private val imageCornerRadius: Int

    init {
        val inflater = LayoutInflater.from(context)
        // Inflates the layout with this card as its parent, so its views sit directly under the
        // CardView.
        binding = GoViewProductItemBinding.inflate(inflater, this)
        imageCornerRadius = resources.getDimensionPixelSize(R.dimen.dp12)
        radius = resources.getDimension(R.dimen.dp16)
        elevation = resources.getDimension(R.dimen.dp4)
        setCardBackgroundColor(context.toColor(R.color.colorBackground))
    }

    /**
     * Shares its group with setQuantityWidgetVisible, so a model sets only one of them. True shows
     * the add button and hides the quantity widget, false does the reverse, and null leaves both
     * unchanged.
     */
    @ModelProp(group = "product_button")
    fun setButtonsVisible(buttonVisible: Boolean?) {
        if (buttonVisible != null) {
            binding.productButton.isVisible = buttonVisible
            binding.quantityWidget.isVisible = !buttonVisible
        }
    }

    /**
     * Discount variant of the shared price label, drawn struck through. The same TextView is
     * reused across binds, so this setter ORs the flag in and the other two price setters mask it
     * out.
     */
    @ModelProp(group = "price")
    fun setDiscountPrice(discountPrice: String?) {
        binding.priceForUnit.setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12_RedesignSecondary)
        binding.priceForUnit.paintFlags = binding.priceForUnit.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.priceForUnit.text = discountPrice
    }

    @ModelProp
    fun setImage(imageUrl: String?) {
        // Success needs no action, and failures are only logged.
        val onSuccess = {}
        val onError = { e: Exception? -> Timber.e(e) }
        // The URL passes through blankToNull before loading, and the placeholder drawable shows
        // until the load completes.
        Picasso.get().load(imageUrl?.blankToNull())
            .transform(RoundedCornersTransformation(imageCornerRadius, DEFAULT_FLAGS))
            .placeholder(R.drawable.ic_product_item_image_placeholder)
            .into(binding.image, object : Callback {
                override fun onSuccess() {
                    onSuccess.invoke()
                }

                override fun onError(e: Exception?) {
                    onError.invoke(e)
                }
            })
    }

    @ModelProp
    fun setIsDiscount(isDiscount: Boolean) {
        // Discounted products get colorPrimary on the add button text, and others get
        // textColorPrimary.
        val colorRes = if (isDiscount) R.color.colorPrimary else R.color.textColorPrimary
        binding.productButton.setTextColor(context.toColor(colorRes))
    }

    @ModelProp
    fun setIsFavorite(isFavorite: Boolean?) {
        // Null hides the favourite icon entirely, while true or false picks the filled or the
        // empty drawable.
        binding.favorite.isVisible = isFavorite.isNotNull()
        if (isFavorite != null) {
            val imageRes = if (isFavorite) R.drawable.ic_favorite_icon_filled else R.drawable.ic_favorite_icon_empty
            binding.favorite.setImageResource(imageRes)
        }
    }

    @ModelProp
    fun setKeyedListener(keyedListener: KeyedProductItemListener?) {
        // Each branch sets all four listeners, so a rebind never keeps a callback that belonged to
        // a previous product.
        if (keyedListener != null) {
            setOnClickListener { keyedListener.onClickItem() }
            binding.increment.setOnClickListener { keyedListener.onIncrementClick() }
            binding.decrement.setOnClickListener { keyedListener.onDecrementClick() }
            // Adding to the cart is the first increment of the product.
            binding.productButton.setOnClickListener { keyedListener.onIncrementClick() }
        } else {
            setOnClickListener(null)
            binding.productButton.setOnClickListener(null)
            binding.increment.setOnClickListener(null)
            binding.decrement.setOnClickListener(null)
        }
    }

    @ModelProp
    fun setName(name: String) {
        binding.name.text = name
    }

    @ModelProp
    fun setPrice(price: String) {
        binding.productButton.text = price
    }

    /**
     * Mirror of setButtonsVisible in the same group: true shows the quantity widget and hides the
     * add button.
     */
    @ModelProp(group = "product_button")
    fun setQuantityWidgetVisible(isVisible: Boolean?) {
        if (isVisible != null) {
            binding.quantityWidget.isVisible = isVisible
            binding.productButton.isVisible = !isVisible
        }
    }

    @ModelProp(group = "price")
    fun setRecommendedPrice(recommendedPrice: String?) {
        binding.priceForUnit.setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12_RedesignSecondary)
        // Clears only the strike-through bit so other paint flags survive, undoing what
        // setDiscountPrice may have set on an earlier bind.
        binding.priceForUnit.paintFlags = binding.priceForUnit.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        binding.priceForUnit.text = recommendedPrice
    }

    @ModelProp(group = "price")
    fun setRegularPrice(regularPrice: String?) {
        // The regular price uses the bold appearance and also clears strike-through.
        binding.priceForUnit.setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12_Bold)
        binding.priceForUnit.paintFlags = binding.priceForUnit.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        binding.priceForUnit.text = regularPrice
    }

    @ModelProp
    fun setTag(tag: PromotionTag?) {
        val tagView = binding.tag
        // The label shows only when it is non-blank. A null tag or a null colorBg gives a null
        // tint list, which drops the tint left by an earlier bind, and "#FF0000" would tint it
        // opaque red.
        tagView.isVisible = tag?.label.isNullOrBlank().not()
        tagView.text = tag?.label
        tagView.backgroundTintList = tag?.colorBg
            ?.let { hexColor -> ColorStateList.valueOf(Color.parseColor(hexColor)) }
    }

    @ModelProp
    fun setUnit(unit: String) {
        binding.unit.text = unit
    }

    /**
     * With NullOnRecycle, Epoxy passes null here when the view is recycled, which detaches the
     * favourite click handler.
     */
    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setFavoriteClickListener(keyedClickListener: KeyedClickListener?) {
        binding.favorite.setOnClickListener(keyedClickListener)
    }

    @ModelProp
    fun setIncrementEnabled(isEnabled: Boolean) {
        binding.increment.isEnabled = isEnabled
    }

    @ModelProp
    fun setQuantity(quantity: String?) {
        binding.quantity.text = quantity
    }

    /**
     * Runs when Epoxy recycles this view. Passing null takes the else branch of setKeyedListener
     * and removes the card, add-button and stepper listeners.
     */
    @OnViewRecycled
    fun clear() {
        setKeyedListener(null)
    }

    /**
     * Writes the same button text as setPrice.
     */
    @ModelProp
    fun setButtonPrice(price: String?) {
        binding.productButton.text = price
    }
}
