/*
 * Binds the feedback_view layout's button, description, form container, image and title after
 * inflate adds the layout into a caller-supplied parent; the binding's root is that parent. bind
 * finds each view by id in declaration order and throws a NullPointerException naming the first
 * one absent.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

/**
 * A view binding for the layout {@code R.layout.feedback_view}.
 */
public final class FeedbackViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressButton button;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final LinearLayout feedbackForm;

  /**
   * Here image is a real AppCompatImageView, unlike the ViewStub under the same id name in
   * DialogTicketsBinding, because each binding maps the id against its own layout.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView title;

  public FeedbackViewBinding(@NonNull View rootView, @NonNull ProgressButton button,
      @NonNull MaterialTextView description, @NonNull LinearLayout feedbackForm,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.feedbackForm = feedbackForm;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the views to parent and returns
    // parent, which is why bind receives parent rather than a separate root view.
    inflater.inflate(R.layout.feedback_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FeedbackViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is button, description, feedbackForm, image, title. If both feedbackForm and
      // title are absent, only feedbackForm is reported, because the break leaves id at the first
      // failure.
      id = R.id.button;
      ProgressButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.feedbackForm;
      LinearLayout feedbackForm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackForm == null) {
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

      // Construction happens only after all five lookups succeed, so no field of the binding is
      // ever null.
      return new FeedbackViewBinding(rootView, button, description, feedbackForm, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
