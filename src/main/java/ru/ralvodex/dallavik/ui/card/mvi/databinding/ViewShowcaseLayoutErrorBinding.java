/*
 * Gives typed access to the button, description and title views of the showcase error layout;
 * button is typed as a MaterialTextView. bind either returns all three or throws naming the first
 * absent id. inflate attaches the layout to a parent and binds that parent as root.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewShowcaseLayoutErrorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView button;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView title;

  public ViewShowcaseLayoutErrorBinding(@NonNull View rootView,
      @NonNull MaterialTextView button, @NonNull MaterialTextView description,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowcaseLayoutErrorBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked in the order button, description, title; the first null stops the search and
      // leaves its id for the message.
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

      return new ViewShowcaseLayoutErrorBinding(rootView, button, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewShowcaseLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent immediately; the returned binding's getRoot is parent, not a separate
    // layout root.
    inflater.inflate(R.layout.view_showcase_layout_error, parent);
    return ViewShowcaseLayoutErrorBinding.bind(parent);
  }
}
