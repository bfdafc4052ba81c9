/*
 * Binds the views of the product-unavailable layout: a back icon, a button, and description and
 * title texts, all found below one root. inflate adds the layout's content straight into the given
 * parent and then calls bind on that parent, so the parent becomes the binding's root. bind
 * resolves each child by ID in a fixed order and throws on the first one absent, naming it.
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

/** View binding implementation for {@code R.layout.view_product_unavailable}. */
public final class ViewProductUnavailableBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MaterialTextView button;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView title;

  public ViewProductUnavailableBinding(@NonNull View root, @NonNull AppCompatImageView backButton,
      @NonNull MaterialTextView button, @NonNull MaterialTextView description,
      @NonNull MaterialTextView title) {
    this.root = root;
    this.backButton = backButton;
    this.button = button;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewProductUnavailableBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the lookup in progress, so breaking out of this block leaves it on the
    // view that was missing. For example, if backButton is found but button is not, the exception
    // names the button ID, and description and title are never looked up.
    missingId: {
      id = R.ViewIds.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewIds.button;
      MaterialTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.ViewIds.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewProductUnavailableBinding(rootView, backButton, button, description, title);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewProductUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, inflate attaches the inflated content to parent, and bind then
    // searches parent's descendants.
    inflater.inflate(R.layout.view_product_unavailable, parent);
    return bind(parent);
  }
}
