/*
 * Holds typed references to the views of the go_order_loading_view layout: a card, four nested
 * item bindings, a back-button placeholder and two plain views. inflate adds that layout's views
 * straight into a given parent and then hands the parent to bind, so the parent itself becomes the
 * root. bind looks up each required view by id in a fixed order and turns the four included views
 * into GoLoadingViewItemBinding objects. It then either builds the binding from all of them or
 * throws, naming the first id it could not find.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoOrderLoadingViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CardView cardView;

    /**
     * Each of the four include fields is a nested binding built from the matching included view,
     * not the view itself.
     */
    @NonNull
    public final GoLoadingViewItemBinding include;

    @NonNull
    public final GoLoadingViewItemBinding include2;

    @NonNull
    public final GoLoadingViewItemBinding include3;

    @NonNull
    public final GoLoadingViewItemBinding include4;

    @NonNull
    public final View placeholderBackButton;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    /**
     * Stores the references as given; nothing here checks that the views really sit under
     * rootView, so callers other than bind must ensure it.
     */
    public GoOrderLoadingViewBinding(@NonNull View rootView,
            @NonNull CardView cardView, @NonNull GoLoadingViewItemBinding include,
            @NonNull GoLoadingViewItemBinding include2, @NonNull GoLoadingViewItemBinding include3,
            @NonNull GoLoadingViewItemBinding include4, @NonNull View placeholderBackButton,
            @NonNull View view2, @NonNull View view3) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.include = include;
        this.include2 = include2;
        this.include3 = include3;
        this.include4 = include4;
        this.placeholderBackButton = placeholderBackButton;
        this.view2 = view2;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the binding came from inflate, this is the parent that was passed in, not a top
        // view of the inflated layout.
        return rootView;
    }

    @NonNull
    public static GoOrderLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent", before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the new views to parent, so the
        // result is not kept and bind must search parent.
        inflater.inflate(R.layout.go_order_loading_view, parent);
        return bind(parent);
    }

    @NonNull
    public static GoOrderLoadingViewBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cardView;
            // The found view is cast to the variable's type, so a view with this id but of another
            // class fails with ClassCastException rather than the missing-view error.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup, so a missing view inside this include
            // throws from there and the later ids are never checked.
            GoLoadingViewItemBinding binding_include = GoLoadingViewItemBinding.bind(include);

            id = R.id.include2;
            View include2 = ViewBindings.findChildViewById(rootView, id);
            if (include2 == null) {
                break missingId;
            }
            GoLoadingViewItemBinding binding_include2 = GoLoadingViewItemBinding.bind(include2);

            id = R.id.include3;
            View include3 = ViewBindings.findChildViewById(rootView, id);
            if (include3 == null) {
                break missingId;
            }
            GoLoadingViewItemBinding binding_include3 = GoLoadingViewItemBinding.bind(include3);

            id = R.id.include4;
            View include4 = ViewBindings.findChildViewById(rootView, id);
            if (include4 == null) {
                break missingId;
            }
            GoLoadingViewItemBinding binding_include4 = GoLoadingViewItemBinding.bind(include4);

            id = R.id.placeholder_back_button;
            View placeholderBackButton = ViewBindings.findChildViewById(rootView, id);
            if (placeholderBackButton == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            return new GoOrderLoadingViewBinding(rootView, cardView, binding_include,
                    binding_include2, binding_include3, binding_include4, placeholderBackButton,
                    view2, view3);
        }
        // id still holds the last id tried, which is the missing one; for example, if only view2
        // is absent, the seven earlier lookups succeed, id is R.id.view2, and the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
