/*
 * Epoxy item view that draws a showcase entry as a rounded, raised card holding a title, a date, a
 * price whose number and trailing letter get different text appearances, and a tag. The tag shows
 * either text or an icon, on a background tinted from a color string. Epoxy binds each @ModelProp
 * setter. tagText and setTagImage share the "tag" group, so a model sets only one of them, and
 * each one undoes the drawable, text and padding the other may have left on the recycled tag view.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewShowcaseLayoutBinding
import ru.ralvodex.dallavik.ui.core.utils.toColor

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class ShowcasePreviewItemModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleInt: Int = 0
) : CardView(context, attrs, defStyleInt) {

  /**
   * Inflating with this as the parent attaches the layout directly into the card.
   */
  private val binding = ViewShowcaseLayoutBinding.inflate(LayoutInflater.from(context), this)
  /**
   * Horizontal tag padding used when the tag shows an icon; tagTextPadding is used when it shows
   * text.
   */
  private val tagImagePadding = resources.getDimensionPixelSize(R.dimen.dp4)
  private val tagTextPadding = resources.getDimensionPixelSize(R.dimen.dp6)

  init {
    radius = resources.getDimension(R.dimen.dp16)

    cardElevation = resources.getDimension(R.dimen.dp8)

    val backgroundColor = context.toColor(R.color.colorBackground)
    setCardBackgroundColor(backgroundColor)
  }

  @ModelProp
  fun setTitle(title: String) {
    binding.title.text = title
  }

  @ModelProp
  fun setDateString(date: String) {
    binding.date.text = date
  }

  @ModelProp
  fun setPrice(price: Int) {
    // For price 150 the text is "150 Б" and pricePartLength is 3, so the first span covers indices
    // 0 to 2 and the second starts at 4, leaving the space at index 3 unstyled.
    binding.price.text = SpannableString("$price Б").also {
      val pricePartLength = price.toString().length
      it.setSpan(
        TextAppearanceSpan(context, R.style.TextAppearance_AppTheme_MuseoSansCyrl_Title_H26),
        0,
        pricePartLength,
        SPAN_EXCLUSIVE_EXCLUSIVE
      )

      it.setSpan(
        TextAppearanceSpan(context, R.style.TextAppearance_AppTheme_MuseoSansCyrl_Balance_H26),
        pricePartLength + 1,
        it.length,
        SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
  }

  @ModelProp(group = "tag")
  fun tagText(tag: String?) {
    binding.tag.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    binding.tag.isVisible = !tag.isNullOrBlank()
    binding.tag.setPadding(tagTextPadding, 0, tagTextPadding, 0)
    binding.tag.text = tag
  }

  @ModelProp
  fun setTagColor(color: String?) {
    // A string that Color.parseColor rejects leaves the current tint in place; only a null or
    // blank string clears it.
    if (!color.isNullOrBlank()) {
      val colorValue: Int? = try {
        Color.parseColor(color)
      } catch (ex: Exception) {
        null
      }

      colorValue?.let {
        binding.tag.backgroundTintList = ColorStateList.valueOf(colorValue)
      }
    } else {
      binding.tag.backgroundTintList = null
    }
  }

  @ModelProp(group = "tag")
  fun setTagImage(@DrawableRes image: Int?) {
    binding.tag.text = null
    binding.tag.isVisible = image.isNotNull()
    binding.tag.setPadding(tagImagePadding, 0, tagImagePadding, 0)
    binding.tag.setCompoundDrawablesWithIntrinsicBounds(image ?: 0, 0, 0, 0)
  }

  /**
   * NullOnRecycle clears the listener when the view is recycled, and DoNotHash keeps listener
   * changes from counting as a model change.
   */
  @ModelProp(options = [ModelProp.Option.NullOnRecycle, ModelProp.Option.DoNotHash])
  fun setClickListener(listener: OnClickListener?) {
    setOnClickListener(listener)
  }
}
