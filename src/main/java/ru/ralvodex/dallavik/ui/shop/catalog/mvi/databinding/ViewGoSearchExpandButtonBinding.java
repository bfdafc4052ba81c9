/*
 * Binds the expand indicator image and the title of an expand button layout to final fields.
 * inflate attaches the layout's views to the given parent and binds that parent as the root. bind
 * finds each id in turn and throws with the resource name of the first one absent, so the two
 * fields are always set.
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

public final class ViewGoSearchExpandButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView expandIndicator;

    @NonNull
    public final MaterialTextView title;

    public ViewGoSearchExpandButtonBinding(@NonNull View rootView,
            @NonNull AppCompatImageView expandIndicator, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.expandIndicator = expandIndicator;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoSearchExpandButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because the views are attached into it and it becomes the
        // binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_go_search_expand_button, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewGoSearchExpandButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The resource id is expand_indicator while the field is expandIndicator, so a rename
            // has to be searched under both spellings.
            id = R.ViewIds.expand_indicator;
            AppCompatImageView expandIndicator = ViewBindings.findChildViewById(rootView, id);
            if (expandIndicator == null) {
                break missingId;
            }

            id = R.ViewIds.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewGoSearchExpandButtonBinding(rootView, expandIndicator, title);
        }
        // If expand_indicator is found but title is not, id is title here and the message names
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
