/*
 * Renders a QR code card as a full-width Epoxy list item, binding each annotated prop onto the
 * inflated layout. setInvalidQr takes a non-null flag and uses it for two things: the action
 * button's tint and text style, and a colour drawable set as the foreground of qrcodeLayout that
 * dims the code or leaves it clear. The other setters pass the bitmap, texts and listener straight
 * through.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.model

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.CardQrcodeLayoutBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CardQrcodeModelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {

    val binding: CardQrcodeLayoutBinding =
        CardQrcodeLayoutBinding.inflate(LayoutInflater.from(context), this)

    @ModelProp
    fun setCodeType(codeType: QrCodeScreen.CodeType) {
        binding.qrcodeImage.setImageBitmap(codeType.codeBitmap)
    }

    @ModelProp
    fun setInvalidQr(isInvalidQr: Boolean) {
        // true picks a white_40 tint blended with MULTIPLY and the inverse text style; false picks
        // a transparent tint with SCREEN and the normal style.
        val (buttonColor, blendMode, buttonStyle) = when (isInvalidQr) {
            true -> Triple(
                ResourcesCompat.getColor(resources, R.color.white_40, null),
                PorterDuff.Mode.MULTIPLY,
                R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12_Bold_Inverse
            )
            else -> Triple(
                ResourcesCompat.getColor(resources, R.color.amp_transparent, null),
                PorterDuff.Mode.SCREEN,
                R.style.TextAppearance_AppTheme_MuseoSansCyrl_H12_Bold
            )
        }

        with(binding.invalidButton) {
            background.setTint(buttonColor)
            background.setTintMode(blendMode)
            setTextAppearance(buttonStyle)
        }
        // The banner is visible only when the flag is false.
        binding.invalidBanner.isVisible = !isInvalidQr
        // false yields black at alpha 127 of 255, about half-opacity dimming over the code; true
        // yields a transparent colour at full alpha, so nothing visible covers it.
        val (foregroundColor, foregroundDrawableAlpha) = when (isInvalidQr) {
            true -> Pair(ResourcesCompat.getColor(resources, R.color.amp_transparent, null), 255)
            else -> Pair(ResourcesCompat.getColor(resources, R.color.black, null), 127)
        }
        // A new ColorDrawable is created on every bind, so the alpha set on the next line applies
        // only to that instance.
        binding.qrcodeLayout.foreground = ColorDrawable(foregroundColor)
        binding.qrcodeLayout.foreground.alpha = foregroundDrawableAlpha
    }

    @TextProp
    fun setButtonText(text: CharSequence?) {
        binding.invalidButton.text = text
    }

    @CallbackProp
    fun setClickListener(listener: View.OnClickListener?) {
        binding.invalidButton.setOnClickListener(listener)
    }

    @TextProp
    fun setInvalidBannerText(text: CharSequence?) {
        binding.invalidBanner.text = text
    }

}
