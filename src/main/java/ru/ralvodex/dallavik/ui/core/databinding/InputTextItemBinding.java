/*
 * Holds typed references to a TextInputLayout and an image view from the input_text_item layout.
 * inflate attaches the layout's views to the parent it is given and then binds against that
 * parent, while bind on its own works on any view under which both ids can be found.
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

public final class InputTextItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextInputLayout inputTextItemInput;

  @NonNull
  public final ImageView inputTextItemOk;

  public InputTextItemBinding(@NonNull View rootView, @NonNull TextInputLayout inputTextItemInput,
      @NonNull ImageView inputTextItemOk) {
    this.rootView = rootView;
    this.inputTextItemInput = inputTextItemInput;
    this.inputTextItemOk = inputTextItemOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputTextItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id being looked up, which becomes its full resource name in
    // the exception message; a tree without the image yields a message ending in
    // input_text_item_ok.
    missingId: {
      id = R.id.input_text_item_input;
      TextInputLayout inputTextItemInput = ViewBindings.findChildViewById(rootView, id);
      if (inputTextItemInput == null) {
        break missingId;
      }

      id = R.id.input_text_item_ok;
      ImageView inputTextItemOk = ViewBindings.findChildViewById(rootView, id);
      if (inputTextItemOk == null) {
        break missingId;
      }

      return new InputTextItemBinding(rootView, inputTextItemInput, inputTextItemOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InputTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the returned binding's root is parent
    // itself.
    inflater.inflate(R.layout.input_text_item, parent);
    return bind(parent);
  }
}
