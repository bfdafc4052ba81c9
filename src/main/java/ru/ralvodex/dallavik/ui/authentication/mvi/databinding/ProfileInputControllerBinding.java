/*
 * Binds the profile input layout, whose FrameLayout root carries a content container, a
 * SpinKitView, an Epoxy recycler view, save and skip controls, title and subtitle texts and a
 * toolbar. Construction goes through inflate, which inflates the layout detached and then calls
 * bind, or through bind on an existing tree. bind resolves the eight children in a fixed order,
 * stopping at the first missing one and throwing with its resource name, so a returned binding
 * always has every view set. The fields are public and final, so callers read views straight off
 * the instance.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.authentication.mvi.R;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class ProfileInputControllerBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout profileInputControllerContent;

  @NonNull
  public final SpinKitView profileInputControllerProgressBar;

  @NonNull
  public final EpoxyRecyclerView profileInputControllerRecyclerView;

  @NonNull
  public final ProgressButton profileInputControllerSaveButton;

  @NonNull
  public final TextView profileInputControllerSkipButton;

  @NonNull
  public final TextView profileInputControllerSubtitle;

  @NonNull
  public final TextView profileInputControllerTitle;

  @NonNull
  public final Toolbar profileInputControllerToolbar;

  /**
   * Stores the views without checking them; bind is the path that guarantees all are present.
   */
  public ProfileInputControllerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout profileInputControllerContent,
      @NonNull SpinKitView profileInputControllerProgressBar,
      @NonNull EpoxyRecyclerView profileInputControllerRecyclerView,
      @NonNull ProgressButton profileInputControllerSaveButton,
      @NonNull TextView profileInputControllerSkipButton, @NonNull TextView profileInputControllerSubtitle,
      @NonNull TextView profileInputControllerTitle, @NonNull Toolbar profileInputControllerToolbar) {
    this.rootView = rootView;
    this.profileInputControllerContent = profileInputControllerContent;
    this.profileInputControllerProgressBar = profileInputControllerProgressBar;
    this.profileInputControllerRecyclerView = profileInputControllerRecyclerView;
    this.profileInputControllerSaveButton = profileInputControllerSaveButton;
    this.profileInputControllerSkipButton = profileInputControllerSkipButton;
    this.profileInputControllerSubtitle = profileInputControllerSubtitle;
    this.profileInputControllerTitle = profileInputControllerTitle;
    this.profileInputControllerToolbar = profileInputControllerToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInputControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInputControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the root itself, which bind needs;
    // attaching is done by hand on the next step.
    View root = inflater.inflate(R.layout.profile_input_controller, parent, false);
    // A true attachToParent with a null parent throws, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInputControllerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // id is updated before every lookup, so when any find returns null the break carries that
    // view's id to the error path; for example, a missing skip button leaves id at
    // profile_input_controller_skip_button.
    missingId: {
      id = R.id.profile_input_controller_content;
      LinearLayout profileInputControllerContent = ViewBindings.findChildViewById(rootView, id);
      if (profileInputControllerContent == null) {
        break missingId;
      }

      id = R.id.profile_input_controller_progress_bar;
      SpinKitView profileInputControllerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profileInputControllerProgressBar == null) {
        break missingId;
      }

      id = R.id.profile_input_controller_recycler_view;
      // The generic result is cast to EpoxyRecyclerView on assignment, so a view of another class
      // under this id throws ClassCastException instead of being reported as missing.
      EpoxyRecyclerView profileInputControllerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileInputControllerRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_input_controller_save_button;
      ProgressButton profileInputControllerSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (profileInputControllerSaveButton == null) {
        break missingId;
      }

      id = R.id.profile_input_controller_skip_button;
      TextView profileInputControllerSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (profileInputControllerSkipButton == null) {
        break missingId;
      }

      id = R.id.profile_input_controller_subtitle;
      TextView profileInputControllerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileInputControllerSubtitle == null) {
        break missingId;
      }

      id = R.id.profile_input_controller_title;
      TextView profileInputControllerTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileInputControllerTitle == null) {
        break missingId;
      }

      id = R.id.profile_input_controller_toolbar;
      Toolbar profileInputControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileInputControllerToolbar == null) {
        break missingId;
      }

      // Reached only after all eight views were found; the root must be a FrameLayout for the cast
      // to succeed.
      return new ProfileInputControllerBinding((FrameLayout) rootView,
          profileInputControllerContent, profileInputControllerProgressBar,
          profileInputControllerRecyclerView, profileInputControllerSaveButton,
          profileInputControllerSkipButton, profileInputControllerSubtitle,
          profileInputControllerTitle, profileInputControllerToolbar);
    }
    // Reached only through a break; the failing id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
