/*
 * An Epoxy-bound text row whose text comes from one of three setContent overloads in the same prop
 * group: a String, a CharSequence or a string resource. The padding props only turn dimension
 * resources into pixel values in four fields. setup runs after all props are bound and applies
 * those fields in one setPadding call. Text style, line height, single-line ellipsizing, and click
 * and touch callbacks are applied straight to the view.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SimpleTextModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : MaterialTextView(context, attributeSet, defStyleInt) {
    @ModelProp(group = "content")
    fun setContent(content: String) {
        text = content
    }

    @ModelProp(group = "content")
    fun setContent(content: CharSequence) {
        text = content
    }

    @ModelProp(group = "content")
    fun setContent(@StringRes contentRes: Int) {
        setText(contentRes)
    }

    /**
     * These hold pixel values between prop binding and setup, and each starts at 0.
     */
    var leftPadding = 0
    var topPadding = 0
    var rightPadding = 0
    var bottomPadding = 0

    @ModelProp
    fun setAppearance(@StyleRes appearance: Int) {
        setTextAppearance(appearance)
    }

    /**
     * A null resource resets topPadding to 0.
     */
    @ModelProp
    fun setTopPaddingRes(@DimenRes tPaddingRes: Int?) {
        topPadding = if (tPaddingRes != null) resources.getDimensionPixelSize(tPaddingRes) else 0
    }


    @ModelProp
    fun setLeftPaddingRes(@DimenRes lPaddingRes: Int?) {
        leftPadding = if (lPaddingRes != null) resources.getDimensionPixelSize(lPaddingRes) else 0
    }

    @ModelProp
    fun setRightPaddingRes(@DimenRes rPaddingRes: Int?) {
        rightPadding = if (rPaddingRes != null) resources.getDimensionPixelSize(rPaddingRes) else 0
    }

    @ModelProp
    fun setBottomPaddingRes(@DimenRes bPaddingRes: Int?) {
        bottomPadding = if (bPaddingRes != null) resources.getDimensionPixelSize(bPaddingRes) else 0
    }

    @ModelProp
    fun setLineHeightRes(@DimenRes lHeight: Int?) {
        // A null resource leaves the current line height as it is, unlike the padding props, which
        // reset to 0.
        if (lHeight != null) {
            lineHeight = resources.getDimensionPixelSize(lHeight)
        }
    }

    @ModelProp
    fun setIsSingleLine(isSingle: Boolean) {
        setSingleLine(isSingle)
        // Single-line text is cut with an ellipsis at the end, and multi-line text has ellipsizing
        // cleared so it wraps normally.
        ellipsize = if (isSingle) TextUtils.TruncateAt.END else null
    }

    /**
     * A CallbackProp accepts null, which removes the click listener.
     */
    @CallbackProp
    fun setClickListener(viewOnClickListener: View.OnClickListener?) {
        setOnClickListener(viewOnClickListener)
    }
    @CallbackProp
    fun setTouchListener(onTouchListener: View.OnTouchListener?) {
        setOnTouchListener(onTouchListener)
    }

    // Paddings are collected from separate props and applied at once
    @AfterPropsSet
    fun setup() {
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
    }

}
