/*
 * An Epoxy row for the card itself, showing the barcode bitmap, title and description, a
 * background chosen by the VIP flag, and the card number spread over five text views. Epoxy calls
 * setup after all props are bound, so the barcode container is tinted white on every bind.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.core.util.divideByCount
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen
import ru.ralvodex.dallavik.ui.card.mvi.databinding.CardBarcodeLayoutBinding

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class CardBarcodeModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {

    private val binding = CardBarcodeLayoutBinding.inflate(LayoutInflater.from(context), this)

    @ModelProp
    fun setBarcode(barcode: CardBarcodeScreen.Barcode) = with(binding) {
        barcodeImage.setImageBitmap(barcode.img)
        // The scale type is reapplied on each bind together with the bitmap.
        barcodeImage.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    @ModelProp
    fun setCardNumber(cardNumber: String?) = with(binding) {
        // The five part views are cleared and hidden first, so a null number shows none of them.
        barcodeText.isVisible = cardNumber.isNotNull()
        listOf(barcodeText1, barcodeText2, barcodeText3, barcodeText4, barcodeText5).forEach {
            it.text = null
            it.isVisible = false
        }
        // divideByCount's result is split on runs of whitespace below. Any group that is not a
        // full non-final group of four goes to the last view.
        cardNumber?.divideByCount(4)
            ?.also { cardNumberWithSpaces ->
                val list = listOf(
                    barcodeText1,
                    barcodeText2,
                    barcodeText3,
                    barcodeText4,
                    barcodeText5
                )

                when {
                    // Longer numbers get tighter spacing. A 16-character number gets 0.5. Lengths
                    // 9 to 12 get 1.0, because 13 is caught by the first branch. Shorter numbers
                    // get 1.3.
                    cardNumber.length >= 13 ->
                        list.forEach { it.letterSpacing = 0.5f }
                    cardNumber.length in 9..13 ->
                        list.forEach { it.letterSpacing = 1.0f }
                    else ->
                        list.forEach { it.letterSpacing = 1.3f }
                }

                // Full groups of four go to their own view, the rest to the last one
                val parts = cardNumberWithSpaces
                    .split("\\s+".toRegex())
                // If the split gives "1111", "2222", "3333", "4444", the first three fill views 1
                // to 3. The last group goes to view 5, leaving view 4 hidden. A short group such
                // as "12" at index 1 also goes to view 5, and later parts sent there overwrite it.
                parts.forEachIndexed { index, it ->
                        if (it.length == 4 && index != parts.lastIndex) {
                            list[index].text = it
                            list[index].isVisible = true
                        } else {
                            list[list.lastIndex].text = it
                            list[list.lastIndex].isVisible = true
                        }
                    }
            }
    }

    /**
     * The root background is replaced on every bind, so both branches are needed for recycled
     * views.
     */
    @ModelProp
    fun setIsVip(isVip: Boolean) {
        if (isVip) {
            setBackgroundResource(R.drawable.bg_card_barcode_vip)
        } else {
            setBackgroundResource(R.drawable.bg_card_barcode)
        }
    }

    @TextProp
    fun setDescription(cardNumber: CharSequence?) {
        binding.description.text = cardNumber
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    /**
     * The tint is set on the container's current background drawable on every bind.
     */
    @AfterPropsSet
    fun setup() {
        binding.barcodeContainer.background.setTint(
            ResourcesCompat.getColor(
                resources,
                R.color.white, null
            )
        )
    }
}
