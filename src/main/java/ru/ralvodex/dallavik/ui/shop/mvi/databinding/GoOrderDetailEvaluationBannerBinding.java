/*
 * Binds the go_order_detail_evaluation_banner layout, inflated into a required parent, and exposes
 * its one text view, evaluationBannerText. The parent serves as the binding's root. bind throws a
 * NullPointerException naming the id if the text view is not found beneath it.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoOrderDetailEvaluationBannerBinding implements ViewBinding {
  @NonNull
  public final View root;

  /**
   * This field is looked up by R.IdResources.evaluationBannerText and is never null in an instance
   * made by bind.
   */
  @NonNull
  public final MaterialTextView evaluationBannerText;

  public GoOrderDetailEvaluationBannerBinding(@NonNull View root,
      @NonNull MaterialTextView evaluationBannerText) {
    this.root = root;
    this.evaluationBannerText = evaluationBannerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GoOrderDetailEvaluationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated content is attached to parent before bind searches parent for the text view.
    inflater.inflate(R.layout.go_order_detail_evaluation_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static GoOrderDetailEvaluationBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.IdResources.evaluationBannerText;
      MaterialTextView evaluationBannerText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationBannerText == null) {
        break missingId;
      }

      return new GoOrderDetailEvaluationBannerBinding(rootView, evaluationBannerText);
    }
    // This is reached only when the single lookup fails, so the message always names
    // evaluationBannerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
