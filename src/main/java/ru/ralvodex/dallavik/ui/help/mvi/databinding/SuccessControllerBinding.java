/*
 * Holds typed references to the views of the success_controller layout under a ConstraintLayout
 * root. These are an image, a close image, two FAQ text views, header and subheader text views and
 * an OK button. inflate builds the layout and passes it to bind. bind resolves the seven children
 * in field order and throws with the name of the first missing one, so a binding from bind has no
 * null field.
 */
package ru.ralvodex.dallavik.ui.help.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.help.mvi.R;

public final class SuccessControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView successControllerCloseButton;

  @NonNull
  public final TextView successControllerFaqButton;

  @NonNull
  public final TextView successControllerFaqHeader;

  @NonNull
  public final TextView successControllerHeaderText;

  @NonNull
  public final Button successControllerOkButton;

  @NonNull
  public final TextView successControllerSubheaderText;

  public SuccessControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView successControllerCloseButton,
      @NonNull TextView successControllerFaqButton, @NonNull TextView successControllerFaqHeader,
      @NonNull TextView successControllerHeaderText, @NonNull Button successControllerOkButton,
      @NonNull TextView successControllerSubheaderText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.successControllerCloseButton = successControllerCloseButton;
    this.successControllerFaqButton = successControllerFaqButton;
    this.successControllerFaqHeader = successControllerFaqHeader;
    this.successControllerHeaderText = successControllerHeaderText;
    this.successControllerOkButton = successControllerOkButton;
    this.successControllerSubheaderText = successControllerSubheaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater. The parent
    // only lends layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.success_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessControllerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // The lookup order sets which id is reported: id is assigned before each lookup and kept when
    // a break jumps out. If the FAQ header is missing, the image, close and FAQ button lookups
    // succeed first. The message then names success_controller_faq_header, and the remaining three
    // views are not checked.
    missingId: {
      id = R.ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.ViewIds.success_controller_close_button;
      ImageView successControllerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (successControllerCloseButton == null) {
        break missingId;
      }

      id = R.ViewIds.success_controller_faq_button;
      TextView successControllerFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (successControllerFaqButton == null) {
        break missingId;
      }

      id = R.ViewIds.success_controller_faq_header;
      TextView successControllerFaqHeader = ViewBindings.findChildViewById(rootView, id);
      if (successControllerFaqHeader == null) {
        break missingId;
      }

      id = R.ViewIds.success_controller_header_text;
      TextView successControllerHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (successControllerHeaderText == null) {
        break missingId;
      }

      id = R.ViewIds.success_controller_ok_button;
      Button successControllerOkButton = ViewBindings.findChildViewById(rootView, id);
      if (successControllerOkButton == null) {
        break missingId;
      }

      id = R.ViewIds.success_controller_subheader_text;
      TextView successControllerSubheaderText = ViewBindings.findChildViewById(rootView, id);
      if (successControllerSubheaderText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another view type throws
      // ClassCastException.
      return new SuccessControllerBinding((ConstraintLayout) rootView, imageView,
          successControllerCloseButton, successControllerFaqButton, successControllerFaqHeader,
          successControllerHeaderText, successControllerOkButton, successControllerSubheaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
