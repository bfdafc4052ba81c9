/*
 * Binds the solid_button_item layout and exposes its single Button. inflate puts the layout's
 * views into a parent and binds that parent as root. bind returns a binding only when a
 * Button-typed view with id solid_button_item exists below the root.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class SolidButtonItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button solidButtonItem;

  public SolidButtonItemBinding(@NonNull View rootView, @NonNull Button solidButtonItem) {
    this.rootView = rootView;
    this.solidButtonItem = solidButtonItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolidButtonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.solid_button_item;
      // The search covers only rootView's descendants; if rootView itself carries this id, it is
      // not matched and binding fails.
      Button solidButtonItem = ViewBindings.findChildViewById(rootView, id);
      if (solidButtonItem == null) {
        break missingId;
      }

      return new SolidButtonItemBinding(rootView, solidButtonItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SolidButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.solid_button_item, parent);
    // The root handed to bind is parent, so getRoot() later returns that parent.
    return bind(parent);
  }
}
