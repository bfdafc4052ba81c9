/*
 * Binds the description, icon and title views of the go_view_info_block layout to typed fields.
 * The flow is the same as in the other bindings: inflate attaches the layout to a parent and binds
 * that parent, while bind looks up each child and throws a NullPointerException naming the first
 * missing id.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoViewInfoBlockBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  /**
   * The constructor takes icon before description, unlike the field and lookup order, so bind
   * passes them in that order at its return; a swap would not compile only because the two types
   * differ.
   */
  public GoViewInfoBlockBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView description, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewInfoBlockBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.description;
      // findChildViewById casts the found view to the declared type without a check, so a
      // description that is not a MaterialTextView fails with a ClassCastException here rather
      // than the missing-view error.
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      return new GoViewInfoBlockBinding(rootView, icon, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoViewInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.go_view_info_block, parent);
    // Because the layout was attached to parent, getRoot on the result returns parent.
    return bind(parent);
  }
}
