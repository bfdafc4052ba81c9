/*
 * A full-width product line in an order, showing quantity, title, total price and a product image.
 * The text fields arrive as ready-made Strings and are set as given. Picasso loads the image
 * asynchronously from a URL and shows a placeholder drawable until it arrives.
 */
package go.orderdetail.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Picasso

import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoOrderItemViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoOrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

    val binding: GoOrderItemViewBinding = GoOrderItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Only bottom padding is added, which spaces this row from the next one.
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dp16))
    }

    @ModelProp
    fun setQuantity(quantity: String) {
        binding.count.text = quantity
    }

    @ModelProp
    fun setTitle(title: String) {
        binding.title.text = title
    }

    @ModelProp
    fun setTotalPrice(totalPrice: String) {
        binding.price.text = totalPrice
    }

    @ModelProp
    fun setImage(url: String?) {
        Picasso.get()
            .load(url?.blankToNull())
            .placeholder(R.drawable.ic_product_item_image_placeholder)
            .into(binding.image)
    }
}
