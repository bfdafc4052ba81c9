/*
 * Binds the evaluation dialog layout to typed fields for two rating bars with their titles, a
 * feedback form, a send button and their containers. inflate creates the view tree from
 * dialog_evaluation and passes the root to bind. bind resolves eleven children by id in a fixed
 * order and then either constructs the binding or throws with the resource name of the first child
 * absent. Once built, the binding only holds references, so any rating or form state lives in the
 * views themselves.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.core.views.FeedbackFormView;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

/**
 * Unlike the other bindings in this package, this one looks views up through R.id. All the ids it
 * needs must exist in that class for it to compile.
 */
public final class DialogEvaluationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final RatingBar evaluationFirst;

  @NonNull
  public final RatingBar evaluationSecond;

  @NonNull
  public final AppCompatTextView evaluationTitleFirst;

  @NonNull
  public final AppCompatTextView evaluationTitleSecond;

  @NonNull
  public final FeedbackFormView feedbackForm;

  @NonNull
  public final ConstraintLayout ratingContent;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final ProgressButton ratingSend;

  @NonNull
  public final AppCompatTextView title;

  /**
   * A plain View with no narrower type, so callers get only the base View methods on it without a
   * cast.
   */
  @NonNull
  public final View view;

  /**
   * Copies all twelve references without checks; non-null is guaranteed only when the binding
   * comes from bind.
   */
  public DialogEvaluationBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView description, @NonNull RatingBar evaluationFirst,
      @NonNull RatingBar evaluationSecond, @NonNull AppCompatTextView evaluationTitleFirst,
      @NonNull AppCompatTextView evaluationTitleSecond, @NonNull FeedbackFormView feedbackForm,
      @NonNull ConstraintLayout ratingContent, @NonNull LinearLayout ratingLayout,
      @NonNull ProgressButton ratingSend, @NonNull AppCompatTextView title, @NonNull View view) {
    this.rootView = rootView;
    this.description = description;
    this.evaluationFirst = evaluationFirst;
    this.evaluationSecond = evaluationSecond;
    this.evaluationTitleFirst = evaluationTitleFirst;
    this.evaluationTitleSecond = evaluationTitleSecond;
    this.feedbackForm = feedbackForm;
    this.ratingContent = ratingContent;
    this.ratingLayout = ratingLayout;
    this.ratingSend = ratingSend;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater, while attachment is done separately, so
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluationBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if the form and the send
    // button are both missing, the break happens at feedbackForm, id stays at R.id.feedbackForm,
    // and the button is never looked up.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The two rating bars are distinct ids. A layout that drops either of them fails here or at
      // the next check, even if the other bar is present.
      id = R.id.evaluation_first;
      RatingBar evaluationFirst = ViewBindings.findChildViewById(rootView, id);
      if (evaluationFirst == null) {
        break missingId;
      }

      id = R.id.evaluation_second;
      RatingBar evaluationSecond = ViewBindings.findChildViewById(rootView, id);
      if (evaluationSecond == null) {
        break missingId;
      }

      id = R.id.evaluation_title_first;
      AppCompatTextView evaluationTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTitleFirst == null) {
        break missingId;
      }

      id = R.id.evaluation_title_second;
      AppCompatTextView evaluationTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTitleSecond == null) {
        break missingId;
      }

      id = R.id.feedbackForm;
      FeedbackFormView feedbackForm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackForm == null) {
        break missingId;
      }

      id = R.id.ratingContent;
      ConstraintLayout ratingContent = ViewBindings.findChildViewById(rootView, id);
      if (ratingContent == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingSend;
      ProgressButton ratingSend = ViewBindings.findChildViewById(rootView, id);
      if (ratingSend == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. Only then is the root cast to FrameLayout,
      // so a different root type throws ClassCastException here.
      return new DialogEvaluationBinding((FrameLayout) rootView, description, evaluationFirst,
          evaluationSecond, evaluationTitleFirst, evaluationTitleSecond, feedbackForm, ratingContent,
          ratingLayout, ratingSend, title, view);
    }
    // The last id assigned is the one that failed, and it is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
