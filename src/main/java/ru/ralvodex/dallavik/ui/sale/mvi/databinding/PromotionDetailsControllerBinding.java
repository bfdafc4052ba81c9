/*
 * Inflates the promotion details controller layout and binds four required children: a
 * BadSaleModelView, a frame, an action button and an EpoxyRecyclerView, all under a LinearLayout
 * root. Both inflate overloads end in bind. bind yields a fully populated binding or throws a
 * NullPointerException naming the first absent id, so every field is non-null once constructed.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.sale.mvi.R;
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.models.BadSaleModelView;

/**
 * View binding for the promotion_details_controller layout.
 */
public final class PromotionDetailsControllerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Assigned from a generic lookup, so a view of another type under the bad_sale id would fail
   * with ClassCastException at the assignment rather than with the missing-view error.
   */
  @NonNull
  public final BadSaleModelView badSale;

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final Button promotionDetailsActionButton;

  @NonNull
  public final EpoxyRecyclerView promotionDetailsEpoxyController;

  /**
   * The constructor stores the references as given and checks nothing; bind is the path that makes
   * sure each one was actually found.
   */
  public PromotionDetailsControllerBinding(@NonNull LinearLayout rootView,
      @NonNull BadSaleModelView badSale, @NonNull FrameLayout buttonFrame,
      @NonNull Button promotionDetailsActionButton,
      @NonNull EpoxyRecyclerView promotionDetailsEpoxyController) {
    this.rootView = rootView;
    this.badSale = badSale;
    this.buttonFrame = buttonFrame;
    this.promotionDetailsActionButton = promotionDetailsActionButton;
    this.promotionDetailsEpoxyController = promotionDetailsEpoxyController;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionDetailsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionDetailsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment is a separate addView step, done only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.promotion_details_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionDetailsControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.bad_sale;
      BadSaleModelView badSale = ViewBindings.findChildViewById(rootView, id);
      if (badSale == null) {
        break missingId;
      }

      id = R.ViewIds.button_frame;
      FrameLayout buttonFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrame == null) {
        break missingId;
      }

      id = R.ViewIds.promotion_details_action_button;
      Button promotionDetailsActionButton = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailsActionButton == null) {
        break missingId;
      }

      id = R.ViewIds.promotion_details_epoxy_controller;
      EpoxyRecyclerView promotionDetailsEpoxyController = ViewBindings.findChildViewById(rootView, id);
      if (promotionDetailsEpoxyController == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all four lookups succeed.
      return new PromotionDetailsControllerBinding((LinearLayout) rootView, badSale, buttonFrame,
          promotionDetailsActionButton, promotionDetailsEpoxyController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
