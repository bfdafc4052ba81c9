/*
 * Binds the three required views of view_kdpay_info. inflate attaches the layout's children to the
 * given parent. bind then looks them up under that parent in field order and builds the binding,
 * or throws with the name of the first ID not found.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

/**
 * Views of view_kdpay_info, a layout inflated straight into its parent, which then serves as the root.
 */
public final class ViewKdpayInfoBinding implements ViewBinding {
  /**
   * The parent that received the children; getRoot returns this, not a view from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView title;

  public ViewKdpayInfoBinding(@NonNull View rootView, @NonNull MaterialButton button, @NonNull MaterialTextView description, @NonNull MaterialTextView title) {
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
  public static ViewKdpayInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check because @NonNull does not stop a null argument at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_kdpay_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKdpayInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so a break leaves id on the failed one. With button found
    // and description absent, id is R.id.description and title is not searched.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewKdpayInfoBinding(rootView, button, description, title);
    }
    // The numeric ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
