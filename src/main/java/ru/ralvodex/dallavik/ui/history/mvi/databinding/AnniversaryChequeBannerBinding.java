/*
 * Holds typed references to the views of the anniversary cheque banner layout: its FrameLayout
 * root and one TextView inside it. inflate creates the layout and hands its root to bind, which
 * finds the TextView by id or throws naming the missing id.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class AnniversaryChequeBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Same object as root, since bind casts rootView for both.
   */
  @NonNull
  public final FrameLayout anniversaryChequeBanner;

  @NonNull
  public final TextView anniversaryChequeId;

  public AnniversaryChequeBannerBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout anniversaryChequeBanner, @NonNull TextView anniversaryChequeId) {
    this.root = root;
    this.anniversaryChequeBanner = anniversaryChequeBanner;
    this.anniversaryChequeId = anniversaryChequeId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AnniversaryChequeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnniversaryChequeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, while parent can still
    // supply layout params.
    View root = inflater.inflate(R.layout.anniversary_cheque_banner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnniversaryChequeBannerBinding bind(@NonNull View rootView) {
    // rootView must be a FrameLayout, otherwise this cast throws ClassCastException.
    FrameLayout anniversaryChequeBanner = (FrameLayout) rootView;

    int id;
    // A failed lookup breaks out of the block past the return, with id still holding the id that
    // was not found.
    missingId: {
      id = R.IdResources.anniversary_cheque_id;
      TextView anniversaryChequeId = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryChequeId == null) {
        break missingId;
      }

      return new AnniversaryChequeBannerBinding((FrameLayout) rootView, anniversaryChequeBanner,
          anniversaryChequeId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
