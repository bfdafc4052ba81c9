/*
 * Gives typed access to the bonuses history layout: a heading, title and value text pairs for
 * bonuses, discount and economy, and a divider held as its own nested binding. bind searches the
 * given view's descendants for each id in a fixed order and throws on the first one missing. It
 * wraps the divider view with CommonDivider1ItemBinding.bind before it checks the remaining ids.
 * inflate attaches the layout's views to a given parent and binds that parent, so getRoot returns
 * the parent.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.core.databinding.CommonDivider1ItemBinding;

public final class ViewBonusesHistoryBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView bonusesTitle;

  @NonNull
  public final MaterialTextView bonusesValue;

  @NonNull
  public final MaterialTextView discountTitle;

  @NonNull
  public final MaterialTextView discountValue;

  /**
   * Stored as a nested binding, not as a raw View. Code that reaches the divider's own views goes
   * through this object, and divider.getRoot gives the view found under the divider id.
   */
  @NonNull
  public final CommonDivider1ItemBinding divider;

  @NonNull
  public final MaterialTextView economyTitle;

  @NonNull
  public final MaterialTextView economyValue;

  @NonNull
  public final MaterialTextView title;

  public ViewBonusesHistoryBinding(@NonNull View rootView,
      @NonNull MaterialTextView bonusesTitle, @NonNull MaterialTextView bonusesValue,
      @NonNull MaterialTextView discountTitle, @NonNull MaterialTextView discountValue,
      @NonNull CommonDivider1ItemBinding divider, @NonNull MaterialTextView economyTitle,
      @NonNull MaterialTextView economyValue, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.bonusesTitle = bonusesTitle;
    this.bonusesValue = bonusesValue;
    this.discountTitle = discountTitle;
    this.discountValue = discountValue;
    this.divider = divider;
    this.economyTitle = economyTitle;
    this.economyValue = economyValue;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBonusesHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The order is bonuses_title, bonuses_value, discount_title, discount_value, divider,
    // economy_title, economy_value, title. id holds the last id tried, so a break reports the
    // first absent view in that order. A view with the right id but the wrong class raises
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.bonuses_title;
      MaterialTextView bonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTitle == null) {
        break missingId;
      }

      id = R.id.bonuses_value;
      MaterialTextView bonusesValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusesValue == null) {
        break missingId;
      }

      id = R.id.discount_title;
      MaterialTextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.discount_value;
      MaterialTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View because any view with this id is accepted here. Its structure is
      // checked afterwards by the nested binding's own bind.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The nested bind runs before economy_title, economy_value and title are looked up. Whatever
      // it does on a malformed divider therefore happens before those three ids are checked.
      CommonDivider1ItemBinding binding_divider = CommonDivider1ItemBinding.bind(divider);

      id = R.id.economy_title;
      MaterialTextView economyTitle = ViewBindings.findChildViewById(rootView, id);
      if (economyTitle == null) {
        break missingId;
      }

      id = R.id.economy_value;
      MaterialTextView economyValue = ViewBindings.findChildViewById(rootView, id);
      if (economyValue == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The nested divider binding, not the raw divider view, is passed as the sixth argument.
      return new ViewBonusesHistoryBinding(rootView, bonusesTitle, bonusesValue, discountTitle,
          discountValue, binding_divider, economyTitle, economyValue, title);
    }
    // The message names the resource of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBonusesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and binds parent itself, so rootView is the caller's
    // container.
    inflater.inflate(R.layout.view_bonuses_history, parent);
    return ViewBonusesHistoryBinding.bind(parent);
  }
}
