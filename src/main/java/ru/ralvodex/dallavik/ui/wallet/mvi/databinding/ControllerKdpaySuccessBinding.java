/*
 * Binds the controller_kdpay_success layout, whose root is a FrameLayout holding an
 * AppCompatImageButton, a Button, two TextViews, an ImageView and two LinearLayouts. inflate
 * builds the tree and passes it to bind, which looks up the seven children by id in a fixed order
 * and either returns a binding with all of them set or throws NullPointerException naming the
 * first id not found. Fields are final and assigned once in the constructor, so the binding does
 * not change after creation.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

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

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ControllerKdpaySuccessBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout firstPoint;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout secondPoint;

  @NonNull
  public final TextView title;

  /**
   * Stores arguments without checking them; bind passes them in this parameter order, and since
   * description and title are both TextView, swapping them would compile silently.
   */
  public ControllerKdpaySuccessBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull Button btnNext,
      @NonNull TextView description, @NonNull LinearLayout firstPoint, @NonNull ImageView image,
      @NonNull LinearLayout secondPoint, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.description = description;
    this.firstPoint = firstPoint;
    this.image = image;
    this.secondPoint = secondPoint;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerKdpaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerKdpaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only contributes layout params and the returned
    // view is the FrameLayout root itself.
    View root = inflater.inflate(R.layout.controller_kdpay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerKdpaySuccessBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // The ids mix snake_case names such as btn_close, first_point and second_point with camelCase
    // btnNext, while every field is camelCase; id is set before each lookup so the thrown message
    // names whichever child was absent first.
    missingId: {
      id = R.ViewId.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewId.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.ViewId.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewId.first_point;
      LinearLayout firstPoint = ViewBindings.findChildViewById(rootView, id);
      if (firstPoint == null) {
        break missingId;
      }

      id = R.ViewId.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewId.second_point;
      LinearLayout secondPoint = ViewBindings.findChildViewById(rootView, id);
      if (secondPoint == null) {
        break missingId;
      }

      id = R.ViewId.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ControllerKdpaySuccessBinding((FrameLayout) rootView, btnClose, btnNext,
          description, firstPoint, image, secondPoint, title);
    }
    // Resolving the name needs rootView's Resources; the resulting message is the fixed prefix
    // followed by that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
