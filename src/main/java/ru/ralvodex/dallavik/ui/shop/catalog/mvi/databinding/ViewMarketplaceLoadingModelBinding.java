/*
 * Binds the six children of the loading variant of a marketplace row, each typed as plain View.
 * The ids match those in the item row binding (delivery, description, logo, min_price, time,
 * title) except that there is no bgView. inflate attaches the layout's views into the given parent
 * and binds that parent. bind throws with the first id it cannot find, so every field is set on
 * return.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewMarketplaceLoadingModelBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Typed as View, so a caller can change visibility, size or background, but needs a cast for
     * anything widget-specific.
     */
    @NonNull
    public final View delivery;

    @NonNull
    public final View description;

    @NonNull
    public final View logo;

    @NonNull
    public final View minPrice;

    @NonNull
    public final View time;

    @NonNull
    public final View title;

    public ViewMarketplaceLoadingModelBinding(@NonNull View rootView, @NonNull View delivery,
            @NonNull View description, @NonNull View logo, @NonNull View minPrice,
            @NonNull View time, @NonNull View title) {
        this.rootView = rootView;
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
    public static ViewMarketplaceLoadingModelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because the layout is attached into it and it then becomes
        // rootView.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_marketplace_loading_model, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewMarketplaceLoadingModelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.ViewIds.delivery;
            // Because the type asked for is View, any widget with this id passes; bind checks that
            // the view is present, not what class it is.
            View delivery = ViewBindings.findChildViewById(rootView, id);
            if (delivery == null) {
                break missingId;
            }

            id = R.ViewIds.description;
            View description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.ViewIds.logo;
            View logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.ViewIds.min_price;
            View minPrice = ViewBindings.findChildViewById(rootView, id);
            if (minPrice == null) {
                break missingId;
            }

            id = R.ViewIds.time;
            View time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.ViewIds.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewMarketplaceLoadingModelBinding(rootView, delivery, description, logo,
                    minPrice, time, title);
        }
        // With delivery through min_price found and time absent, id is time and the message names
        // time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
