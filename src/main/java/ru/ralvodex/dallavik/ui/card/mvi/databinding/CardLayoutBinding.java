/*
 * Gives typed access to the eight views of card_layout by looking each up by id under a given
 * view. Only the two-argument inflate exists, and it needs a non-null parent; bind can also be
 * called directly on a view that already holds these ids. Unlike the controller bindings, rootView
 * is not cast, so any View type is accepted as the root.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;

/**
 * Holds the background, balance, hint, ripple, title, number, logo and info views of card_layout. They are inflated
 * directly into the caller's parent, and rootView is that parent.
 */
public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final MaterialTextView balance;

  @NonNull
  public final MaterialTextView balanceHint;

  @NonNull
  public final AppCompatImageView ripple;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView number;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageView infoIcon;

  public CardLayoutBinding(@NonNull View rootView, @NonNull ImageView background,
      @NonNull MaterialTextView balance, @NonNull MaterialTextView balanceHint,
      @NonNull AppCompatImageView ripple, @NonNull MaterialTextView title,
      @NonNull MaterialTextView number, @NonNull AppCompatImageView logo,
      @NonNull AppCompatImageView infoIcon) {
    this.rootView = rootView;
    this.background = background;
    this.balance = balance;
    this.balanceHint = balanceHint;
    this.ripple = ripple;
    this.title = title;
    this.number = number;
    this.logo = logo;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so the lookups in bind find them there.
    inflater.inflate(R.layout.card_layout, parent);
    return bind(parent);
  }

  /**
   * Takes any view whose subtree contains these ids, not only a freshly inflated parent, and
   * returns a binding whose rootView is exactly the view passed in.
   */
  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All eight views are required. The first null in the listed order breaks out with id naming
    // it, and the rest are not searched.
    missingId: {
      ImageView background;
      id = R.IdResources.background;
      background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      MaterialTextView balance;
      id = R.IdResources.balance;
      balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }
      MaterialTextView balanceHint;
      id = R.IdResources.balanceHint;
      balanceHint = ViewBindings.findChildViewById(rootView, id);
      if (balanceHint == null) {
        break missingId;
      }
      AppCompatImageView ripple;
      id = R.IdResources.ripple;
      ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }
      MaterialTextView title;
      id = R.IdResources.title;
      title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      MaterialTextView number;
      id = R.IdResources.number;
      number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }
      AppCompatImageView logo;
      id = R.IdResources.logo;
      logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      AppCompatImageView infoIcon;
      id = R.IdResources.info_icon;
      infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }
      // Every field is non-null once this returns, because each lookup above was checked, so
      // callers need no null checks on the views.
      return new CardLayoutBinding(rootView, background, balance, balanceHint, ripple, title,
          number, logo, infoIcon);
    }
    // For example, with background and balance found but balanceHint missing, id still holds
    // R.IdResources.balanceHint here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
