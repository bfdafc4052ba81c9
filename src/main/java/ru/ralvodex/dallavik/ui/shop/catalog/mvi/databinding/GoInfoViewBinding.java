/*
 * Binds go_info_view: one AppCompatImageView and three MaterialTextView title/value pairs named
 * for mass, minimum price and time. inflate adds the layout beneath a required parent and binds
 * against that parent, so getRoot returns the parent, not a separate inflated view. bind looks up
 * the seven children in a fixed order and either builds the binding or throws, naming the first id
 * it failed to find.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoInfoViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final MaterialTextView massTitle;

  @NonNull
  public final MaterialTextView massValue;

  @NonNull
  public final MaterialTextView minPriceTitle;

  @NonNull
  public final MaterialTextView minPriceValue;

  @NonNull
  public final MaterialTextView timeTitle;

  @NonNull
  public final MaterialTextView timeValue;

  public GoInfoViewBinding(@NonNull View rootView, @NonNull AppCompatImageView infoIcon,
      @NonNull MaterialTextView massTitle, @NonNull MaterialTextView massValue,
      @NonNull MaterialTextView minPriceTitle, @NonNull MaterialTextView minPriceValue,
      @NonNull MaterialTextView timeTitle, @NonNull MaterialTextView timeValue) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.massTitle = massTitle;
    this.massValue = massValue;
    this.minPriceTitle = minPriceTitle;
    this.minPriceValue = minPriceValue;
    this.timeTitle = timeTitle;
    this.timeValue = timeValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so the explicit check fails fast with
    // the argument name before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent here is what lets bind(parent) find the new children, since the inflated
    // content now lives under parent.
    inflater.inflate(R.layout.go_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GoInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching and breaks out of this block on the first miss.
    // The search order decides which view is reported: if mass_title and time_value are both
    // absent, the exception names mass_title because it is checked earlier.
    missingId: {
      id = R.ViewIds.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.ViewIds.mass_title;
      MaterialTextView massTitle = ViewBindings.findChildViewById(rootView, id);
      if (massTitle == null) {
        break missingId;
      }

      id = R.ViewIds.mass_value;
      MaterialTextView massValue = ViewBindings.findChildViewById(rootView, id);
      if (massValue == null) {
        break missingId;
      }

      id = R.ViewIds.min_price_title;
      MaterialTextView minPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (minPriceTitle == null) {
        break missingId;
      }

      id = R.ViewIds.min_price_value;
      MaterialTextView minPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (minPriceValue == null) {
        break missingId;
      }

      id = R.ViewIds.time_title;
      MaterialTextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.ViewIds.time_value;
      MaterialTextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      return new GoInfoViewBinding(rootView, infoIcon, massTitle, massValue, minPriceTitle,
          minPriceValue, timeTitle, timeValue);
    }
    // getResourceName converts the numeric id left by the failed step into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
