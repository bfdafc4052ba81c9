/*
 * Binds the profile layout held in a CoordinatorLayout: a banners view, a content LinearLayout, a
 * header edit button, a progress spinner, a title, a NestedScrollView and two EpoxyRecyclerViews.
 * Both inflate overloads end in bind, which resolves the children in order and throws when one is
 * missing. The root is exposed twice, as rootView and as profileControllerRoot. Both fields hold
 * the same object, so callers may use either one.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.core.banner.BannersView;
import ru.ralvodex.dallavik.ui.profile.mvi.R;

public final class ProfileControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BannersView bannersRecyclerView;

  @NonNull
  public final LinearLayout profileContent;

  /**
   * Set from the same object as rootView by bind rather than found by a child lookup, so it can
   * never be a different view.
   */
  @NonNull
  public final CoordinatorLayout profileControllerRoot;

  @NonNull
  public final ImageView profileHeaderEditButton;

  @NonNull
  public final SpinKitView profileProgressBar;

  @NonNull
  public final EpoxyRecyclerView profileRecyclerView;

  @NonNull
  public final TextView profileTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EpoxyRecyclerView thumbsRecyclerView;

  /**
   * Stores the references without checks; bind passes the root for both rootView and
   * profileControllerRoot.
   */
  public ProfileControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BannersView bannersRecyclerView, @NonNull LinearLayout profileContent,
      @NonNull CoordinatorLayout profileControllerRoot,
      @NonNull ImageView profileHeaderEditButton, @NonNull SpinKitView profileProgressBar,
      @NonNull EpoxyRecyclerView profileRecyclerView, @NonNull TextView profileTitle,
      @NonNull NestedScrollView scrollView, @NonNull EpoxyRecyclerView thumbsRecyclerView) {
    this.rootView = rootView;
    this.bannersRecyclerView = bannersRecyclerView;
    this.profileContent = profileContent;
    this.profileControllerRoot = profileControllerRoot;
    this.profileHeaderEditButton = profileHeaderEditButton;
    this.profileProgressBar = profileProgressBar;
    this.profileRecyclerView = profileRecyclerView;
    this.profileTitle = profileTitle;
    this.scrollView = scrollView;
    this.thumbsRecyclerView = thumbsRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the return value that bind
    // needs, while still taking layout params from parent when one is given.
    View root = inflater.inflate(R.layout.profile_controller, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileControllerBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.banners_recycler_view;
      // Lookups search only rootView's descendants, which is why the root's own id is taken from
      // rootView directly instead of being looked up.
      BannersView bannersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bannersRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_content;
      LinearLayout profileContent = ViewBindings.findChildViewById(rootView, id);
      if (profileContent == null) {
        break missingId;
      }

      // The root view itself carries the profile_controller_root id.
      CoordinatorLayout profileControllerRoot = (CoordinatorLayout) rootView;

      // id is not updated for the root assignment above, so a failing root cast surfaces as a
      // ClassCastException, never as the missing-id message.
      id = R.id.profile_header_edit_button;
      ImageView profileHeaderEditButton = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderEditButton == null) {
        break missingId;
      }

      id = R.id.profile_progress_bar;
      SpinKitView profileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressBar == null) {
        break missingId;
      }

      id = R.id.profile_recycler_view;
      EpoxyRecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_title;
      TextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.thumbs_recycler_view;
      EpoxyRecyclerView thumbsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbsRecyclerView == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as profileControllerRoot, which makes both
      // fields the same reference.
      return new ProfileControllerBinding((CoordinatorLayout) rootView, bannersRecyclerView,
          profileContent, profileControllerRoot, profileHeaderEditButton, profileProgressBar,
          profileRecyclerView, profileTitle, scrollView, thumbsRecyclerView);
    }
    // Example: with thumbs_recycler_view absent, id ends as that id and the message ends in
    // id/thumbs_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
