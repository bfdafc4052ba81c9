/*
 * Binds the seven children of a marketplace item row: a background image, a logo and five text
 * views for title, description, delivery, time and minimum price. inflate attaches the layout's
 * views into the given parent and binds that parent as the root. bind can also run on any view
 * that already has these ids. bind checks the ids in a fixed order and throws with the first
 * missing one, so a returned binding has every field set.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewMarketplaceItemModelBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView bgView;

    @NonNull
    public final MaterialTextView delivery;

    @NonNull
    public final MaterialTextView description;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final MaterialTextView minPrice;

    @NonNull
    public final MaterialTextView time;

    @NonNull
    public final MaterialTextView title;

    public ViewMarketplaceItemModelBinding(@NonNull View rootView,
            @NonNull AppCompatImageView bgView, @NonNull MaterialTextView delivery,
            @NonNull MaterialTextView description, @NonNull AppCompatImageView logo,
            @NonNull MaterialTextView minPrice, @NonNull MaterialTextView time,
            @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.delivery = delivery;
        this.description = description;
        this.logo = logo;
        this.minPrice = minPrice;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMarketplaceItemModelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is needed both to receive the views and to act as the root for bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_marketplace_item_model, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewMarketplaceItemModelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The lookups follow this order, so if bgView and title are both missing, bgView is
            // the one reported.
            id = R.ViewIds.bgView;
            AppCompatImageView bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.ViewIds.delivery;
            MaterialTextView delivery = ViewBindings.findChildViewById(rootView, id);
            if (delivery == null) {
                break missingId;
            }

            id = R.ViewIds.description;
            MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.ViewIds.logo;
            AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // The resource id is min_price while the field is minPrice, so a search by one
            // spelling will not find the other.
            id = R.ViewIds.min_price;
            MaterialTextView minPrice = ViewBindings.findChildViewById(rootView, id);
            if (minPrice == null) {
                break missingId;
            }

            id = R.ViewIds.time;
            MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.ViewIds.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The argument order matches the constructor parameters and the lookup order, bgView
            // first and title last.
            return new ViewMarketplaceItemModelBinding(rootView, bgView, delivery, description, logo,
                    minPrice, time, title);
        }
        // id still holds the failing lookup; with the first six found and title absent, the
        // message names title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
