/*
 * Collects the views of an address block: a title, the address text, a change-address image
 * button, a constraint Group and a shimmer placeholder. All five are required. inflate attaches
 * the layout's views to the supplied parent and binds against it, so the parent is the root. bind
 * resolves the children in a fixed order and throws on the first absent one. Switching between the
 * Group and the placeholder is left to callers; this class only locates them.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

public final class ViewAddressModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final AppCompatImageButton changeAddressButton;

  /**
   * A ConstraintLayout Group refers to other views by id, so changing its visibility affects those
   * views rather than holding them as children.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final ShimmerFrameLayout placeholder;

  @NonNull
  public final MaterialTextView title;

  public ViewAddressModelBinding(@NonNull View rootView, @NonNull MaterialTextView address,
      @NonNull AppCompatImageButton changeAddressButton, @NonNull Group content,
      @NonNull ShimmerFrameLayout placeholder, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.address = address;
    this.changeAddressButton = changeAddressButton;
    this.content = content;
    this.placeholder = placeholder;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressModelBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: address, change button, content, placeholder, title. Because id is
    // reassigned before each lookup, a break reports the first missing one. For example, with
    // placeholder and title both absent, the message names only placeholder.
    missingId: {
      id = R.id.address;
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.change_address_button;
      AppCompatImageButton changeAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressButton == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ShimmerFrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewAddressModelBinding(rootView, address, changeAddressButton, content,
          placeholder, title);
    }
    // Only reachable via break, so id always refers to a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewAddressModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check gives a named failure for a null parent before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation puts the views straight into parent; passing parent to bind is what lets the
    // lookups find them.
    inflater.inflate(R.layout.view_address_model, parent);
    return bind(parent);
  }
}
