/*
 * Binds a title_item layout through an Epoxy holder, using a string resource, a raw CharSequence
 * and a background colour resource. bind applies each value only when it is set (non-zero
 * resource, non-empty text). When both text and textString are set, textString wins because it is
 * applied second. Unset values leave whatever the recycled view showed before. The holder keeps
 * the root view from bindView and looks up title_item_text on each call.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.dallavik.ui.core.R

@EpoxyModelClass
abstract class TitleModel : EpoxyModelWithHolder<TitleModel.Holder>() {

  @EpoxyAttribute
  @StringRes
  var text: Int = 0

  @EpoxyAttribute
  @ColorRes
  var color: Int = 0

  @EpoxyAttribute
  var textString: CharSequence = ""

  override fun bind(holder: Holder) {
    if (text != 0) {
      holder.setText(text)
    }
    if (textString.isNotEmpty()) {
      holder.setTextString(textString)
    }
    // Zero means no colour, so the layout's own background stays.
    if (color != 0) {
      holder.setBackgroundColor(color)
    }
  }

  override fun getDefaultLayout(): Int = R.layout.title_item

  class Holder : EpoxyHolder() {

    var itemView: View? = null

    override fun bindView(itemView: View) {
      this.itemView = itemView
    }

    fun setBackgroundColor(@ColorRes color: Int) {
      itemView?.let {
        val context = it.context
        // ContextCompat.getColor resolves the resource id to a colour int before setting it.
        it.setBackgroundColor(ContextCompat.getColor(context, color))
      }
    }

    fun setTextString(textString: CharSequence) {
      itemView?.findViewById<TextView>(R.id.title_item_text)
        ?.apply {
          text = textString
        }
    }

    fun setText(@StringRes text: Int) {
      itemView?.findViewById<TextView>(R.id.title_item_text)
        ?.apply {
          setText(text)
        }
    }
  }
}
