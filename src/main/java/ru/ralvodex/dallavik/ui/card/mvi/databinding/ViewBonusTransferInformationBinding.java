/*
 * Gives typed access to the bonus transfer information layout: a description text, an image and a
 * title text. inflate adds the layout's views into a given parent and binds that parent, so
 * getRoot returns the parent. bind searches the given view's descendants in the order description,
 * image, title and throws on the first id not found.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewBonusTransferInformationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView title;

  /**
   * The constructor takes image before description, unlike the field order. Callers must keep this
   * argument order, because both text views share the type MaterialTextView and a swap of
   * description and title would still compile.
   */
  public ViewBonusTransferInformationBinding(@NonNull View rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView description,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBonusTransferInformationBinding bind(@NonNull View rootView) {
    int id;
    // The search order here (description, image, title) differs from the constructor's argument
    // order. The return statement below reorders the found views to fit the constructor.
    missingId: {
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor: image, then description, then title.
      return new ViewBonusTransferInformationBinding(rootView, image, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBonusTransferInformationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached under parent, which bind then uses as the search root and as the
    // stored rootView.
    inflater.inflate(R.layout.view_bonus_transfer_information, parent);
    return ViewBonusTransferInformationBinding.bind(parent);
  }
}
