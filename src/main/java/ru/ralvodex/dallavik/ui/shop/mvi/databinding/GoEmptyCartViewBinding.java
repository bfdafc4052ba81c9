/*
 * Binds the views of the go_empty_cart_view layout, which inflate adds straight into a given
 * parent, so the binding's root is that parent rather than a view of its own. bind checks the four
 * children back_button, button, description and title in that order. It throws a
 * NullPointerException naming the first one that is absent.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoEmptyCartViewBinding implements ViewBinding {
  /**
   * This is the parent the layout was inflated into, or whatever view was passed to bind; it is
   * not a separate root produced by the layout.
   */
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

  public GoEmptyCartViewBinding(@NonNull View root, @NonNull AppCompatImageView backButton,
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
  public static GoEmptyCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout is attached into parent and parent is
    // then searched for the children; with null there would be nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, and its return value is not needed
    // because bind then finds the children by searching parent.
    inflater.inflate(R.layout.go_empty_cart_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GoEmptyCartViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id at the failing lookup; for example, with description absent, the error
    // names R.IdResources.description.
    missingId: {
      id = R.IdResources.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.IdResources.button;
      MaterialTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.IdResources.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.IdResources.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GoEmptyCartViewBinding(rootView, backButton, button, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
