/*
 * A card row for an Epoxy list: the constructor inflates the card layout, and each annotated
 * setter pushes one model value into a bound child view. Two setters load remote images
 * asynchronously with Picasso, one into the background and one into the ripple image, and both
 * show a local drawable while loading or on failure. The title view is shared by the status
 * setters, the alpha setter, the colour setter and the margin setter, so the last call made for
 * each of its attributes wins.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.CardLayoutBinding
import ru.ralvodex.dallavik.ui.core.utils.toColor
import timber.log.Timber

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CardModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created once in init and reused by every setter to reach the child views.
     */
    private val binding: CardLayoutBinding

    /**
     * These are defaults for every card. The background here is the enabled style.
     * setCardEnabled(false) replaces it and setCardEnabled(true) restores it.
     */
    init {
        val inflater = LayoutInflater.from(context)
        binding = CardLayoutBinding.inflate(inflater, this)
        // Keeps the card at least this tall even when its text is short.
        minHeight = resources.getDimensionPixelSize(R.dimen.card_model_min_height)
        setBackgroundResource(R.drawable.bg_card_default)
    }

    @ModelProp
    fun setBackgroundImage(imageUrl: String) {
        val bgResId = R.drawable.bg_card_default
        // With fit() the image is resized to the measured size of the target, so the load waits
        // until the view has been laid out; the rounded-corner transformation uses a radius of 36
        // and no margin.
        Picasso.get()
            .load(imageUrl)
            .fit()
            .placeholder(bgResId)
            .error(bgResId)
            .transform(RoundedCornersTransformation(36, 0))
            .into(binding.background, object : Callback {
                override fun onSuccess() {}

                // A failed load only logs the error; the error drawable stays in place.
                override fun onError(e: Exception?) {
                    Timber.e(e)
                }
            })
    }

    @ModelProp
    fun setIconImage(imageUrl: String) {
        val bgResId = R.drawable.bg_card_ripple
        // Unlike the background, this load has no fit(), so the image keeps its decoded size
        // before the transformation.
        Picasso.get()
            .load(imageUrl)
            .placeholder(bgResId)
            .error(bgResId)
            .transform(RoundedCornersTransformation(36, 0))
            .into(binding.ripple, object : Callback {
                override fun onSuccess() {}

                override fun onError(e: Exception?) {
                    Timber.e(e)
                }
            })
    }

    @ModelProp
    fun setBalance(balance: String) {
        val balanceView = binding.balance
        // Every dot becomes a comma; for "1.234.56" that gives "1,234,56", and the first comma at
        // index 1 is the one used below.
        val balanceWithoutSymbols = balance.replace('.', ',')
        val separatorIndex = balanceWithoutSymbols.indexOfAny(charArrayOf(','))

        val spannableBalance = SpannableString(balanceWithoutSymbols)

        // The fraction is tinted only if characters follow the separator: "1234,56" has length 7
        // and separator 4, so 6 > 4 and "56" is dimmed, while "1234," gives 4 > 4, which is false,
        // and adds no span.
        if (separatorIndex >= 0 && spannableBalance.length - 1 > separatorIndex) {
            val color = context.toColor(R.color.white_60)
            spannableBalance.setSpan(ForegroundColorSpan(color), separatorIndex + 1, spannableBalance.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        balanceView.text = spannableBalance
    }

    @ModelProp
    fun setBalanceHint(balanceHint: String) {
        binding.balanceHint.text = balanceHint
    }

    @ModelProp
    fun setStatusAlpha(alpha: Float?) {
        // Null means fully opaque.
        binding.title.alpha = alpha ?: 1f
    }

    @ModelProp
    fun setCardEnabled(enabled: Boolean) {
        // Disabling swaps both the container background and the ripple image; enabling resets only
        // the container background.
        if (!enabled) {
            setBackgroundResource(R.drawable.bg_card_barcode_disabled)
            binding.ripple.setImageResource(R.drawable.bg_card_ripple_disabled)
        } else {
            setBackgroundResource(R.drawable.bg_card_default)
        }
    }

    @ModelProp
    fun setClientStatus(@DrawableRes userStatus: Int) {
        binding.title.apply {
            // The title shows either an icon or text: this overload clears the text and puts the
            // drawable at the start, and the String overload below does the opposite.
            text = null
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, userStatus), null, null, null)
        }
    }

    @ModelProp
    fun setClientStatus(status: String) {
        binding.title.apply {
            text = status
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    @ModelProp
    fun setClientStatusTextColor(textColor: String?) {
        // Null falls back to white; Color.parseColor throws IllegalArgumentException for a string
        // it cannot parse.
        binding.title.setTextColor(Color.parseColor(textColor ?: "#FFFFFF"))
    }

    @CallbackProp
    fun setCardClickListener(listener : OnClickListener?) {
        // The listener covers the whole card, and null removes it.
        setOnClickListener(listener)
    }

    @ModelProp
    fun setClientStatusUpdatePaddingLeft(@DimenRes dimenRes: Int?) {
        // Only the left margin changes, to the pixel size of the resource; the other margins are
        // kept, and a null resource leaves the margins as they are.
        dimenRes?.let {
            val params = binding.title.layoutParams as LayoutParams
            params.setMargins(
                resources.getDimensionPixelSize(it),
                params.topMargin,
                params.rightMargin,
                params.bottomMargin,
            )
        }
    }

    @ModelProp
    fun setCardInfoVisibility(isVisible: Boolean) {
        binding.infoIcon.visibility = if (isVisible) VISIBLE else GONE
    }

    @CallbackProp
    fun setCardInfoButtonClickListener(listener: OnClickListener?) {
        binding.infoIcon.setOnClickListener(listener)
    }

    /**
     * The inverted ripple is the corner image mirrored horizontally.
     */
    @ModelProp
    fun setRippleInverted(isInverted: Boolean) {
        binding.ripple.scaleX = if (isInverted) -1f else 1f
    }

    /**
     * A null logo keeps the layout's default logo.
     */
    @ModelProp
    fun setCardLogo(@DrawableRes cardLogo: Int?) {
        cardLogo?.let { binding.logo.setImageResource(it) }
    }

    @ModelProp
    fun setCardNumber(cardNumber: String) {
        binding.number.text = cardNumber
    }
}
