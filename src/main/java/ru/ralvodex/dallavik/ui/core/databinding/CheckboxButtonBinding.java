/*
 * Binds the checkbox_button layout, exposing the check-mark image, the LinearLayout that holds the
 * checkbox, and its title text. inflate adds the layout into the given parent and binds that
 * parent. The caller's container thus becomes the root, and the three fields are its descendants.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class CheckboxButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView checkboxChecked;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final TextView checkboxTitle;

  public CheckboxButtonBinding(@NonNull View rootView, @NonNull ImageView checkboxChecked,
      @NonNull LinearLayout checkboxLayout, @NonNull TextView checkboxTitle) {
    this.rootView = rootView;
    this.checkboxChecked = checkboxChecked;
    this.checkboxLayout = checkboxLayout;
    this.checkboxTitle = checkboxTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the content would have nowhere to attach and
    // nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.checkbox_button, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckboxButtonBinding bind(@NonNull View rootView) {
    int id;
    // Children are found in the order image, layout, title. The first null breaks out with id
    // still set to it, and getResourceName turns that id into the exception message.
    missingId: {
      id = R.id.checkbox_checked;
      ImageView checkboxChecked = ViewBindings.findChildViewById(rootView, id);
      if (checkboxChecked == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_title;
      TextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      // The root is kept as a plain View, so any container type is accepted.
      return new CheckboxButtonBinding((View) rootView, checkboxChecked, checkboxLayout,
          checkboxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
