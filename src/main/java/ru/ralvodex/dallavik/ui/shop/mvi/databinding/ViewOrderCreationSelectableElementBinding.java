/*
 * Binds a title and a button, both text views, found under a root view, and throws a
 * NullPointerException naming the first ID it cannot find. inflate puts the selectable element
 * layout's views into the given parent and binds against that parent, which becomes the root.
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

public final class ViewOrderCreationSelectableElementBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView button;

  @NonNull
  public final MaterialTextView title;

  /**
   * button and title share the type MaterialTextView, so swapped arguments compile silently. The
   * order must be button first, title second.
   */
  public ViewOrderCreationSelectableElementBinding(@NonNull View rootView,
      @NonNull MaterialTextView button, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderCreationSelectableElementBinding bind(@NonNull View rootView) {
    int id;
    // button is looked up before title. If both are missing, the exception names the button ID.
    missingId: {
      id = R.id.button;
      MaterialTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewOrderCreationSelectableElementBinding(rootView, button, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOrderCreationSelectableElementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are attached to the parent, calling this twice on one parent leaves two
    // title views, and bind may pick up either one.
    inflater.inflate(R.layout.view_order_creation_selectable_element, parent);
    return bind(parent);
  }
}
