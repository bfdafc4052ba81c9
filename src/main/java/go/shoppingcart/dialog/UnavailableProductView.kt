/*
 * Epoxy model for one unavailable product row, holding the name, price, image URL and subtotal as
 * attributes. bind hands each attribute to a matching setter on the holder. The nested Holder
 * keeps only the row's root view and looks up each child view by id on every setter call.
 */
package go.shoppingcart.dialog

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso

import ru.ralvodex.dallavik.ui.shop.mvi.R

@EpoxyModelClass
abstract class UnavailableProductView :
    EpoxyModelWithHolder<ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder>() {

    @EpoxyAttribute var name: String? = null
    @EpoxyAttribute var price: String? = null
    @EpoxyAttribute var image: String? = null
    @EpoxyAttribute var subtotal: String? = null

    /**
     * Each setter overwrites its view, so a recycled row shows none of the previous product's
     * values.
     */
    override fun bind(holder: ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.dialog.UnavailableProductView.Holder) {
        holder.setName(name)
        holder.setPrice(price)
        holder.setSubtotal(subtotal)
        holder.setImage(image)
    }

    override fun getDefaultLayout(): Int = R.layout.item_unavailable_product

    class Holder : EpoxyHolder() {

        /**
         * Stays null until bindView runs, and until then the safe calls in the text setters do
         * nothing.
         */
        var itemView: View? = null
            private set

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }

        fun setImage(image: String?) {
            // A null or blank URL becomes null, so Picasso loads no image and shows only the
            // placeholder.
            val imageLoader = Picasso
                .get()
                .load(image.takeIf { !image.isNullOrBlank() })
                .placeholder(R.drawable.ic_product_placeholder)
            imageLoader.into(itemView?.findViewById<AppCompatImageView>(R.id.item_unavailable_product_icon))
        }

        fun setName(name: String?) {
            itemView?.findViewById<MaterialTextView>(R.id.item_unavailable_product_name)?.text = name

        }

        fun setPrice(price: String?) {
            itemView?.findViewById<MaterialTextView>(R.id.item_unavailable_product_price)?.text = price
        }

        fun setSubtotal(subtotal: String?) {
            itemView?.findViewById<MaterialTextView>(R.id.item_unavailable_product_subtotal)?.text = subtotal
        }
    }
}
