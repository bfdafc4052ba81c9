/*
 * Binds the date_picker_item layout's text input layout and image view, date_picker_item_input and
 * date_picker_item_ok. No view is inflated on its own here: inflate requires a parent, inflates
 * the layout into it and binds the parent. The parent is therefore the binding's root, and the two
 * fields are found under it.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.ralvodex.dallavik.ui.core.R;

public final class DatePickerItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextInputLayout datePickerItemInput;

  @NonNull
  public final ImageView datePickerItemOk;

  public DatePickerItemBinding(@NonNull View rootView,
      @NonNull TextInputLayout datePickerItemInput, @NonNull ImageView datePickerItemOk) {
    this.rootView = rootView;
    this.datePickerItemInput = datePickerItemInput;
    this.datePickerItemOk = datePickerItemOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found, for the error message.
    int id;
    // bind fails fast: the first missing id ends the block and later ids are not looked up. If
    // date_picker_item_input is absent, date_picker_item_ok is never searched, and the message
    // names the input.
    missingId: {
      id = R.id.date_picker_item_input;
      TextInputLayout datePickerItemInput = ViewBindings.findChildViewById(rootView, id);
      if (datePickerItemInput == null) {
        break missingId;
      }

      id = R.id.date_picker_item_ok;
      ImageView datePickerItemOk = ViewBindings.findChildViewById(rootView, id);
      if (datePickerItemOk == null) {
        break missingId;
      }

      return new DatePickerItemBinding(rootView, datePickerItemInput, datePickerItemOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DatePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked before inflating because it becomes the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.date_picker_item, parent);
    return bind(parent);
  }
}
