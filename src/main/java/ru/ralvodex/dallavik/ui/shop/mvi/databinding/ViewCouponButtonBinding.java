/*
 * Binds the two views of the coupon button layout, a text view and a loading indicator. inflate
 * attaches the layout to a parent and binds against that parent. bind fails with a
 * NullPointerException naming the first id it cannot find.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ViewCouponButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView buttonTextImage;

  @NonNull
  public final SpinKitView loading;

  public ViewCouponButtonBinding(@NonNull View rootView,
      @NonNull MaterialTextView buttonTextImage, @NonNull SpinKitView loading) {
    this.rootView = rootView;
    this.buttonTextImage = buttonTextImage;
    this.loading = loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Adds the layout's views to parent and returns a binding whose root is parent itself.
   */
  @NonNull
  public static ViewCouponButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_coupon_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCouponButtonBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the view that was not found.
    missingId: {
      id = R.id.button_text_image;
      MaterialTextView buttonTextImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextImage == null) {
        break missingId;
      }

      id = R.id.loading;
      // A view with this id that is not a SpinKitView throws ClassCastException on assignment
      // instead of the missing-view error.
      SpinKitView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new ViewCouponButtonBinding((View) rootView, buttonTextImage, loading);
    }
    // Resolves the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
