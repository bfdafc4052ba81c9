/*
 * An Epoxy model for one shop row using layout item_sag_shop. Epoxy generates ShopModel_ to hold
 * the annotated attributes, and bind passes each of them to the Holder. The Holder keeps the row's
 * root view and looks up child views by id on every setter call to set text, visibility and
 * listeners. Null listeners are cleared rather than left in place, because row views are reused.
 */
package com.selsalix.ui_price_checker.shop_select

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.selsalix.ui_price_checker.R

@EpoxyModelClass
abstract class ShopModel : EpoxyModelWithHolder<ShopModel.Holder>() {
    @EpoxyAttribute
    var address: String? = null

    @EpoxyAttribute
    var distance: String? = null

    @EpoxyAttribute
    var openingTime: String? = null

    @EpoxyAttribute
    var closingTime: String? = null

    @EpoxyAttribute
    var clickListener: (() -> Unit)? = null

    @EpoxyAttribute
    var chooseListener: (() -> Unit)? = null

    @EpoxyAttribute
    var city: String = ""

    /**
     * Every attribute is written on each bind, so a reused row keeps no text or listener from the
     * shop it showed before.
     */
    override fun bind(holder: Holder) {
        holder.setCity(city)
        holder.setDistance(distance)
        holder.setAddress(address)
        holder.setOpeningHours(openingTime, closingTime)
        holder.setClickListener(clickListener)
        holder.setChooseListener(chooseListener)
    }

    override fun getDefaultLayout(): Int = R.layout.item_sag_shop


    /**
     * Stores only the root view. Until bindView runs, itemView is null and every setter does
     * nothing.
     */
    class Holder : EpoxyHolder() {

        // Cached item view.
        private var itemView: View? = null

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }

        /**
         * Only the btn_select view gets the choose action. Null removes the listener set on an
         * earlier bind.
         */
        fun setChooseListener(clickListener: (() -> Unit)?) {
            if (clickListener != null) {
                itemView?.findViewById<TextView>(R.id.btn_select)
                    ?.setOnClickListener { clickListener() }
            } else {
                itemView?.findViewById<TextView>(R.id.btn_select)
                    ?.setOnClickListener(null)
            }
        }

        fun setCity(city: String) {
            itemView?.findViewById<TextView>(R.id.city)?.let {
                it.text = city
            }
        }

        /**
         * The click listener goes on the whole row, separate from the btn_select choose action.
         */
        fun setClickListener(clickListener: (() -> Unit)?) {
            if (clickListener != null) {
                itemView?.setOnClickListener { clickListener() }
            } else {
                itemView?.setOnClickListener(null)
            }
        }

        fun setDistance(distance: String?) {
            itemView?.findViewById<TextView>(R.id.distance)?.let {
                // A null or empty distance uses GONE, so the view takes no space.
                it.visibility = if (!distance.isNullOrEmpty()) View.VISIBLE else View.GONE
                it.text = distance
            }
        }

        fun setOpeningHours(openingTime: String?, closingTime: String?) {
            itemView?.findViewById<TextView>(R.id.open_closed)?.let { tv ->
                tv.visibility = if (!openingTime.isNullOrEmpty() && !closingTime.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
                tv.text = tv.resources.getString(R.string.shop_open_hours, openingTime, closingTime)
            }
        }

        fun setAddress(address: String?) {
            itemView?.findViewById<TextView>(R.id.address)?.let {
                it.text = address
            }
        }

    }
}
