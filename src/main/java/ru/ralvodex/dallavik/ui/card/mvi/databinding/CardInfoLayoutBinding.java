/*
 * Binds card_info_layout, whose views are inflated straight into a parent supplied by the caller.
 * The binding's root is that parent, and its only required child is the bottomInfo
 * MaterialTextView.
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

public final class CardInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView bottomInfo;

  public CardInfoLayoutBinding(@NonNull View rootView, @NonNull MaterialTextView bottomInfo) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message parent
    // before inflation starts, since the views need a container to be inflated into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.card_info_layout, parent);
    // inflate with a non-null root attaches the views to that root, so bind searches parent for
    // bottom_info.
    return bind(parent);
  }

  @NonNull
  public static CardInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      MaterialTextView bottomInfo;
      id = R.IdResources.bottom_info;
      bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }
      return new CardInfoLayoutBinding(rootView, bottomInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
