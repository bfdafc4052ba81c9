/*
 * Holds typed references to the three TextViews of a bonus history item, whose layout is inflated
 * straight into a required parent. inflate adds the layout to the parent and binds against the
 * parent, so root is that parent; bind finds each TextView by id or throws naming the first one
 * missing.
 */
package ru.ralvodex.dallavik.ui.history.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.history.mvi.R;

public final class BonusHistoryItemBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView bonusesItemBonuses;

  @NonNull
  public final TextView bonusesItemDate;

  @NonNull
  public final TextView bonusesItemTitle;

  public BonusHistoryItemBinding(@NonNull View root, @NonNull TextView bonusesItemBonuses,
      @NonNull TextView bonusesItemDate, @NonNull TextView bonusesItemTitle) {
    this.root = root;
    this.bonusesItemBonuses = bonusesItemBonuses;
    this.bonusesItemDate = bonusesItemDate;
    this.bonusesItemTitle = bonusesItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BonusHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with NullPointerException before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, which is then what bind searches.
    inflater.inflate(R.layout.bonus_history_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BonusHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Searches in the order bonuses, date, title; if the date view is missing, id names
    // bonuses_item_date and title is never looked up.
    missingId: {
      id = R.IdResources.bonuses_item_bonuses;
      TextView bonusesItemBonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonusesItemBonuses == null) {
        break missingId;
      }

      id = R.IdResources.bonuses_item_date;
      TextView bonusesItemDate = ViewBindings.findChildViewById(rootView, id);
      if (bonusesItemDate == null) {
        break missingId;
      }

      id = R.IdResources.bonuses_item_title;
      TextView bonusesItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesItemTitle == null) {
        break missingId;
      }

      return new BonusHistoryItemBinding(rootView, bonusesItemBonuses, bonusesItemDate,
          bonusesItemTitle);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
