/*
 * Binds a category row's chevron image and its two text views, name and parent, so a caller can
 * set their content without its own lookups. inflate adds the layout's views into the given
 * container and binds that container, which makes it the root. bind can also be used directly on
 * any view that already holds the three ids. Either every field is set or bind throws.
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

public final class ViewGoSearchCategoryModelBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView chevron;

    @NonNull
    public final MaterialTextView name;

    /**
     * Despite the name this is a child text view found by id; it is unrelated to the container
     * passed to inflate.
     */
    @NonNull
    public final MaterialTextView parent;

    public ViewGoSearchCategoryModelBinding(@NonNull View rootView,
            @NonNull AppCompatImageView chevron, @NonNull MaterialTextView name,
            @NonNull MaterialTextView parent) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.name = name;
        this.parent = parent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoSearchCategoryModelBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent and returns parent, so parent is what gets
        // bound.
        inflater.inflate(R.layout.view_go_search_category_model, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewGoSearchCategoryModelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.ViewIds.chevron;
            AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.ViewIds.name;
            MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.ViewIds.parent;
            // This local is the child text view and shadows nothing; it is not the inflate
            // container.
            MaterialTextView parent = ViewBindings.findChildViewById(rootView, id);
            if (parent == null) {
                break missingId;
            }

            return new ViewGoSearchCategoryModelBinding(rootView, chevron, name, parent);
        }
        // id holds whichever lookup broke out; with chevron found and name absent, the message
        // names name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
