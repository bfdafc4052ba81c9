/*
 * Gives typed access to the image and two text views of the showcase balance layout. bind looks
 * each child up under a root and either wraps them or throws naming the first id it could not
 * find. inflate adds the layout into a parent and binds that parent, which then serves as the
 * root.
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

public final class ViewShowcaseBalanceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView bonusesImage;

  @NonNull
  public final MaterialTextView bonusesTitle;

  @NonNull
  public final MaterialTextView bonusesValue;

  public ViewShowcaseBalanceBinding(@NonNull View rootView, @NonNull AppCompatImageView bonusesImage,
      @NonNull MaterialTextView bonusesTitle, @NonNull MaterialTextView bonusesValue) {
    this.rootView = rootView;
    this.bonusesImage = bonusesImage;
    this.bonusesTitle = bonusesTitle;
    this.bonusesValue = bonusesValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowcaseBalanceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and id is reset before each one. If bonuses_image is found but
      // bonuses_title is not, the error names bonuses_title and bonuses_value is never searched.
      id = R.IdResources.bonuses_image;
      AppCompatImageView bonusesImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusesImage == null) {
        break missingId;
      }

      id = R.IdResources.bonuses_title;
      MaterialTextView bonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTitle == null) {
        break missingId;
      }

      id = R.IdResources.bonuses_value;
      MaterialTextView bonusesValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusesValue == null) {
        break missingId;
      }

      return new ViewShowcaseBalanceBinding(rootView, bonusesImage, bonusesTitle, bonusesValue);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewShowcaseBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent, so the returned binding's root
    // is parent itself.
    inflater.inflate(R.layout.view_showcase_balance, parent);
    return ViewShowcaseBalanceBinding.bind(parent);
  }
}
