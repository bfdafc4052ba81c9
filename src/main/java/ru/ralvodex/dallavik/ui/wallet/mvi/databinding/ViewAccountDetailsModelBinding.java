/*
 * Gives typed access to the icon and text of view_account_details_model. inflate needs a parent,
 * adds the layout's views to it and binds against that parent. bind looks up icon, then text, and
 * returns a binding only when both are present.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

/**
 * Views of view_account_details_model, a layout inflated straight into its parent, which then serves as the root.
 */
public final class ViewAccountDetailsModelBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view was given to bind. It is never cast, so
   * any View fits.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView text;

  public ViewAccountDetailsModelBinding(@NonNull View rootView, @NonNull AppCompatImageView icon, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountDetailsModelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException carrying the parameter name, since
    // @NonNull alone is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent because a non-null root is given to the two-argument form.
    inflater.inflate(R.layout.view_account_details_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAccountDetailsModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewAccountDetailsModelBinding(rootView, icon, text);
    }
    // For example, id is R.id.text when icon was found but text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
