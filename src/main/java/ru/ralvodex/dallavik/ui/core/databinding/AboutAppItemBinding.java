/*
 * Inflates or wraps the about_app_item layout and exposes its LinearLayout root with the version
 * text, logo image and made-by text as typed fields. Both inflate overloads end in bind, which
 * looks up every child and builds the holder only when all three are present.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class AboutAppItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView aboutAppItemVersion;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView madeByText;

  public AboutAppItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutAppItemVersion, @NonNull ImageView logoImageView,
      @NonNull TextView madeByText) {
    this.rootView = rootView;
    this.aboutAppItemVersion = aboutAppItemVersion;
    this.logoImageView = logoImageView;
    this.madeByText = madeByText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.about_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutAppItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in the order version, logo, made-by.
    missingId: {
      id = R.id.about_app_item_version;
      TextView aboutAppItemVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppItemVersion == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.made_by_text;
      TextView madeByText = ViewBindings.findChildViewById(rootView, id);
      if (madeByText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new AboutAppItemBinding((LinearLayout) rootView, aboutAppItemVersion, logoImageView,
          madeByText);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
