/*
 * Shows a list button with a title, an optional description, an icon and an unread marker, all
 * inflated from a binding into this frame. The four padding props only store dimen resource ids,
 * and nothing is resolved until setup runs. Epoxy calls setup after every prop of a bind has been
 * set, so it sees the final values and applies them as margins of the inner card. Props can
 * therefore arrive in any order, and a padding left null falls back to its default id.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewListButtonModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ListButtonModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewListButtonModelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These hold dimen resource ids, not pixels. A null padding prop sets the field back to its
     * default value.
     */
    private var leftPadding = R.dimen.dp16
    private var topPadding = R.dimen.dp12
    private var rightPadding = R.dimen.dp16
    private var bottomPadding = R.dimen.dp12

    @ModelProp
    fun setTitle(@StringRes title: Int?) {
        // A null id leaves the text the view already showed, so a recycled view keeps its old
        // title unless a title prop replaces it.
        title?.let { binding.title.text = resources.getString(title) }
    }

    @TextProp
    fun setTitleText(title: CharSequence?) {
        binding.title.text = title
    }

    @ModelProp
    fun setDescription(@StringRes description: Int?) {
        binding.description.isVisible = description.isNotNull()
        // Text is looked up only for a non-null id, so a null keeps the previous text while
        // visibility follows the isNotNull check on the same value.
        description?.let { binding.description.text = resources.getString(description) }
    }

    @TextProp
    fun setDescriptionText(description: CharSequence?) {
        binding.description.isVisible = description.isNotNull()
        binding.description.text = description
    }

    @ModelProp
    fun setIconRes(@DrawableRes iconRes: Int) {
        binding.icon.setImageResource(iconRes)
    }

    @ModelProp
    fun setUnreadSnack(unread: Boolean) {
        binding.unreadSnacks.isVisible = unread
    }

    @ModelProp
    fun setLeftPadding(@DimenRes padding: Int?) {
        leftPadding = padding ?: R.dimen.dp16
    }

    @ModelProp
    fun setTopPadding(@DimenRes padding: Int?) {
        topPadding = padding ?: R.dimen.dp12
    }

    @ModelProp
    fun setRightPadding(@DimenRes padding: Int?) {
        rightPadding = padding ?: R.dimen.dp16
    }

    @ModelProp
    fun setBottomPadding(@DimenRes padding: Int?) {
        bottomPadding = padding ?: R.dimen.dp12
    }

    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    @AfterPropsSet
    fun setup() {
        // Each field holds a dimen id, which getDimensionPixelSize resolves for the current
        // density. With no padding props set, left and right come from dp16 and top and bottom
        // from dp12.
        val left = resources.getDimensionPixelSize(leftPadding)
        val top = resources.getDimensionPixelSize(topPadding)
        val right = resources.getDimensionPixelSize(rightPadding)
        val bottom = resources.getDimensionPixelSize(bottomPadding)
        // Fresh params replace those of the inflated card on every bind, with width matching the
        // parent and height wrapping content. The four values become margins here, not padding.
        binding.cardLayout.layoutParams =
            FrameLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { setMargins(left, top, right, bottom) }
    }

}
