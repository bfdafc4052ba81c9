/*
 * Epoxy model for a profile row with text, an optional icon and an optional click action. It uses
 * a holder that keeps the bound row view. bind pushes the three attributes into the holder. The
 * holder looks each child up by id on every call, and each of its setters does nothing until
 * bindView has stored the view.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.dallavik.ui.core.R

@EpoxyModelClass
abstract class ProfileIconTextButtonModel : EpoxyModelWithHolder<ProfileIconTextButtonModel.Holder>() {
    @EpoxyAttribute
    var text: String = ""
    @EpoxyAttribute
    @DrawableRes var icon: Int = 0
    @EpoxyAttribute
    var clickListener: (() -> Unit)? = null

    override fun getDefaultLayout() = R.layout.profile_icon_text_button

    override fun bind(holder: Holder) {
        holder.setText(text)
        holder.setIcon(icon)
        holder.setClickListener(clickListener)
    }

    class Holder : EpoxyHolder() {
        var itemView: View? = null
            private set

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }

        fun setText(text: String) {
            itemView?.findViewById<TextView>(R.id.icon_text_text)?.text = text
        }

        fun setIcon(@DrawableRes icon: Int) {
            itemView?.findViewById<ImageView>(R.id.icon_text_icon)?.let {
                it.setImageResource(icon)
                // Visibility is set on every bind, so a recycled row that had an icon hides it
                // when the new value is 0.
                it.isVisible = icon != 0
            }
        }

        fun setClickListener(clickListener: (() -> Unit)?) {
            // A null listener clears any listener left on this recycled view from an earlier bind.
            if (clickListener == null) {
                itemView?.setOnClickListener(null)
            } else {
                // The row view takes the click and calls the stored lambda with no arguments.
                itemView?.setOnClickListener { clickListener() }
            }
        }
    }
}
