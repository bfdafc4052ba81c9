/*
 * Binds the cheque screen layout. Its ConstraintLayout root holds an error page, a progress
 * spinner, a list, a toolbar and an included banner, and the banner's own views are wrapped in a
 * nested AnniversaryChequeBannerBinding. inflate creates the view tree and passes its root to
 * bind. bind resolves each direct child by ID in turn, builds the nested binding from the banner's
 * root view, and throws with the first ID it could not find.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class ChequeControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes the result for both.
   */
  @NonNull
  public final ConstraintLayout chequeControllerContainer;

  @NonNull
  public final ErrorPageView chequeControllerError;

  @NonNull
  public final SpinKitView chequeControllerProgressBar;

  @NonNull
  public final EpoxyRecyclerView chequeControllerRecyclerView;

  @NonNull
  public final Toolbar chequeControllerToolbar;

  /**
   * Nested binding for the included banner. The banner's inner views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final AnniversaryChequeBannerBinding layoutAnniversaryChequeBanner;

  public ChequeControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chequeControllerContainer,
      @NonNull ErrorPageView chequeControllerError,
      @NonNull SpinKitView chequeControllerProgressBar,
      @NonNull EpoxyRecyclerView chequeControllerRecyclerView,
      @NonNull Toolbar chequeControllerToolbar,
      @NonNull AnniversaryChequeBannerBinding layoutAnniversaryChequeBanner) {
    this.rootView = rootView;
    this.chequeControllerContainer = chequeControllerContainer;
    this.chequeControllerError = chequeControllerError;
    this.chequeControllerProgressBar = chequeControllerProgressBar;
    this.chequeControllerRecyclerView = chequeControllerRecyclerView;
    this.chequeControllerToolbar = chequeControllerToolbar;
    this.layoutAnniversaryChequeBanner = layoutAnniversaryChequeBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChequeControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChequeControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters here, because attaching happens
    // below. That is why a non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.cheque_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChequeControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout chequeControllerContainer = (ConstraintLayout) rootView;

      id = R.IdResources.cheque_controller_error;
      ErrorPageView chequeControllerError = ViewBindings.findChildViewById(rootView, id);
      if (chequeControllerError == null) {
        break missingId;
      }

      id = R.IdResources.cheque_controller_progress_bar;
      SpinKitView chequeControllerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chequeControllerProgressBar == null) {
        break missingId;
      }

      id = R.IdResources.cheque_controller_recycler_view;
      EpoxyRecyclerView chequeControllerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chequeControllerRecyclerView == null) {
        break missingId;
      }

      id = R.IdResources.cheque_controller_toolbar;
      Toolbar chequeControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chequeControllerToolbar == null) {
        break missingId;
      }

      id = R.IdResources.layout_anniversary_cheque_banner;
      // Typed as a plain View because only the included layout's root is needed here. Its children
      // are resolved by the nested bind call below.
      View layoutAnniversaryChequeBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnniversaryChequeBanner == null) {
        break missingId;
      }
      // Runs only after every direct lookup above has succeeded, so the missingId path in this
      // method never covers the banner's inner views.
      AnniversaryChequeBannerBinding binding_layoutAnniversaryChequeBanner = AnniversaryChequeBannerBinding.bind(layoutAnniversaryChequeBanner);

      return new ChequeControllerBinding((ConstraintLayout) rootView, chequeControllerContainer,
          chequeControllerError, chequeControllerProgressBar, chequeControllerRecyclerView,
          chequeControllerToolbar, binding_layoutAnniversaryChequeBanner);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
