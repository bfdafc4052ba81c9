/*
 * Holds typed references to the views of the select_image_list_controller layout: an image view
 * inside a frame layout, a SpinKit loader and a text view, all under a LinearLayout root. inflate
 * builds the layout and passes it to bind. bind resolves every child by id or throws with the name
 * of the first one absent. The constructor stores references as given, so creating a binding
 * through bind is what guarantees the fields are non-null.
 */
package ru.ralvodex.dallavik.ui.help.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.help.mvi.R;

public final class SelectImageListControllerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout imageViewLayout;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final TextView sendMessageAttachPhoto;

  public SelectImageListControllerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull FrameLayout imageViewLayout,
      @NonNull SpinKitView loader, @NonNull TextView sendMessageAttachPhoto) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewLayout = imageViewLayout;
    this.loader = loader;
    this.sendMessageAttachPhoto = sendMessageAttachPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectImageListControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectImageListControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView, so passing
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.select_image_list_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImageListControllerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Lookups go imageView, imageViewLayout, loader, send_message_attach_photo. Each assigns id
    // first, so a failure leaves that id in place for the message. If loader is absent, the two
    // earlier lookups have succeeded, the exception names loader, and the last view is never
    // checked.
    missingId: {
      id = R.ViewIds.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewLayout;
      FrameLayout imageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLayout == null) {
        break missingId;
      }

      id = R.ViewIds.loader;
      SpinKitView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.ViewIds.send_message_attach_photo;
      TextView sendMessageAttachPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageAttachPhoto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another view type throws
      // ClassCastException.
      return new SelectImageListControllerBinding((LinearLayout) rootView, imageView,
          imageViewLayout, loader, sendMessageAttachPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
