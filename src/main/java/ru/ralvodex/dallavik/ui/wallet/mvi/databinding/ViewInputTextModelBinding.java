/*
 * Binds the error text view and text input layout of view_input_text_model, whose children are
 * inflated directly into a caller's parent. InputTextMaskModelView inflates it into itself, so
 * that view becomes the root and holds both children.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

/**
 * Views of view_input_text_model, a layout inflated straight into its parent, which then serves as the root.
 */
public final class ViewInputTextModelBinding implements ViewBinding {
  /**
   * The parent given to inflate or bind, not a view of the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView errorView;

  @NonNull
  public final TextInputLayout textInputLayout;

  public ViewInputTextModelBinding(@NonNull View rootView, @NonNull MaterialTextView errorView, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputTextModelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Stops a null parent with the message parent, as @NonNull is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the children to parent.
    inflater.inflate(R.layout.view_input_text_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInputTextModelBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so after a break it names the missing view. With error_view
    // found and text_input_layout absent, the message carries text_input_layout's name.
    missingId: {
      id = R.id.error_view;
      MaterialTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new ViewInputTextModelBinding(rootView, errorView, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
