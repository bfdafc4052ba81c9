/*
 * Renders one sale as an Epoxy row, with each annotated setter writing straight into the inflated
 * SaleItemBinding views when Epoxy binds data. The SaleView given to setModel is kept in a
 * lateinit field that the favorite click handler and setIsPreferred read later. Both therefore
 * need setModel to have run first, or Kotlin throws UninitializedPropertyAccessException. Favorite
 * taps go out through the stored callback with the model's Sale, while whole-row taps use the
 * view's own click listener.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.squareup.picasso.Picasso

import ru.ralvodex.dallavik.domain.entities.sale.Sale
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.databinding.SaleItemBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SaleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SaleItemBinding
    /**
     * This is the last bound item: its sale is read on favorite taps, and its isPreferred is read
     * when the preferred state is applied.
     */
    private lateinit var model: SaleView
    /**
     * Stays null until setFavClickListener supplies one, and while it is null, favorite taps do
     * nothing.
     */
    private var favClickListener:((sale: Sale) -> Unit)? = null

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = SaleItemBinding.inflate(layoutInflater, this)

        // Both values are converted from dimension resources to whole pixels for the current
        // screen density.
        val vPad = resources.getDimensionPixelSize(R.dimen.dp12)
        val hPad = resources.getDimensionPixelSize(R.dimen.dp16)
        setPadding(hPad, vPad, hPad, vPad)
        setBackgroundResource(R.color.white)

        // At construction the row gets full width and a fixed height taken from the dp152
        // dimension.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.dp152)
        )

        binding.saleItemFavorite.setOnClickListener {
            // A tap when the stored model has no sale throws IllegalStateException through
            // error(), rather than passing null to the listener.
            favClickListener?.invoke(model.sale ?: error("Click on favorite item, but given sale where empty"))
        }
    }

    @ModelProp
    fun setFavoriteVisible(isVisible: Boolean) {
        binding.saleItemFavorite.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @ModelProp
    fun setImageUrl(url: String?) {
        // A null, empty or whitespace-only URL, for example "  ", counts as missing and shows the
        // stub.
        val shouldShowStub = url == null || url.isBlank()
        if (shouldShowStub) {
            // Cancels any earlier load into this ImageView, so that load cannot finish later and
            // replace the stub.
            Picasso.get().cancelRequest(binding.saleItemImage)
            // The stub is centered at its own size, while real images below are cropped to fill
            // the view.
            binding.saleItemImage.scaleType = ImageView.ScaleType.CENTER
            binding.saleItemImage.setImageResource(R.drawable.ic_stub_redesign)
        }
        else {
            binding.saleItemImage.scaleType = ImageView.ScaleType.CENTER_CROP
            // A gray color shows while the image loads, and the same stub drawable appears if the
            // download fails.
            Picasso.get()
                    .load(url)
                    .placeholder(R.color.primary_gray_10)
                    .error(R.drawable.ic_stub_redesign)
                    .into(binding.saleItemImage)
        }
    }

    @ModelProp
    fun setIsFavorite(isFavorite: Boolean) {
        // takeIf yields the filled icon only when isFavorite is true and null otherwise, and the
        // elvis operator turns that null into the empty icon.
        binding.saleItemFavorite.setImageResource(R.drawable.ic_favorite_fill.takeIf { isFavorite } ?: R.drawable.ic_favorite_empty)
    }

    @ModelProp
    fun setIsPreferred(isPreferred: Boolean) {
        with(binding) {
            // A preferred item gets a four-line title at 16sp, and any other item gets a single
            // line at 18sp.
            if (isPreferred) {
                saleItemTitle.setLines(4)
                saleItemTitle.textSize = 16.0f
            } else {
                saleItemTitle.setLines(1)
                saleItemTitle.textSize = 18.0f
            }
            // The description follows the stored model's isPreferred, not the argument, so it
            // shows only for non-preferred models and needs setModel to have run first.
            saleItemDescription.visibility = if (!model.isPreferred) View.VISIBLE else View.GONE
        }
    }

    @ModelProp
    fun setModel(model: SaleView) {
        // Only stores the model and redraws nothing, because each visible field arrives through
        // its own setter.
        this.model = model
    }

    @TextProp
    fun setDate(date: CharSequence?) {
        binding.saleItemDate.text = date
    }

    @TextProp
    fun setDescription(description: CharSequence?) {
        binding.saleItemDescription.text = description
    }

    @CallbackProp
    fun setFavClickListener(listener: ((sale: Sale) -> Unit)?) {
        favClickListener = listener
    }

    @CallbackProp
    fun setItemClickListener(listener: OnClickListener?) {
        // Uses the row's own click listener, so passing null removes it.
        setOnClickListener(listener)
    }

    @ModelProp
    fun setPromoIcon(@DrawableRes icon: Int) {
        binding.saleItemTypeIcon.setImageResource(icon)
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        binding.saleItemTitle.text = title
    }
}
