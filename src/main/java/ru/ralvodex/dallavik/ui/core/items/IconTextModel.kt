/*
 * Declares an Epoxy model that binds a text, a details line, an optional icon and a click handler
 * onto the icon_text_item layout. The Holder only stores the item view in bindView. Each setter
 * looks up its target view by id on every call and does nothing if bindView has not run yet. bind
 * chooses which text source to apply, then always sets details, icon and listener.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.dallavik.ui.core.R

@EpoxyModelClass
abstract class IconTextModel : EpoxyModelWithHolder<IconTextModel.Holder>() {

    @StringRes
    @EpoxyAttribute
    var text: Int = 0

    @DrawableRes
    @EpoxyAttribute
    var icon: Int = 0

    @EpoxyAttribute
    var clickListener: ((() -> Unit)?) = null

    @EpoxyAttribute
    var textString: String = ""

    @EpoxyAttribute
    var details: String = ""

    override fun getDefaultLayout(): Int = R.layout.icon_text_item

    /**
     * textString is applied after text, so it wins when both are set. When neither is set, the
     * text view is cleared.
     */
    override fun bind(holder: Holder) {

        // Holder.setText's empty-text branch is reached from bind only when neither text is set.
        if (text != 0 || textString.isEmpty()) {
            holder.setText(text)
        }
        if (textString.isNotEmpty()) {
            holder.setTextString(textString)
        }
        // Details are always written, so an empty string clears text left over from an earlier
        // bind.
        holder.setDetails(details)
        holder.setIcon(icon)
        holder.setClickListener(clickListener)

    }

    class Holder: EpoxyHolder(){

        /**
         * This stays null until bindView runs; the safe calls in every setter depend on that.
         */
        var itemView: View? = null

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }

        fun setClickListener(clickListener: (() -> Unit)?) {
            if (clickListener == null) {
                // Taps are handled on item_text_container rather than on itemView itself; the null
                // branch removes a listener left by an earlier bind.
                itemView?.findViewById<LinearLayout>(R.id.item_text_container)?.setOnClickListener(null)
            } else {
                itemView?.findViewById<LinearLayout>(R.id.item_text_container)?.setOnClickListener { clickListener() }
            }
        }

        fun setDetails(text: String) {
            itemView?.findViewById<TextView>(R.id.icon_text_detail)?.text = text
        }

        fun setIcon(@DrawableRes icon: Int) {
            itemView?.findViewById<ImageView>(R.id.icon_text_icon)?.run {
                setImageResource(icon)
                // For example, icon 0 hides the image view, and any other id makes it visible.
                isVisible = icon != 0
            }
        }

        fun setText(@StringRes text: Int) {
            // A value of 0 means no string resource, so the text is cleared instead of calling
            // setText(0), which would not resolve to a resource.
            if (text != 0) {
                itemView?.findViewById<TextView>(R.id.icon_text_text)?.setText(text)
            } else {
                itemView?.findViewById<TextView>(R.id.icon_text_text)?.text = ""
            }
        }

        fun setTextString(text: String) {
            itemView?.findViewById<TextView>(R.id.icon_text_text)?.text = text
        }
    }
}
