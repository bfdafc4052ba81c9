/*
 * Gives typed access to the bonus input layout: an editable amount field and a balance text view.
 * inflate places the layout's views into a given parent and then binds that parent. bind on its
 * own accepts any view whose descendants carry both ids, and stops at the first that is missing.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewBonusInputBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * An AppCompatEditText, so code reading the entered amount gets its text through getText on this
   * field.
   */
  @NonNull
  public final AppCompatEditText amountInput;

  @NonNull
  public final MaterialTextView balance;

  public ViewBonusInputBinding(@NonNull View rootView, @NonNull AppCompatEditText amountInput,
      @NonNull MaterialTextView balance) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.balance = balance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBonusInputBinding bind(@NonNull View rootView) {
    int id;
    // The amount field is searched first and the balance second. On a miss, the break leaves id
    // holding that id so the exception below can name it.
    missingId: {
      id = R.id.amountInput;
      AppCompatEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.balance;
      MaterialTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      return new ViewBonusInputBinding(rootView, amountInput, balance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBonusInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, and parent itself is bound and becomes rootView.
    inflater.inflate(R.layout.view_bonus_input, parent);
    return ViewBonusInputBinding.bind(parent);
  }
}
