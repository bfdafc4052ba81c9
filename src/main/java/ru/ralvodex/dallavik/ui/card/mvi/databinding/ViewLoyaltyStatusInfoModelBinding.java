/*
 * Binds a loyalty-status layout: seven MaterialTextViews, an AppCompatImageView and a
 * HorizontalScrollView. inflate attaches the layout's views to a caller's parent and binds that
 * parent, so rootView is the container and the nine views are looked up beneath it. bind checks
 * each ID in a fixed order and throws a NullPointerException naming the first missing one;
 * otherwise the holder's public final fields give direct access to each view.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewLoyaltyStatusInfoModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView details;

  @NonNull
  public final MaterialTextView month;

  @NonNull
  public final AppCompatImageView progressImage;

  @NonNull
  public final HorizontalScrollView progressScrollView;

  @NonNull
  public final MaterialTextView statusRestTitle;

  @NonNull
  public final MaterialTextView statusRestValue;

  @NonNull
  public final MaterialTextView statusSumTitle;

  @NonNull
  public final MaterialTextView statusSumValue;

  @NonNull
  public final MaterialTextView userStatus;

  /**
   * Parameters are stored without checks; only bind ensures they are non-null.
   */
  public ViewLoyaltyStatusInfoModelBinding(@NonNull View rootView,
      @NonNull MaterialTextView details, @NonNull MaterialTextView month,
      @NonNull AppCompatImageView progressImage,
      @NonNull HorizontalScrollView progressScrollView,
      @NonNull MaterialTextView statusRestTitle, @NonNull MaterialTextView statusRestValue,
      @NonNull MaterialTextView statusSumTitle, @NonNull MaterialTextView statusSumValue,
      @NonNull MaterialTextView userStatus) {
    this.rootView = rootView;
    this.details = details;
    this.month = month;
    this.progressImage = progressImage;
    this.progressScrollView = progressScrollView;
    this.statusRestTitle = statusRestTitle;
    this.statusRestValue = statusRestValue;
    this.statusSumTitle = statusSumTitle;
    this.statusSumValue = statusSumValue;
    this.userStatus = userStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoyaltyStatusInfoModelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Field names are camelCase while the R.IdResources constants keep the layout's snake_case,
    // e.g. progress_image is stored in progressImage; if progress_scroll_view is absent, id holds
    // that constant and the five text lookups after it never run.
    missingId: {
      id = R.IdResources.details;
      MaterialTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.IdResources.month;
      MaterialTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.IdResources.progress_image;
      AppCompatImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.IdResources.progress_scroll_view;
      HorizontalScrollView progressScrollView = ViewBindings.findChildViewById(rootView, id);
      if (progressScrollView == null) {
        break missingId;
      }

      id = R.IdResources.status_rest_title;
      MaterialTextView statusRestTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusRestTitle == null) {
        break missingId;
      }

      id = R.IdResources.status_rest_value;
      MaterialTextView statusRestValue = ViewBindings.findChildViewById(rootView, id);
      if (statusRestValue == null) {
        break missingId;
      }

      id = R.IdResources.status_sum_title;
      MaterialTextView statusSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusSumTitle == null) {
        break missingId;
      }

      id = R.IdResources.status_sum_value;
      MaterialTextView statusSumValue = ViewBindings.findChildViewById(rootView, id);
      if (statusSumValue == null) {
        break missingId;
      }

      id = R.IdResources.user_status;
      MaterialTextView userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      // Seven of the arguments share the type MaterialTextView, so swapping e.g. statusRestValue
      // and statusSumValue would still compile but show values in the wrong views; the order must
      // match the constructor's parameters.
      return new ViewLoyaltyStatusInfoModelBinding(rootView, details, month, progressImage,
          progressScrollView, statusRestTitle, statusRestValue, statusSumTitle, statusSumValue,
          userStatus);
    }
    // Resolves the int ID to its resource name, e.g. one ending in "id/month" when month is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewLoyaltyStatusInfoModelBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which is why bind searches parent and getRoot returns
    // the caller's container.
    layoutInflater.inflate(R.layout.view_loyalty_status_info_model, parent);
    return bind(parent);
  }
}
