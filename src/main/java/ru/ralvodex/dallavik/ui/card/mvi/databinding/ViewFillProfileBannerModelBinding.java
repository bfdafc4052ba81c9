/*
 * Binds a banner layout with a close button, a title and a description. inflate attaches the
 * layout's views to a caller's parent and binds that parent, so rootView is the container and the
 * three views are found beneath it. bind throws a NullPointerException naming the first missing
 * ID.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewFillProfileBannerModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView title;

  public ViewFillProfileBannerModelBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton buttonClose, @NonNull MaterialTextView description,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFillProfileBannerModelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run buttonClose, description, title; the first null breaks out with id holding that
    // view's ID, so a layout lacking both description and title reports description.
    missingId: {
      id = R.IdResources.buttonClose;
      AppCompatImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.IdResources.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.IdResources.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewFillProfileBannerModelBinding(rootView, buttonClose, description, title);
    }
    // The int ID is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewFillProfileBannerModelBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the views to parent; bind(parent) relies on this, because it
    // searches only parent's descendants.
    layoutInflater.inflate(R.layout.view_fill_profile_banner_model, parent);
    return bind(parent);
  }
}
