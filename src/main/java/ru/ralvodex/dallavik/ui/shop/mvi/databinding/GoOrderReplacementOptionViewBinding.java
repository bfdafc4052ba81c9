/*
 * Holds references to the title and description text views of the go_order_replacement_option_view
 * layout. inflate attaches the layout's views to the parent and binds the parent as the root, and
 * bind looks up description and then title, throwing with the name of whichever is missing first.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoOrderReplacementOptionViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialTextView description;

    @NonNull
    public final MaterialTextView title;

    /**
     * Note that description comes before title here, matching bind's lookup order; both are
     * MaterialTextView, so a swapped call would still compile.
     */
    public GoOrderReplacementOptionViewBinding(@NonNull View rootView,
            @NonNull MaterialTextView description, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // For a binding made by inflate, this is the parent given there.
        return rootView;
    }

    @NonNull
    public static GoOrderReplacementOptionViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent throws with the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent, so parent is what bind searches.
        inflater.inflate(R.layout.go_order_replacement_option_view, parent);
        return bind(parent);
    }

    @NonNull
    public static GoOrderReplacementOptionViewBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // Both views must be MaterialTextView; a view of another class under either id fails
            // the cast.
            id = R.id.description;
            MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new GoOrderReplacementOptionViewBinding(rootView, description, title);
        }
        // id names the failed lookup; if both views are missing, only description is reported
        // because the search stops there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
