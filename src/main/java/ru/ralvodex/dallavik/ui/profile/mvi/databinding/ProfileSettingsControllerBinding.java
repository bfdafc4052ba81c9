/*
 * Binds the profile settings layout: a CoordinatorLayout holding a toolbar with its title, a save
 * text view, an EpoxyRecyclerView for the settings rows, and an ErrorPageView. The inflate
 * overloads create the layout and hand its root to bind. bind looks up the five children in order
 * and builds the holder, or throws naming the first id it could not find.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.profile.mvi.R;

public final class ProfileSettingsControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ErrorPageView errorView;

  @NonNull
  public final EpoxyRecyclerView profileSettingsRecyclerView;

  @NonNull
  public final TextView profileSettingsSave;

  @NonNull
  public final Toolbar profileSettingsToolbar;

  @NonNull
  public final TextView profileSettingsToolbarTitle;

  /**
   * Only assigns the references; no null checks happen here, so the guarantee rests on bind.
   */
  public ProfileSettingsControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ErrorPageView errorView, @NonNull EpoxyRecyclerView profileSettingsRecyclerView,
      @NonNull TextView profileSettingsSave, @NonNull Toolbar profileSettingsToolbar,
      @NonNull TextView profileSettingsToolbarTitle) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.profileSettingsRecyclerView = profileSettingsRecyclerView;
    this.profileSettingsSave = profileSettingsSave;
    this.profileSettingsToolbar = profileSettingsToolbar;
    this.profileSettingsToolbarTitle = profileSettingsToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the call returns the layout root that bind
    // needs; parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.profile_settings_controller, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsControllerBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.error_view;
      // Lookups cover only descendants of rootView and stop at the first null, starting with
      // error_view.
      ErrorPageView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.profile_settings_recycler_view;
      EpoxyRecyclerView profileSettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_settings_save;
      TextView profileSettingsSave = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsSave == null) {
        break missingId;
      }

      id = R.id.profile_settings_toolbar;
      Toolbar profileSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsToolbar == null) {
        break missingId;
      }

      id = R.id.profile_settings_toolbar_title;
      TextView profileSettingsToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsToolbarTitle == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws a
      // ClassCastException instead of the missing-id error.
      return new ProfileSettingsControllerBinding((CoordinatorLayout) rootView, errorView,
          profileSettingsRecyclerView, profileSettingsSave, profileSettingsToolbar,
          profileSettingsToolbarTitle);
    }
    // Example: if profile_settings_save is missing, the two earlier lookups succeed, and the
    // message ends in id/profile_settings_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
