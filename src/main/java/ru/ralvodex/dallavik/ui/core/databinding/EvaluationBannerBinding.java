/*
 * Binds the eleven views of the evaluation_banner layout: a CardView, a text view, a LinearLayout,
 * a plain divider view, a ConstraintLayout and two sets of icon, name and RatingBar. inflate adds
 * the layout into a caller-supplied parent and binds against that parent, so getRoot returns
 * parent. bind looks up each id in declaration order under the root. It builds the binding only
 * when all eleven are found; otherwise it throws a NullPointerException carrying the resource name
 * of the first absent id.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

/**
 * A view binding for the layout {@code R.layout.evaluation_banner}.
 */
public final class EvaluationBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CardView evaluationBanner;

  @NonNull
  public final MaterialTextView evaluationBannerText;

  @NonNull
  public final LinearLayout evaluationContent;

  /**
   * Plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View evaluationDivider;

  @NonNull
  public final AppCompatImageView firstEvaluationMarkIcon;

  @NonNull
  public final TextView firstEvaluationMarkName;

  @NonNull
  public final RatingBar firstEvaluationMarkRating;

  /**
   * Only the second set has a bound container view; the first set's icon, name and rating can be
   * reached only one by one.
   */
  @NonNull
  public final ConstraintLayout secondEvaluation;

  @NonNull
  public final AppCompatImageView secondEvaluationMarkIcon;

  @NonNull
  public final TextView secondEvaluationMarkName;

  @NonNull
  public final RatingBar secondEvaluationMarkRating;

  public EvaluationBannerBinding(@NonNull View rootView, @NonNull CardView evaluationBanner,
      @NonNull MaterialTextView evaluationBannerText, @NonNull LinearLayout evaluationContent,
      @NonNull View evaluationDivider, @NonNull AppCompatImageView firstEvaluationMarkIcon,
      @NonNull TextView firstEvaluationMarkName, @NonNull RatingBar firstEvaluationMarkRating,
      @NonNull ConstraintLayout secondEvaluation,
      @NonNull AppCompatImageView secondEvaluationMarkIcon,
      @NonNull TextView secondEvaluationMarkName, @NonNull RatingBar secondEvaluationMarkRating) {
    this.rootView = rootView;
    this.evaluationBanner = evaluationBanner;
    this.evaluationBannerText = evaluationBannerText;
    this.evaluationContent = evaluationContent;
    this.evaluationDivider = evaluationDivider;
    this.firstEvaluationMarkIcon = firstEvaluationMarkIcon;
    this.firstEvaluationMarkName = firstEvaluationMarkName;
    this.firstEvaluationMarkRating = firstEvaluationMarkRating;
    this.secondEvaluation = secondEvaluation;
    this.secondEvaluationMarkIcon = secondEvaluationMarkIcon;
    this.secondEvaluationMarkName = secondEvaluationMarkName;
    this.secondEvaluationMarkRating = secondEvaluationMarkRating;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the banner's views to parent. Because bind searches parent, a parent that already
    // holds a view with one of these ids could hand that view to the binding instead.
    inflater.inflate(R.layout.evaluation_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static EvaluationBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the absent view's id, so
    // the order below decides what is reported.
    missingId: {
      id = R.id.evaluationBanner;
      CardView evaluationBanner = ViewBindings.findChildViewById(rootView, id);
      if (evaluationBanner == null) {
        break missingId;
      }

      id = R.id.evaluationBannerText;
      MaterialTextView evaluationBannerText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationBannerText == null) {
        break missingId;
      }

      id = R.id.evaluationContent;
      LinearLayout evaluationContent = ViewBindings.findChildViewById(rootView, id);
      if (evaluationContent == null) {
        break missingId;
      }

      id = R.id.evaluationDivider;
      View evaluationDivider = ViewBindings.findChildViewById(rootView, id);
      if (evaluationDivider == null) {
        break missingId;
      }

      id = R.id.firstEvaluationMarkIcon;
      AppCompatImageView firstEvaluationMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstEvaluationMarkIcon == null) {
        break missingId;
      }

      id = R.id.firstEvaluationMarkName;
      TextView firstEvaluationMarkName = ViewBindings.findChildViewById(rootView, id);
      if (firstEvaluationMarkName == null) {
        break missingId;
      }

      id = R.id.firstEvaluationMarkRating;
      RatingBar firstEvaluationMarkRating = ViewBindings.findChildViewById(rootView, id);
      if (firstEvaluationMarkRating == null) {
        break missingId;
      }

      id = R.id.secondEvaluation;
      // For example, if the layout lacks secondEvaluation, the first seven lookups pass, this one
      // breaks out, and the three later second-set ids are never looked up.
      ConstraintLayout secondEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (secondEvaluation == null) {
        break missingId;
      }

      id = R.id.secondEvaluationMarkIcon;
      AppCompatImageView secondEvaluationMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondEvaluationMarkIcon == null) {
        break missingId;
      }

      id = R.id.secondEvaluationMarkName;
      TextView secondEvaluationMarkName = ViewBindings.findChildViewById(rootView, id);
      if (secondEvaluationMarkName == null) {
        break missingId;
      }

      id = R.id.secondEvaluationMarkRating;
      RatingBar secondEvaluationMarkRating = ViewBindings.findChildViewById(rootView, id);
      if (secondEvaluationMarkRating == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the field order. Several
      // parameters share a type (two AppCompatImageView, two TextView, two RatingBar), so a swap
      // would still compile; a reordering on either side must be mirrored here.
      return new EvaluationBannerBinding(rootView, evaluationBanner, evaluationBannerText,
          evaluationContent, evaluationDivider, firstEvaluationMarkIcon, firstEvaluationMarkName,
          firstEvaluationMarkRating, secondEvaluation, secondEvaluationMarkIcon,
          secondEvaluationMarkName, secondEvaluationMarkRating);
    }
    // getResourceName gives the full package:id/entry form, such as one ending in
    // id/secondEvaluation for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
