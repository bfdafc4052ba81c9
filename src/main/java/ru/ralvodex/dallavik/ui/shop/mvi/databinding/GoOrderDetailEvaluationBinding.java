/*
 * Binds the go_order_detail_evaluation layout, which is inflated into a required parent whose own
 * reference becomes the binding's root. It exposes two text labels, each with its RatingBar
 * control, plus a divider view and a plain TextView. bind resolves the six children in a fixed
 * order and throws a NullPointerException naming the first one that is absent. As a result, a
 * binding that bind returns never holds a null child.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoOrderDetailEvaluationBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or the view passed to bind; it is not a view taken from
   * the layout itself.
   */
  @NonNull
  public final View root;

  @NonNull
  public final MaterialTextView assembly;

  /**
   * This rating is paired with assembly, and bind looks it up right after that label.
   */
  @NonNull
  public final RatingBar assemblyRating;

  @NonNull
  public final MaterialTextView delivery;

  @NonNull
  public final RatingBar deliveryRating;

  /**
   * It is kept as a plain View, so callers get only base View methods on it.
   */
  @NonNull
  public final View evaluationDivider;

  /**
   * This is typed as the framework TextView, not MaterialTextView like the other labels, so any
   * MaterialTextView-specific call needs a cast.
   */
  @NonNull
  public final TextView textView;

  public GoOrderDetailEvaluationBinding(@NonNull View root, @NonNull MaterialTextView assembly,
      @NonNull RatingBar assemblyRating, @NonNull MaterialTextView delivery,
      @NonNull RatingBar deliveryRating, @NonNull View evaluationDivider,
      @NonNull TextView textView) {
    this.root = root;
    this.assembly = assembly;
    this.assemblyRating = assemblyRating;
    this.delivery = delivery;
    this.deliveryRating = deliveryRating;
    this.evaluationDivider = evaluationDivider;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GoOrderDetailEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because parent is both the attach target and the root
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.go_order_detail_evaluation, parent);
    return bind(parent);
  }

  @NonNull
  public static GoOrderDetailEvaluationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in the order assembly, assembly_rating, delivery, delivery_rating,
    // evaluationDivider, textView; if both ratings were absent, only assembly_rating would be
    // reported, because it is checked first.
    missingId: {
      id = R.IdResources.assembly;
      MaterialTextView assembly = ViewBindings.findChildViewById(rootView, id);
      if (assembly == null) {
        break missingId;
      }

      id = R.IdResources.assembly_rating;
      RatingBar assemblyRating = ViewBindings.findChildViewById(rootView, id);
      if (assemblyRating == null) {
        break missingId;
      }

      id = R.IdResources.delivery;
      MaterialTextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.IdResources.delivery_rating;
      RatingBar deliveryRating = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRating == null) {
        break missingId;
      }

      id = R.IdResources.evaluationDivider;
      View evaluationDivider = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDivider == null) {
        break missingId;
      }

      id = R.IdResources.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups above.
      return new GoOrderDetailEvaluationBinding(rootView, assembly, assemblyRating, delivery,
          deliveryRating, evaluationDivider, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
