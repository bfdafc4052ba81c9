/*
 * Holds direct references to the views of the sale details layout, so callers get each widget
 * without repeated id lookups. Either inflate method builds the layout from a LayoutInflater and
 * hands its root to bind. bind finds each required child by id, stops at the first one absent, and
 * otherwise passes all of them to the constructor. Every field is final and is set once, so the
 * object keeps pointing at the views found during bind.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.sale.mvi.R;
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.models.BadSaleModelView;

/**
 * Implementing ViewBinding lets code that only needs the top-level view take this binding through
 * getRoot.
 */
public final class SaleDetailsControllerBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to FrameLayout; it is the outermost view of the
   * layout, not one of the looked-up children.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BadSaleModelView badSale;

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout fyiContent;

  @NonNull
  public final TextView fyiTextView;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final Button saleDetailsActionButton;

  @NonNull
  public final TextView saleDetailsCategories;

  @NonNull
  public final TextView saleDetailsDescription;

  @NonNull
  public final AppCompatImageView saleDetailsImage;

  @NonNull
  public final CardView saleDetailsImageCardView;

  @NonNull
  public final TextView saleDetailsPartners;

  @NonNull
  public final TextView saleDetailsRules;

  @NonNull
  public final ScrollView saleDetailsScroll;

  @NonNull
  public final TextView saleDetailsTitle;

  @NonNull
  public final TextView saleDetailsType;

  /**
   * Stores the given views without checking them or how they relate to each other; bind is the
   * path that makes sure each one is non-null and came from the same tree.
   */
  public SaleDetailsControllerBinding(@NonNull FrameLayout rootView,
      @NonNull BadSaleModelView badSale, @NonNull FrameLayout buttonFrame, @NonNull View divider,
      @NonNull LinearLayout fyiContent, @NonNull TextView fyiTextView,
      @NonNull LinearLayout layoutDetails, @NonNull Button saleDetailsActionButton,
      @NonNull TextView saleDetailsCategories, @NonNull TextView saleDetailsDescription,
      @NonNull AppCompatImageView saleDetailsImage, @NonNull CardView saleDetailsImageCardView,
      @NonNull TextView saleDetailsPartners, @NonNull TextView saleDetailsRules,
      @NonNull ScrollView saleDetailsScroll, @NonNull TextView saleDetailsTitle,
      @NonNull TextView saleDetailsType) {
    this.rootView = rootView;
    this.badSale = badSale;
    this.buttonFrame = buttonFrame;
    this.divider = divider;
    this.fyiContent = fyiContent;
    this.fyiTextView = fyiTextView;
    this.layoutDetails = layoutDetails;
    this.saleDetailsActionButton = saleDetailsActionButton;
    this.saleDetailsCategories = saleDetailsCategories;
    this.saleDetailsDescription = saleDetailsDescription;
    this.saleDetailsImage = saleDetailsImage;
    this.saleDetailsImageCardView = saleDetailsImageCardView;
    this.saleDetailsPartners = saleDetailsPartners;
    this.saleDetailsRules = saleDetailsRules;
    this.saleDetailsScroll = saleDetailsScroll;
    this.saleDetailsTitle = saleDetailsTitle;
    this.saleDetailsType = saleDetailsType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, so the root gets no layout params from
   * a container.
   */
  @NonNull
  public static SaleDetailsControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleDetailsControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a parent, if given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.sale_details_controller, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent must
    // not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleDetailsControllerBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when a lookup fails, it still holds the missing id after
    // control leaves the labeled block.
    int id;
    // The labeled block is the single failure exit: any break skips the constructor call and falls
    // through to the exception below.
    missingId: {
      id = R.id.badSale;
      // findChildViewById searches the children of rootView, and its generic result is cast at
      // this assignment, so a view with this id but another class fails with ClassCastException
      // instead of counting as missing.
      BadSaleModelView badSale = ViewBindings.findChildViewById(rootView, id);
      if (badSale == null) {
        break missingId;
      }

      id = R.id.buttonFrame;
      FrameLayout buttonFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrame == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first absent view, so if both divider and
      // fyiTextView are missing, only divider is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fyiContent;
      LinearLayout fyiContent = ViewBindings.findChildViewById(rootView, id);
      if (fyiContent == null) {
        break missingId;
      }

      id = R.id.fyiTextView;
      TextView fyiTextView = ViewBindings.findChildViewById(rootView, id);
      if (fyiTextView == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.sale_details_action_button;
      Button saleDetailsActionButton = ViewBindings.findChildViewById(rootView, id);
      if (saleDetailsActionButton == null) {
        break missingId;
      }

      id = R.id.saleDetailsCategories;
      TextView saleDetailsCategories = ViewBindings.findChildViewById(rootView, id);
      if (saleDetailsCategories == null) {
        break missingId;
      }

      id = R.id.saleDetailsDescription;
      TextView saleDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (saleDetailsDescription == null) {
        break missingId;
      }

      id = R.id.saleDetailsImage;
      AppCompatImageView saleDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (saleDetailsImage == null) {
        break missingId;
      }

      id = R.id.saleDetailsImageCardView;
      CardView saleDetailsImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (saleDetailsImageCardView == null) {
        break missingId;
      }

      id = R.id.saleDetailsPartners;
      TextView saleDetailsPartners = ViewBindings.findChildViewById(rootView, id);
      if (saleDetailsPartners == null) {
        break missingId;
      }

      id = R.id.saleDetailsRules;
      TextView saleDetailsRules = ViewBindings.findChildViewById(rootView, id);
      if (saleDetailsRules == null) {
        break missingId;
      }

      id = R.id.saleDetailsScroll;
      ScrollView saleDetailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (saleDetailsScroll == null) {
        break missingId;
      }

      id = R.id.saleDetailsTitle;
      TextView saleDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (saleDetailsTitle == null) {
        break missingId;
      }

      id = R.id.saleDetailsType;
      TextView saleDetailsType = ViewBindings.findChildViewById(rootView, id);
      if (saleDetailsType == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new SaleDetailsControllerBinding((FrameLayout) rootView, badSale, buttonFrame,
          divider, fyiContent, fyiTextView, layoutDetails, saleDetailsActionButton,
          saleDetailsCategories, saleDetailsDescription, saleDetailsImage, saleDetailsImageCardView,
          saleDetailsPartners, saleDetailsRules, saleDetailsScroll, saleDetailsTitle,
          saleDetailsType);
    }
    // Turns the numeric id into its full resource name, for example one ending in
    // id/saleDetailsRules when that view was the first missing, so the message names the view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so any binding that bind returns has
    // all sixteen views set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
