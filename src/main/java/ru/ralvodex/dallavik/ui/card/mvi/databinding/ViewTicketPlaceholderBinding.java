/*
 * Gives typed access to two child views with ids view and view2 of the ticket placeholder layout,
 * kept as plain View. bind fails with the first missing id. inflate attaches the layout to a
 * parent and binds that parent.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewTicketPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Plain View fields, so any widget class with these ids passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  public ViewTicketPlaceholderBinding(@NonNull View rootView, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketPlaceholderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // If view is missing, the search stops here and view2 is never looked up.
      id = R.IdResources.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.IdResources.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ViewTicketPlaceholderBinding(rootView, view, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTicketPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent becomes the root after this call, and any children it already had are also searched
    // by bind.
    inflater.inflate(R.layout.view_ticket_placeholder, parent);
    return ViewTicketPlaceholderBinding.bind(parent);
  }
}
