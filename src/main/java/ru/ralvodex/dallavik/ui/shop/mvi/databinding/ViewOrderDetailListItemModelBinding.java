/*
 * Collects the views of one order detail line item from beneath a root view. These are the image,
 * an ellipsizing title, the price-per-item, price-with-count, total and average-weight texts, plus
 * two constraint helpers. bind looks up the eight IDs in alphabetical field order and stops at the
 * first one absent, throwing a NullPointerException with its resource name. On success, every
 * field is non-null. inflate attaches the list item layout's views to the given parent and then
 * binds against that parent, which becomes the root returned by getRoot. The helper views are held
 * like any other field, so they can be reached after binding.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.views.EllipsizingTextView;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ViewOrderDetailListItemModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView averageWeightPerPiece;

  /**
   * Despite its name, this field is a ConstraintLayout Barrier, and the lookup below reads the
   * view under the guidelineHorizontal ID as a Barrier.
   */
  @NonNull
  public final Barrier guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView pricePerItem;

  @NonNull
  public final MaterialTextView priceWithCount;

  @NonNull
  public final EllipsizingTextView title;

  @NonNull
  public final MaterialTextView total;

  /**
   * Four parameters are MaterialTextView: averageWeightPerPiece, pricePerItem, priceWithCount and
   * total. Reordering them compiles but binds each text to the wrong field, so callers must follow
   * this exact order.
   */
  public ViewOrderDetailListItemModelBinding(@NonNull View rootView,
      @NonNull MaterialTextView averageWeightPerPiece, @NonNull Barrier guidelineHorizontal,
      @NonNull Guideline guidelineVertical, @NonNull AppCompatImageView image,
      @NonNull MaterialTextView pricePerItem, @NonNull MaterialTextView priceWithCount,
      @NonNull EllipsizingTextView title, @NonNull MaterialTextView total) {
    this.rootView = rootView;
    this.averageWeightPerPiece = averageWeightPerPiece;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.image = image;
    this.pricePerItem = pricePerItem;
    this.priceWithCount = priceWithCount;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailListItemModelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup casts the found view to the declared type. A view of a different type under one
    // of these IDs raises ClassCastException at that assignment, not the missing-ID error.
    missingId: {
      id = R.id.averageWeightPerPiece;
      MaterialTextView averageWeightPerPiece = ViewBindings.findChildViewById(rootView, id);
      if (averageWeightPerPiece == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      Barrier guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pricePerItem;
      MaterialTextView pricePerItem = ViewBindings.findChildViewById(rootView, id);
      if (pricePerItem == null) {
        break missingId;
      }

      id = R.id.priceWithCount;
      MaterialTextView priceWithCount = ViewBindings.findChildViewById(rootView, id);
      if (priceWithCount == null) {
        break missingId;
      }

      // title is the project's EllipsizingTextView, so the view under this ID must be of that type
      // or a subclass for the cast to succeed.
      id = R.id.title;
      EllipsizingTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      MaterialTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new ViewOrderDetailListItemModelBinding(rootView, averageWeightPerPiece,
          guidelineHorizontal, guidelineVertical, image, pricePerItem, priceWithCount, title, total);
    }
    // Reached only through a break. For example, if only total is missing, the first seven lookups
    // succeed, id is set to the total ID, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOrderDetailListItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into the parent attaches the item's views there, and the later search covers all
    // of the parent's descendants, including any that were already present.
    inflater.inflate(R.layout.view_order_detail_list_item_model, parent);
    return bind(parent);
  }
}
