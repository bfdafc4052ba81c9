/*
 * Inflates the promotion backdrop layout and collects its ten named child views into final fields,
 * so callers reach them through one typed object instead of repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind performs every lookup and either returns
 * a complete binding or throws, so no partly filled binding is ever returned. The root is expected
 * to be a ConstraintLayout, and getRoot returns it with that type.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.sale.mvi.R;

/**
 * View binding for the promotion_backdrop layout.
 */
public final class PromotionBackdropBinding implements ViewBinding {
  /**
   * Top view of the inflated layout: the same object passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ProgressButton footer;

  @NonNull
  public final MaterialTextView header;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final LinearLayout suggestionContent;

  @NonNull
  public final ImageView suggestionIcon;

  @NonNull
  public final MaterialTextView suggestionText;

  /**
   * Plain View field named view; bind only checks that a child with this id exists, not its
   * subtype.
   */
  @NonNull
  public final View view;

  public PromotionBackdropBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat content, @NonNull MaterialTextView description,
      @NonNull ProgressButton footer, @NonNull MaterialTextView header,
      @NonNull AppCompatImageView imageBackground, @NonNull MaterialTextView label,
      @NonNull LinearLayout suggestionContent, @NonNull ImageView suggestionIcon,
      @NonNull MaterialTextView suggestionText, @NonNull View view) {
    this.rootView = rootView;
    this.content = content;
    this.description = description;
    this.footer = footer;
    this.header = header;
    this.imageBackground = imageBackground;
    this.label = label;
    this.suggestionContent = suggestionContent;
    this.suggestionIcon = suggestionIcon;
    this.suggestionText = suggestionText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the inflater has nothing to derive layout params from and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always left off here and done below, so the returned root is the layout's own root view
    // rather than the parent.
    View root = inflater.inflate(R.layout.promotion_backdrop, parent, false);
    // Passing attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionBackdropBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so the first null result breaks out with
    // id pointing at that view. For example, if content and description are found but footer is
    // not, the message names the footer id and the later lookups never run.
    missingId: {
      id = R.ViewIds.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewIds.footer;
      ProgressButton footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.ViewIds.header;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.ViewIds.image_background;
      AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.ViewIds.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.ViewIds.suggestion_content;
      LinearLayout suggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (suggestionContent == null) {
        break missingId;
      }

      id = R.ViewIds.suggestion_icon;
      ImageView suggestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (suggestionIcon == null) {
        break missingId;
      }

      id = R.ViewIds.suggestion_text;
      MaterialTextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast runs only after all ten views are found; a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new PromotionBackdropBinding((ConstraintLayout) rootView, content, description,
          footer, header, imageBackground, label, suggestionContent, suggestionIcon, suggestionText,
          view);
    }
    // getResourceName gives the package:type/entry form of the id, and itself throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
