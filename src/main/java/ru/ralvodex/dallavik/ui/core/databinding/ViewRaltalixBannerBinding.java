/*
 * Binds the banner layout's image and three text views to typed fields, either by looking them up
 * under an existing root view or by inflating the layout into a parent first. inflate hands its
 * parent to bind, which resolves each child id in turn and fails with the resource name of the
 * first one it cannot find.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

/**
 * Holds typed references to the views of the view_raltalix_banner layout. All fields are non-null
 * once constructed.
 */
public final class ViewRaltalixBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView details;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final MaterialTextView title;

  /**
   * Parameters come in a different order from the fields (img second), so callers passing views by
   * position must follow this order.
   */
  public ViewRaltalixBannerBinding(@NonNull View rootView, @NonNull AppCompatImageView img,
      @NonNull MaterialTextView description, @NonNull MaterialTextView details,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.details = details;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up description, details, img and title in that order; for a root missing both details
   * and title, the error names details.
   */
  @NonNull
  public static ViewRaltalixBannerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in "id".
    int id;
    missingId: {
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.details;
      MaterialTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewRaltalixBannerBinding(rootView, img, description, details, title);
    }
    // Resolved only on failure, turning the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRaltalixBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so parent itself becomes the
    // binding's root and what getRoot returns.
    inflater.inflate(R.layout.view_raltalix_banner, parent);
    return bind(parent);
  }
}
