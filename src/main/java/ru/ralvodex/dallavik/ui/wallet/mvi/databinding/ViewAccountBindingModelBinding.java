/*
 * Gives typed access to the header text, icon and title of view_account_binding_model. inflate
 * adds the layout's views to the given parent and then binds against that parent, so all three
 * lookups run inside it. bind looks for header_text, icon and title in that order and builds the
 * binding only when all three are found.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

/**
 * Views of view_account_binding_model, a layout inflated straight into its parent, which then serves as the root.
 */
public final class ViewAccountBindingModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  public ViewAccountBindingModelBinding(@NonNull View rootView, @NonNull MaterialTextView headerText, @NonNull AppCompatImageView icon, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountBindingModelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check is explicit because the annotation does not stop a null argument; the message
    // names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_account_binding_model, parent);
    // bind receives parent rather than an inflated root, since the views went directly into it.
    return bind(parent);
  }

  @NonNull
  public static ViewAccountBindingModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_text;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root.
      return new ViewAccountBindingModelBinding(rootView, headerText, icon, title);
    }
    // For example, if header_text and icon exist but title does not, id is R.id.title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
