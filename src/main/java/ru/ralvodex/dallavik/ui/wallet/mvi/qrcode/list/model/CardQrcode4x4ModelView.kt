/*
 * Renders one QR code card as an Epoxy list item that fills the width and wraps its content
 * height. Epoxy builds a model from the annotated setters and calls them to bind each prop onto
 * views of the inflated layout binding. setInvalidQr takes a three-state flag that sets the action
 * button's tint and text style together with the visibility of the banner, dark overlay and
 * loader. The other setters copy the bitmap, texts and click listener straight onto their views.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.model

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.core.databinding.CardQrcode4x4LayoutBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeScreen

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CardQrcode4x4ModelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {

    /**
     * The two-argument inflate attaches the layout's views directly to this FrameLayout at
     * construction, before Epoxy calls any setter.
     */
    val binding: CardQrcode4x4LayoutBinding =
        CardQrcode4x4LayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        background = ContextCompat.getDrawable(
            context,
            R.drawable.bg_rectangle_corners_12dp_light
        )
    }

    @ModelProp
    fun setCodeType(codeType: QrCodeScreen.CodeType) {
        binding.qrcodeImage.setImageBitmap(codeType.codeBitmap)
    }

    @ModelProp
    fun setInvalidQr(isInvalidQr: Boolean?) {
        // Only true picks the white_40 tint with MULTIPLY and the inverse text style; false and
        // null both fall to else, giving a transparent tint with SCREEN and the normal style.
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
        // Traced states: false shows the banner and the overlay; true hides the banner, the
        // overlay and the loader; null hides the banner but shows the overlay and the loader.
        binding.invalidBanner.isVisible = isInvalidQr == false
        binding.darkForeground.isVisible = isInvalidQr != true
        // A null state means the code is still loading
        binding.loader.isVisible = isInvalidQr == null
    }

    @TextProp
    fun setButtonText(text: CharSequence?) {
        binding.invalidButton.text = text
    }

    /**
     * A null listener leaves the button with no click handler.
     */
    @CallbackProp
    fun setClickListener(onClickListener: View.OnClickListener?) {
        binding.invalidButton.setOnClickListener(onClickListener)
    }

    @TextProp
    fun setInvalidBannerText(text: CharSequence?) {
        binding.invalidBanner.text = text
    }

    @TextProp
    fun setQrDescription(description: CharSequence?) {
        binding.qrDescription.text = description
    }

    @TextProp
    fun setQrTitle(title: CharSequence?) {
        binding.qrTitle.text = title
    }
}
