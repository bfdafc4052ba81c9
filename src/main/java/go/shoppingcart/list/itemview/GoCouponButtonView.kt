/*
 * A rounded, flat card button for the coupon field whose label, spinner, background colour and
 * opacity follow a CouponStateUi. The parent calls setState on each state change. Every state
 * except Loading first calls resetLoadingState, which stops and hides the spinner, shows the label
 * with its padding, clears the label's compound drawables and sets the primary background. Each
 * state then applies only its own differences on top of that baseline.
 */
package go.shoppingcart.list.itemview

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView

import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ViewCouponButtonBinding

@Suppress("MagicNumber")
class GoCouponButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding: ViewCouponButtonBinding =
        ViewCouponButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This padding is put back on the label each time the loading state is cleared.
     */
    private val horizontalPadding: Int = resources.getDimensionPixelSize(R.dimen.dp12)
    private val verticalPadding: Int = resources.getDimensionPixelSize(R.dimen.dp6)

    init {
        cardElevation = 0f
        setCardBackgroundColor(context.toColor(R.color.colorBackground))
        radius = resources.getDimension(R.dimen.dp14)
    }

    fun setState(state: CouponStateUi) {
        when (state) {
            CouponStateUi.Default -> {
                resetLoadingState()
                binding.buttonTextImage.text = resources.getString(R.string.apply)
                // Half opacity dims the button only in the Default state, and every other state
                // sets alpha back to 1.
                alpha = 0.5f
            }
            CouponStateUi.Delete -> {
                resetLoadingState()
                binding.buttonTextImage.text = resources.getString(R.string.cancel)
                // This runs after resetLoadingState, so the green background replaces the primary
                // colour that the reset applies.
                setCardBackgroundColor(context.toColor(R.color.primary_green_100))
                alpha = 1f

            }
            CouponStateUi.Error -> {
                resetLoadingState()
                binding.buttonTextImage.text = resources.getString(R.string.apply)
                alpha = 1f
            }
            CouponStateUi.Loading -> {
                // Loading skips resetLoadingState and instead shows and starts the spinner, hides
                // the label and sets the primary background itself.
                binding.loading.visibility = VISIBLE
                (binding.loading.indeterminateDrawable as Animatable).start()
                alpha = 1f
                binding.buttonTextImage.visibility = GONE
                setCardBackgroundColor(context.toColor(R.color.colorPrimary))
            }
            CouponStateUi.Unlocked -> {
                resetLoadingState()
                alpha = 1f
                binding.buttonTextImage.text = resources.getString(R.string.apply)
            }
        }
    }

    private fun resetLoadingState() {
        (binding.loading.indeterminateDrawable as Animatable).stop()
        binding.buttonTextImage.visibility = VISIBLE
        binding.buttonTextImage.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
        binding.loading.visibility = GONE
        binding.buttonTextImage.setCompoundDrawables(null, null, null, null)
        setCardBackgroundColor(context.toColor(R.color.colorPrimary))
    }
}
