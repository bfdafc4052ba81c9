/*
 * Gives typed access to the placeholder view of the card loading layout. inflate attaches the
 * layout's views to a given parent and binds that parent. bind searches the given view's
 * descendants for the placeholder id and throws a NullPointerException naming that id when it is
 * absent.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewCardLoadingModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as plain View, so a view of any class with the placeholder id satisfies bind.
   */
  @NonNull
  public final View placeholder;

  public ViewCardLoadingModelBinding(@NonNull View rootView, @NonNull View placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardLoadingModelBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break means only that placeholder was not found, and id still holds
    // that id for the message.
    missingId: {
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new ViewCardLoadingModelBinding(rootView, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCardLoadingModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent, and parent is then bound and becomes rootView.
    inflater.inflate(R.layout.view_card_loading_model, parent);
    return ViewCardLoadingModelBinding.bind(parent);
  }
}
