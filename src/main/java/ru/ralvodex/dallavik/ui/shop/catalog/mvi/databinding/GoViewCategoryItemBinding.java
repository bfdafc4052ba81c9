/*
 * Gives typed access to a category block of twelve child views: a title, a show-all text view, and
 * five image and text pairs numbered first to fifth. inflate attaches the layout's views to the
 * supplied parent and passes that parent to bind. bind looks up all twelve IDs in a fixed order
 * and constructs the binding only if every lookup succeeds. The first missing ID ends the search
 * and is reported by resource name in a NullPointerException, so callers either get a binding with
 * every field non-null or no binding at all.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoViewCategoryItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Fields are declared in alphabetical order of their names (fifth, first, fourth, second, show,
   * third, title), not in category position order, and bind checks the IDs in this same order.
   */
  @NonNull
  public final AppCompatImageView fifthCategoryImage;

  @NonNull
  public final MaterialTextView fifthCategoryText;

  @NonNull
  public final AppCompatImageView firstCategoryImage;

  @NonNull
  public final MaterialTextView firstCategoryText;

  @NonNull
  public final AppCompatImageView fourthCategoryImage;

  @NonNull
  public final MaterialTextView fourthCategoryText;

  @NonNull
  public final AppCompatImageView secondCategoryImage;

  @NonNull
  public final MaterialTextView secondCategoryText;

  /**
   * Typed as MaterialTextView, so the view with ID show_all_button in the layout must be of that
   * type or the assignment in bind throws a ClassCastException rather than yielding null.
   */
  @NonNull
  public final MaterialTextView showAllButton;

  @NonNull
  public final AppCompatImageView thirdCategoryImage;

  @NonNull
  public final MaterialTextView thirdCategoryText;

  @NonNull
  public final MaterialTextView title;

  /**
   * Many parameters share a type, so swapping two of the same type would compile and silently
   * mislabel views; this order must stay in step with the constructor call at the end of bind.
   */
  public GoViewCategoryItemBinding(@NonNull View rootView,
      @NonNull AppCompatImageView fifthCategoryImage, @NonNull MaterialTextView fifthCategoryText,
      @NonNull AppCompatImageView firstCategoryImage, @NonNull MaterialTextView firstCategoryText,
      @NonNull AppCompatImageView fourthCategoryImage, @NonNull MaterialTextView fourthCategoryText,
      @NonNull AppCompatImageView secondCategoryImage,
      @NonNull MaterialTextView secondCategoryText, @NonNull MaterialTextView showAllButton,
      @NonNull AppCompatImageView thirdCategoryImage, @NonNull MaterialTextView thirdCategoryText,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.fifthCategoryImage = fifthCategoryImage;
    this.fifthCategoryText = fifthCategoryText;
    this.firstCategoryImage = firstCategoryImage;
    this.firstCategoryText = firstCategoryText;
    this.fourthCategoryImage = fourthCategoryImage;
    this.fourthCategoryText = fourthCategoryText;
    this.secondCategoryImage = secondCategoryImage;
    this.secondCategoryText = secondCategoryText;
    this.showAllButton = showAllButton;
    this.thirdCategoryImage = thirdCategoryImage;
    this.thirdCategoryText = thirdCategoryText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check matters because the parent is both the attach target and the lookup root
    // for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.go_view_category_item, parent);
    return bind(parent);
  }

  @NonNull
  public static GoViewCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the ID that
      // failed. For example, if both fifth_category IDs are found but first_category_image is
      // missing, the message names first_category_image and the nine later IDs are never searched.
      id = R.id.fifth_category_image;
      AppCompatImageView fifthCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthCategoryImage == null) {
        break missingId;
      }

      id = R.id.fifth_category_text;
      MaterialTextView fifthCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (fifthCategoryText == null) {
        break missingId;
      }

      id = R.id.first_category_image;
      AppCompatImageView firstCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (firstCategoryImage == null) {
        break missingId;
      }

      id = R.id.first_category_text;
      MaterialTextView firstCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (firstCategoryText == null) {
        break missingId;
      }

      id = R.id.fourth_category_image;
      AppCompatImageView fourthCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthCategoryImage == null) {
        break missingId;
      }

      id = R.id.fourth_category_text;
      MaterialTextView fourthCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (fourthCategoryText == null) {
        break missingId;
      }

      id = R.id.second_category_image;
      AppCompatImageView secondCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondCategoryImage == null) {
        break missingId;
      }

      id = R.id.second_category_text;
      MaterialTextView secondCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (secondCategoryText == null) {
        break missingId;
      }

      id = R.id.show_all_button;
      MaterialTextView showAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = R.id.third_category_image;
      AppCompatImageView thirdCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdCategoryImage == null) {
        break missingId;
      }

      id = R.id.third_category_text;
      MaterialTextView thirdCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (thirdCategoryText == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new GoViewCategoryItemBinding(rootView, fifthCategoryImage, fifthCategoryText,
          firstCategoryImage, firstCategoryText, fourthCategoryImage, fourthCategoryText,
          secondCategoryImage, secondCategoryText, showAllButton, thirdCategoryImage,
          thirdCategoryText, title);
    }
    // getResourceName converts the failing numeric ID into a readable name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
