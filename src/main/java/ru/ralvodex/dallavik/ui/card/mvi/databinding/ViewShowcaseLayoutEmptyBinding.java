/*
 * Gives typed access to the description, icon and title views of the empty-showcase layout. bind
 * requires all three children under the root and throws naming the first missing one. inflate adds
 * the layout into a given parent and returns a binding rooted at that parent.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewShowcaseLayoutEmptyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView description;

  /**
   * Typed as plain ImageView, so any ImageView subclass in the layout, such as AppCompatImageView,
   * satisfies the lookup.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView title;

  public ViewShowcaseLayoutEmptyBinding(@NonNull View rootView,
      @NonNull MaterialTextView description, @NonNull ImageView icon,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowcaseLayoutEmptyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // description is checked first, so when both description and icon are absent the message
      // names description.
      id = R.IdResources.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.IdResources.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.IdResources.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewShowcaseLayoutEmptyBinding(rootView, description, icon, title);
    }
    // Only reachable via break missingId; the thrown NullPointerException carries the resource
    // name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewShowcaseLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // Rejects null at runtime, since NonNull is only an annotation; nothing has been inflated
      // yet when this throws.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_showcase_layout_empty, parent);
    return ViewShowcaseLayoutEmptyBinding.bind(parent);
  }
}
