/*
 * An Epoxy model that draws one unavailable-product row from the item_unavailable_product layout.
 * bind passes the four attributes to the Holder, and its setters look up each child view inside
 * the stored item view. Epoxy calls bindView before bind, so itemView is set by the time the
 * setters run; if it were still null, the text setters would do nothing.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.shop.mvi.R

@EpoxyModelClass
abstract class UnavailableProductView : EpoxyModelWithHolder<UnavailableProductView.Holder>() {
    @EpoxyAttribute
    var name: String? = null

    @EpoxyAttribute
    var price: String? = null

    @EpoxyAttribute
    var image: String? = null

    @EpoxyAttribute
    var subtotal: String? = null

    /**
     * Quantity is not bound here because the model has no quantity attribute. The image is set
     * last, and Picasso loads it asynchronously after bind returns.
     */
    override fun bind(holder: Holder) {
        holder.setName(name)
        holder.setPrice(price)
        holder.setSubtotal(subtotal)
        holder.setImage(image)
    }

    override fun getDefaultLayout(): Int = R.layout.item_unavailable_product

    class Holder : EpoxyHolder() {
        var itemView: View? = null

        /**
         * Only the root view is kept, so each setter looks up its child by id on every bind.
         */
        override fun bindView(itemView: View) {
            this.itemView = itemView
        }

        // A blank image path is loaded as null so the placeholder is shown
        fun setImage(image: String?) {
            Picasso.get()
                .load(image.takeUnless { it.isNullOrBlank() })
                .placeholder(R.drawable.ic_product_placeholder)
                .into(itemView?.findViewById<ImageView>(R.id.item_unavailable_product_icon))
        }

        fun setName(name: String?) {
            // The safe call on findViewById leaves the text untouched if the layout lacks this id.
            itemView?.findViewById<TextView>(R.id.item_unavailable_product_name)?.text = name
        }

        fun setPrice(price: String?) {
            itemView?.findViewById<TextView>(R.id.item_unavailable_product_price)?.text = price
        }

        fun setSubtotal(subtotal: String?) {
            itemView?.findViewById<TextView>(R.id.item_unavailable_product_subtotal)?.text = subtotal
        }
    }
}
