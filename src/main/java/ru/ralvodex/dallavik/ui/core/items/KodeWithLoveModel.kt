/*
 * A clickable text row for Epoxy lists. The holder keeps the item view from bindView, and each
 * bind looks up the text view by id and wires the model's clickListener to it. Until bindView
 * runs, setting the listener has no effect.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.dallavik.ui.core.R

@EpoxyModelClass
abstract class KodeWithLoveModel : EpoxyModelWithHolder<KodeWithLoveModel.Holder>() {

    @EpoxyAttribute var clickListener: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        // With a null listener an empty one is set, so a tap on the text does nothing.
        holder.setClickListener(clickListener ?: {})
    }

    override fun getDefaultLayout(): Int {
        return R.layout.kode_with_love_item
    }

    class Holder : EpoxyHolder() {

        /**
         * Stays null until Epoxy calls bindView.
         */
        private var itemView: View? = null

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }

        fun setClickListener(clickListener: () -> Unit) {
            // The text view is looked up on every bind; if it is missing, no listener is set.
            itemView?.findViewById<TextView>(R.id.kode_with_love_item_text)
                    ?.setOnClickListener { clickListener() }
        }

    }

}
