/*
 * Binds the placeholder views of layout_ticket_placeholder, whose contents are inflated straight
 * into a caller's parent rather than under a root of their own. inflate adds them to parent and
 * then binds parent itself, so rootView and getRoot give back that parent. bind needs the button,
 * description and title, and throws if any is missing.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class LayoutTicketPlaceholderBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever container the caller passed in, not a node created
   * from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView placeholderButton;

  @NonNull
  public final TextView placeholderDescription;

  @NonNull
  public final MaterialTextView placeholderTitle;

  public LayoutTicketPlaceholderBinding(@NonNull View rootView,
      @NonNull MaterialTextView placeholderButton, @NonNull TextView placeholderDescription,
      @NonNull MaterialTextView placeholderTitle) {
    this.rootView = rootView;
    this.placeholderButton = placeholderButton;
    this.placeholderDescription = placeholderDescription;
    this.placeholderTitle = placeholderTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTicketPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks at run time what the @NonNull annotation only declares, because a null parent would
    // leave nowhere to put the inflated views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so there is no attach flag
    // and no separate addView step here.
    inflater.inflate(R.layout.layout_ticket_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTicketPlaceholderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.IdResources.placeholder_button;
      MaterialTextView placeholderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeholderButton == null) {
        break missingId;
      }

      id = R.IdResources.placeholder_description;
      TextView placeholderDescription = ViewBindings.findChildViewById(rootView, id);
      if (placeholderDescription == null) {
        break missingId;
      }

      id = R.IdResources.placeholder_title;
      MaterialTextView placeholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTitle == null) {
        break missingId;
      }

      return new LayoutTicketPlaceholderBinding(rootView, placeholderButton, placeholderDescription,
          placeholderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
