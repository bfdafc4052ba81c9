/*
 * Gives typed access to the card info layout, whose 15 child views cover status text, two progress
 * bars, status images, premium crown and privileges views, a month label and two ConstraintLayout
 * helpers. bind looks up every id in a fixed order among the given view's descendants and throws
 * on the first one missing. inflate attaches the layout's views to a given parent and binds that
 * parent, so getRoot returns the parent. All references are final, so one binding always points at
 * one view tree.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewCardInfoModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView details;

  /**
   * One of two ProgressBar fields, along with secondStageProgress. Each is a separate view that is
   * found and stored on its own.
   */
  @NonNull
  public final ProgressBar firstStageProgress;

  /**
   * A ConstraintLayout Guideline: an invisible positioning helper that draws nothing. It is still
   * required, so bind fails if the layout drops it.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * The imageBestFriend, imageBuddy and imageFriend fields all share the type AppCompatImageView.
   * A mix-up among them in the constructor arguments would still compile, so their order there
   * must match bind.
   */
  @NonNull
  public final AppCompatImageView imageBestFriend;

  @NonNull
  public final AppCompatImageView imageBuddy;

  @NonNull
  public final AppCompatImageView imageFriend;

  @NonNull
  public final ImageView kdPremiumCrown;

  /**
   * A LinearLayout container, so callers can add, remove or show and hide the views it holds
   * through this field.
   */
  @NonNull
  public final LinearLayout kdPremiumPrivileges;

  @NonNull
  public final MaterialTextView month;

  @NonNull
  public final MaterialTextView nextStatusTitle;

  @NonNull
  public final MaterialTextView nextStatusValue;

  @NonNull
  public final ProgressBar secondStageProgress;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references. Setting
   * visibility on this field changes those views together, and setting one of those views on its
   * own can be overridden by the group.
   */
  @NonNull
  public final Group statusGroup;

  @NonNull
  public final MaterialTextView userStatus;

  @NonNull
  public final AppCompatImageView vipStatus;

  public ViewCardInfoModelBinding(@NonNull View rootView, @NonNull MaterialTextView details,
      @NonNull ProgressBar firstStageProgress, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView imageBestFriend, @NonNull AppCompatImageView imageBuddy,
      @NonNull AppCompatImageView imageFriend, @NonNull ImageView kdPremiumCrown,
      @NonNull LinearLayout kdPremiumPrivileges, @NonNull MaterialTextView month,
      @NonNull MaterialTextView nextStatusTitle, @NonNull MaterialTextView nextStatusValue,
      @NonNull ProgressBar secondStageProgress, @NonNull Group statusGroup,
      @NonNull MaterialTextView userStatus, @NonNull AppCompatImageView vipStatus) {
    this.rootView = rootView;
    this.details = details;
    this.firstStageProgress = firstStageProgress;
    this.guideline2 = guideline2;
    this.imageBestFriend = imageBestFriend;
    this.imageBuddy = imageBuddy;
    this.imageFriend = imageFriend;
    this.kdPremiumCrown = kdPremiumCrown;
    this.kdPremiumPrivileges = kdPremiumPrivileges;
    this.month = month;
    this.nextStatusTitle = nextStatusTitle;
    this.nextStatusValue = nextStatusValue;
    this.secondStageProgress = secondStageProgress;
    this.statusGroup = statusGroup;
    this.userStatus = userStatus;
    this.vipStatus = vipStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardInfoModelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order details, first_stage_progress, guideline2, image_best_friend,
    // image_buddy, image_friend, kd_premium_crown, kd_premium_privileges, month,
    // next_status_title, next_status_value, second_stage_progress, status_group, user_status,
    // vip_status. id is overwritten before each search, so a break reports only the first absent
    // id in this order. A view with a matching id but another class throws ClassCastException at
    // its assignment instead.
    missingId: {
      id = R.id.details;
      MaterialTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.first_stage_progress;
      ProgressBar firstStageProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstStageProgress == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // The lookup is by id among descendants, so helper objects like this Guideline and the Group
      // below are found the same way as drawn views.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.image_best_friend;
      AppCompatImageView imageBestFriend = ViewBindings.findChildViewById(rootView, id);
      if (imageBestFriend == null) {
        break missingId;
      }

      id = R.id.image_buddy;
      AppCompatImageView imageBuddy = ViewBindings.findChildViewById(rootView, id);
      if (imageBuddy == null) {
        break missingId;
      }

      id = R.id.image_friend;
      AppCompatImageView imageFriend = ViewBindings.findChildViewById(rootView, id);
      if (imageFriend == null) {
        break missingId;
      }

      id = R.id.kd_premium_crown;
      ImageView kdPremiumCrown = ViewBindings.findChildViewById(rootView, id);
      if (kdPremiumCrown == null) {
        break missingId;
      }

      id = R.id.kd_premium_privileges;
      LinearLayout kdPremiumPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (kdPremiumPrivileges == null) {
        break missingId;
      }

      id = R.id.month;
      MaterialTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.next_status_title;
      MaterialTextView nextStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextStatusTitle == null) {
        break missingId;
      }

      id = R.id.next_status_value;
      MaterialTextView nextStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (nextStatusValue == null) {
        break missingId;
      }

      id = R.id.second_stage_progress;
      ProgressBar secondStageProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondStageProgress == null) {
        break missingId;
      }

      id = R.id.status_group;
      // The Group is returned by the id lookup like any other child view.
      Group statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.user_status;
      MaterialTextView userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      id = R.id.vip_status;
      AppCompatImageView vipStatus = ViewBindings.findChildViewById(rootView, id);
      if (vipStatus == null) {
        break missingId;
      }

      // The argument order must match the constructor signature exactly. Several neighbours share
      // a type: the three friend images, the two progress bars, and most of the text views. A
      // reordering there would compile but bind the wrong views.
      return new ViewCardInfoModelBinding(rootView, details, firstStageProgress, guideline2,
          imageBestFriend, imageBuddy, imageFriend, kdPremiumCrown, kdPremiumPrivileges, month,
          nextStatusTitle, nextStatusValue, secondStageProgress, statusGroup, userStatus,
          vipStatus);
    }
    // The resource name of the id left by the break goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCardInfoModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and then binds parent, so every lookup runs under the
    // caller's container and rootView is that container.
    inflater.inflate(R.layout.view_card_info_model, parent);
    return ViewCardInfoModelBinding.bind(parent);
  }
}
