/*
 * Holds typed references to the views of one onboarding layout. The layout has a FrameLayout root
 * with a close button, a next button, two description texts, three LinearLayout containers, an
 * image and a title. Callers either inflate the layout resource, which then calls bind, or call
 * bind on a view tree they already have. bind looks up every child by ID and builds the object
 * only when all nine are found. Every field is final, so one binding describes one inflated tree
 * for as long as it lives.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoControllerOnboardingBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the view it is given to FrameLayout only after every
   * child lookup succeeds.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView descriptionBottom;

  @NonNull
  public final TextView descriptionTop;

  @NonNull
  public final LinearLayout firstPoint;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout secondPoint;

  @NonNull
  public final LinearLayout thirdPoint;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given, without checking them; bind is the path that guarantees each one
   * was actually found.
   */
  public GoControllerOnboardingBinding(@NonNull FrameLayout root,
        @NonNull AppCompatImageButton btnClose, @NonNull Button btnNext,
        @NonNull TextView descriptionBottom, @NonNull TextView descriptionTop,
        @NonNull LinearLayout firstPoint, @NonNull ImageView image,
        @NonNull LinearLayout secondPoint, @NonNull LinearLayout thirdPoint,
        @NonNull TextView title) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.descriptionBottom = descriptionBottom;
    this.descriptionTop = descriptionTop;
    this.firstPoint = firstPoint;
    this.image = image;
    this.secondPoint = secondPoint;
    this.thirdPoint = thirdPoint;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoControllerOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoControllerOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a parent, when given, still supplies layout
    // params, and attaching happens below through addView.
    View root = inflater.inflate(R.layout.go_controller_onboarding, parent, false);
    // Asking to attach with a null parent ends in a NullPointerException at addView, so a parent
    // is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoControllerOnboardingBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the view that came back
    // null.
    int id;
    // Each null result breaks out of this labelled block; lookups run in field order, so only the
    // first missing view is reported.
    missingId: {
      // The resource ID is snake_case while the field is camelCase; the constant name follows the
      // ID in the layout.
      id = R.ViewIds.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.ViewIds.description_bottom;
      TextView descriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBottom == null) {
        break missingId;
      }

      id = R.ViewIds.description_top;
      TextView descriptionTop = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTop == null) {
        break missingId;
      }

      id = R.ViewIds.first_point;
      LinearLayout firstPoint = ViewBindings.findChildViewById(rootView, id);
      if (firstPoint == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.second_point;
      LinearLayout secondPoint = ViewBindings.findChildViewById(rootView, id);
      if (secondPoint == null) {
        break missingId;
      }

      id = R.ViewIds.third_point;
      LinearLayout thirdPoint = ViewBindings.findChildViewById(rootView, id);
      if (thirdPoint == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GoControllerOnboardingBinding((FrameLayout) rootView, btnClose, btnNext,
          descriptionBottom, descriptionTop, firstPoint, image, secondPoint, thirdPoint, title);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
