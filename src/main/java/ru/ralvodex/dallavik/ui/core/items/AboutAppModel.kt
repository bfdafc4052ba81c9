/*
 * Epoxy model for an about-app row that shows a version line and a credit line. Epoxy inflates the
 * layout and hands its root to the holder's bindView, then calls bind, which writes both
 * attributes into their TextViews.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.R.id as IdResources

@EpoxyModelClass
abstract class AboutAppModel : EpoxyModelWithHolder<AboutAppModel.Holder>() {

    /**
     * Both attributes default to empty, and bind always writes them, so a recycled row never keeps
     * old text.
     */
    @EpoxyAttribute var version: String = ""
    @EpoxyAttribute var madeByText: String = ""

    override fun getDefaultLayout(): Int = R.layout.about_app_item

    override fun bind(holder: Holder) {
        holder.setVersion(version)
        holder.setMadeByText(madeByText)
    }

    class Holder : EpoxyHolder() {
        /**
         * Null until bindView runs, and the setters do nothing while it is null; each setter call
         * finds its TextView again from this root.
         */
        var itemView: View? = null

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }

        @SuppressLint("SetTextI18n")
        fun setVersion(version: String) {
            itemView?.findViewById<TextView>(IdResources.about_app_item_version)?.let {
                it.text = version
            }
        }

        fun setMadeByText(text: String) {
            itemView?.findViewById<TextView>(IdResources.made_by_text)?.let {
                it.text = text
            }
        }
    }
}
