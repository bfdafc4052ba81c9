/*
 * Binds a product card button row: an add-to-cart progress button and decrement and increment
 * image buttons. Unlike the other bindings here, the root is the layout's own LinearLayout, not a
 * parent passed in. inflate creates that root without attaching it and adds it to a parent only
 * when asked. bind looks up the three ids in order and throws with the first one missing, then
 * casts the root to LinearLayout.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewProductCardButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressButton addToCartButton;

    @NonNull
    public final AppCompatImageView decrementButton;

    @NonNull
    public final AppCompatImageView incrementButton;

    public ViewProductCardButtonsBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressButton addToCartButton, @NonNull AppCompatImageView decrementButton,
            @NonNull AppCompatImageView incrementButton) {
        this.rootView = rootView;
        this.addToCartButton = addToCartButton;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProductCardButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProductCardButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root rather than parent, while a non-null
        // parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.view_product_card_buttons, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProductCardButtonsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The lookup order decides which id is reported; if addToCartButton and
            // incrementButton are both missing, addToCartButton is named.
            id = R.ViewIds.addToCartButton;
            ProgressButton addToCartButton = ViewBindings.findChildViewById(rootView, id);
            if (addToCartButton == null) {
                break missingId;
            }

            id = R.ViewIds.decrementButton;
            AppCompatImageView decrementButton = ViewBindings.findChildViewById(rootView, id);
            if (decrementButton == null) {
                break missingId;
            }

            id = R.ViewIds.incrementButton;
            AppCompatImageView incrementButton = ViewBindings.findChildViewById(rootView, id);
            if (incrementButton == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; any other root type fails here with
            // ClassCastException, after all three children were found.
            return new ViewProductCardButtonsBinding((LinearLayout) rootView, addToCartButton,
                    decrementButton, incrementButton);
        }
        // id holds the failing lookup, for example decrementButton when addToCartButton was found
        // and decrementButton was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
