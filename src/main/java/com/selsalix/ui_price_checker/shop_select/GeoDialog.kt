/*
 * A bottom sheet that shows a title, a subtitle, a message and two buttons, inflated from
 * DialogShopConfirmBinding. The constructor fills all the texts and sets two visibilities: the
 * title hides when empty, and the geo image shows only when imageVisibility is true. Either button
 * reports the user's choice through clickListener, false for the left button and true for the
 * right, and then dismisses the sheet.
 */
package com.selsalix.ui_price_checker.shop_select

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selsalix.ui_price_checker.databinding.DialogShopConfirmBinding

class GeoDialog(
    context: Context,
    text: String,
    title: String,
    subtitle: String,
    leftBtnText: String,
    rightBtnText: String,
    imageVisibility: Boolean
) : BottomSheetDialog(context) {
    /**
     * Read only at click time, so it can be assigned after construction; if it is null, a click
     * only dismisses.
     */
    var clickListener: ((Boolean) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        val dialogShopConfirmBinding = DialogShopConfirmBinding.inflate(inflater)
        setContentView(dialogShopConfirmBinding.root)
        dialogShopConfirmBinding.apply {
            this.text.text = text
            this.title.text = title
            // The check reads the text after it is set, so an empty title collapses with GONE.
            this.title.visibility = if (this.title.text.isNotEmpty()) View.VISIBLE else View.GONE
            // Without a title, the subtitle is shown in black.
            if (this.title.visibility != View.VISIBLE) this.subtitle.setTextColor(Color.BLACK)
            this.subtitle.text = subtitle

            this.leftBtn.text = leftBtnText
            this.rightBtn.text = rightBtnText
            geoPositionProblem.visibility = if (imageVisibility) View.VISIBLE else View.GONE
            leftBtn.setOnClickListener { clickListener?.invoke(false); dismiss() }
            rightBtn.setOnClickListener { clickListener?.invoke(true); dismiss() }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
