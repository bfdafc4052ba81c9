/*
 * Binds a layout whose root is a LinearLayoutCompat holding an address text view and a description
 * text view. The one-argument inflate creates the root without a parent. The three-argument form
 * creates it with parent's layout params and attaches it only when asked. Both then call bind,
 * which finds the two children and casts the root.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

public final class ViewAddressDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final MaterialTextView description;

  public ViewAddressDescriptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView address, @NonNull MaterialTextView description) {
    this.rootView = rootView;
    this.address = address;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately so that bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_address_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so a break leaves it pointing at the missing view. The
    // address is checked before the description, so it is reported first when both are gone.
    missingId: {
      id = R.id.address;
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast runs only after both children were found; a root of another type fails here with
      // ClassCastException rather than the missing-id exception.
      return new ViewAddressDescriptionBinding((LinearLayoutCompat) rootView, address, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
