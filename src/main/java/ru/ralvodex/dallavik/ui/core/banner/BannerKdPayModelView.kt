/*
 * Renders a wallet banner as an Epoxy item. The image, title and text setters apply their values
 * to the inflated child views at once. Style, the action flag and the footer are only stored, and
 * setup reads them together after Epoxy has bound all props. Setup then shows either the single
 * personal-promotion footer or one of four typed footer views. Image setters cancel any pending
 * Picasso load on their target before starting a new one, so a reused view does not get an image
 * meant for its earlier item.
 */
package ru.ralvodex.dallavik.ui.core.banner

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import ru.ralvodex.base.core.util.getColor
import ru.ralvodex.dallavik.domain.entities.wallet.BannerElement
import ru.ralvodex.dallavik.domain.entities.wallet.BannerElementType
import ru.ralvodex.dallavik.domain.entities.wallet.BannerStyle
import ru.ralvodex.dallavik.ui.core.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BannerKdPayModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : FrameLayout(context, attributeSet, defStyleInt) {

    private val title: MaterialTextView
    private val text: MaterialTextView
    private val footerText: MaterialTextView
    private val footerAnimated: LottieAnimationView
    private val footerButton: MaterialTextView
    private val footerTitle: MaterialTextView
    private val backgroundImage: ImageView
    private val rightImage: ImageView
    private val footerPersonalStyle: MaterialTextView
    /**
     * Stored by setStyle and read only in setup; it stays null until the first bind.
     */
    private var style: BannerStyle? = null
    private var actionIsExist: Boolean = false

    /**
     * Kept rather than applied at once, because how it is shown depends on style and
     * actionIsExist, which may be set in any order before setup runs.
     */
    private var footer: BannerElement? = null
    
    init {
        // Inflates with this FrameLayout as parent, so the layout's views become its children and
        // the findViewById calls below can find them.
        View.inflate(context, R.layout.view_wallet_bind_account_banner, this)
        title = findViewById(R.id.title)
        text = findViewById(R.id.text)
        footerText = findViewById(R.id.footer)
        footerAnimated = findViewById(R.id.footerAnimated)
        footerButton = findViewById(R.id.footerButton)
        footerTitle = findViewById(R.id.footerTitle)
        backgroundImage = findViewById(R.id.backgroundImage)
        rightImage = findViewById(R.id.rightImage)
        footerPersonalStyle = findViewById(R.id.footerPersonalStyle)
    }

    @ModelProp
    fun setBackgroundImage(image: String?) {
        // Cancels a load still pending from an earlier bind so that it cannot overwrite the new
        // image.
        Picasso.get().cancelRequest(backgroundImage)
        // Null and blank both show the placeholder. A URL shows the placeholder while loading and
        // again if the load fails.
        if (image.isNullOrBlank()) backgroundImage.setImageResource(R.drawable.ic_kd_banner_placeholder)
        else Picasso.get().load(image)
            .error(R.drawable.ic_kd_banner_placeholder)
            .placeholder(R.drawable.ic_kd_banner_placeholder)
            .into(backgroundImage)
    }

    @ModelProp
    fun setHorizontalPadding(@DimenRes hPaddings: Int?) {
        // Null leaves the current padding unchanged. A dimension resource sets equal left and
        // right padding and resets top and bottom to zero.
        hPaddings?.let {
            val padding = resources.getDimensionPixelSize(it)
            setPadding(padding, 0, padding, 0)
        }
    }

    @ModelProp
    fun setRightImage(image: String?) {
        Picasso.get().cancelRequest(rightImage)
        // Null clears the image entirely, while a blank string shows the placeholder; this is how
        // it differs from setBackgroundImage.
        if (image == null) rightImage.setImageDrawable(null)
        else {
            if (image.isBlank()) rightImage.setImageResource(R.drawable.ic_kd_banner_right_placeholder)
            else Picasso.get().load(image)
                .error(R.drawable.ic_kd_banner_right_placeholder)
                .placeholder(R.drawable.ic_kd_banner_right_placeholder)
                .into(rightImage)
        }
    }

    @ModelProp
    fun setStyle(style: BannerStyle) {
        this.style = style
    }

    @ModelProp
    fun setText(text: BannerElement?) {
        // A null element leaves the previous text and color in place, and a null textColor keeps
        // the current color.
        text?.let {
            this.text.text = it.value
            it.textColor?.let { color -> this.text.setTextColor(getColor(color)) }
        }
    }

    @ModelProp
    fun setTitle(title: BannerElement?) {
        title?.let {
            this.title.text = it.value
            it.textColor?.let { color -> this.title.setTextColor(getColor(color)) }
        }
    }

    // Personal promotions with an action show only the personal footer; otherwise the footer type picks the view.
    @AfterPropsSet
    fun setup() {
        // Example: PERSONAL_PROMOTION with actionIsExist false hides this view, and the typed
        // footer branch below runs instead.
        footerPersonalStyle.isVisible = style == BannerStyle.PERSONAL_PROMOTION && actionIsExist
        if (style == BannerStyle.PERSONAL_PROMOTION && actionIsExist) {
            footerText.isVisible = false
            footerAnimated.isVisible = false
            footerButton.isVisible = false
            footerTitle.isVisible = false
            // With a null footer, value is null, so this view shows no text.
            footerPersonalStyle.text = footer?.value
            footer?.textColor?.let { color -> this.footerPersonalStyle.setTextColor(getColor(color)) }
        } else {
            // When footer is null, the four footer views keep the visibility they had from their
            // last bind.
            footer?.let {
                // A footer with no type is treated as plain text, which matches the else branch of
                // the when below.
                footerText.isVisible = it.type == BannerElementType.TEXT || it.type == null
                footerAnimated.isVisible = it.type == BannerElementType.ANIMATION
                footerButton.isVisible = it.type == BannerElementType.BUTTON
                footerTitle.isVisible = it.type == BannerElementType.TITLE
                when (it.type) {
                    // The animation view is shown even when value is null, and in that case no
                    // animation is loaded into it.
                    BannerElementType.ANIMATION -> it.value?.let { value ->
                        footerAnimated.setAnimationFromJson(value, "FOOTER_ANIMATION")
                    }
                    BannerElementType.BUTTON -> {
                        footerButton.text = it.value
                        it.textColor?.let { color -> footerButton.setTextColor(getColor(color)) }
                        // The rounded background and its tint are applied only when
                        // backgroundColor is present; otherwise the button keeps its current
                        // background.
                        it.backgroundColor?.let { color ->
                            footerButton.setBackgroundResource(R.drawable.bg_rounded_8dp)
                            footerButton.backgroundTintList =
                                ColorStateList.valueOf(getColor(color))
                        }
                    }
                    BannerElementType.TITLE -> {
                        footerTitle.text = it.value
                        it.textColor?.let { color -> footerTitle.setTextColor(getColor(color)) }
                    }
                    else -> {
                        footerText.text = it.value
                        it.textColor?.let { color -> footerText.setTextColor(getColor(color)) }
                    }
                }
            }
        }
    }

    @ModelProp
    fun setActionIsExist(actionIsExist: Boolean) {
        this.actionIsExist = actionIsExist
    }

    /**
     * Null removes the click listener; Epoxy also passes null to callback props when the view is
     * recycled.
     */
    @CallbackProp
    fun setBannerClickListener(onClickListener: OnClickListener?) {
        this.setOnClickListener(onClickListener)
    }

    @ModelProp
    fun setFooter(footer: BannerElement?) {
        this.footer = footer
    }
}
