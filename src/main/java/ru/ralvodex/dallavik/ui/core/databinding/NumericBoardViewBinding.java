/*
 * Binds the numeric board: ten digit TextViews, an ImageView for backspace and a FrameLayout
 * action holder, all found as children of one root. bind looks them up in a fixed sequence, holder
 * first, then digits 0 to 9, then backspace, and throws naming the first id it cannot find.
 * inflate attaches the layout to a parent and binds that parent, so every view is searched among
 * the parent's children. Once built, the binding only hands out these references; it adds no
 * content or listeners.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class NumericBoardViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A container located by id like the buttons; nothing in this binding places any view inside it.
   */
  @NonNull
  public final FrameLayout numericBoardViewActionHolder;

  /**
   * The digit fields are numbered to match their ids, so numericBoardViewButton0 is the view with
   * id numeric_board_view_button_0 and so on up to 9.
   */
  @NonNull
  public final TextView numericBoardViewButton0;

  @NonNull
  public final TextView numericBoardViewButton1;

  @NonNull
  public final TextView numericBoardViewButton2;

  @NonNull
  public final TextView numericBoardViewButton3;

  @NonNull
  public final TextView numericBoardViewButton4;

  @NonNull
  public final TextView numericBoardViewButton5;

  @NonNull
  public final TextView numericBoardViewButton6;

  @NonNull
  public final TextView numericBoardViewButton7;

  @NonNull
  public final TextView numericBoardViewButton8;

  @NonNull
  public final TextView numericBoardViewButton9;

  @NonNull
  public final ImageView numericBoardViewButtonBackspace;

  /**
   * Takes the views in the same order bind finds them and stores them unchanged; nothing here
   * checks that they belong to one layout.
   */
  public NumericBoardViewBinding(@NonNull View rootView,
      @NonNull FrameLayout numericBoardViewActionHolder,
      @NonNull TextView numericBoardViewButton0, @NonNull TextView numericBoardViewButton1,
      @NonNull TextView numericBoardViewButton2, @NonNull TextView numericBoardViewButton3,
      @NonNull TextView numericBoardViewButton4, @NonNull TextView numericBoardViewButton5,
      @NonNull TextView numericBoardViewButton6, @NonNull TextView numericBoardViewButton7,
      @NonNull TextView numericBoardViewButton8, @NonNull TextView numericBoardViewButton9,
      @NonNull ImageView numericBoardViewButtonBackspace) {
    this.rootView = rootView;
    this.numericBoardViewActionHolder = numericBoardViewActionHolder;
    this.numericBoardViewButton0 = numericBoardViewButton0;
    this.numericBoardViewButton1 = numericBoardViewButton1;
    this.numericBoardViewButton2 = numericBoardViewButton2;
    this.numericBoardViewButton3 = numericBoardViewButton3;
    this.numericBoardViewButton4 = numericBoardViewButton4;
    this.numericBoardViewButton5 = numericBoardViewButton5;
    this.numericBoardViewButton6 = numericBoardViewButton6;
    this.numericBoardViewButton7 = numericBoardViewButton7;
    this.numericBoardViewButton8 = numericBoardViewButton8;
    this.numericBoardViewButton9 = numericBoardViewButton9;
    this.numericBoardViewButtonBackspace = numericBoardViewButtonBackspace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumericBoardViewBinding bind(@NonNull View rootView) {
    // Set before each of the twelve lookups, so after a break it always holds the id that failed.
    int id;
    missingId: {
      // The holder is searched first, so a layout missing it fails before any button is looked
      // for.
      id = R.id.numeric_board_view_action_holder;
      FrameLayout numericBoardViewActionHolder = ViewBindings.findChildViewById(rootView, id);
      if (numericBoardViewActionHolder == null) {
        break missingId;
      }

      // For example, if button 5 is missing, the holder and buttons 0 to 4 are found, id stops at
      // R.id.numeric_board_view_button_5, and buttons 6 to 9 and backspace are never searched.
      id = R.id.numeric_board_view_button_0;
      TextView numericBoardViewButton0 = ViewBindings.findChildViewById(rootView, id);
      if (numericBoardViewButton0 == null) {
        break missingId;
      }

      id = R.id.numeric_board_view_button_1;
      TextView numericBoardViewButton1 = ViewBindings.findChildViewById(rootView, id);
      if (numericBoardViewButton1 == null) {
        break missingId;
      }

      id = R.id.numeric_board_view_button_2;
      TextView numericBoardViewButton2 = ViewBindings.findChildViewById(rootView, id);
      if (numericBoardViewButton2 == null) {
        break missingId;
      }

      id = R.id.numeric_board_view_button_3;
      TextView numericBoardViewButton3 = ViewBindings.findChildViewById(rootView, id);
      if (numericBoardViewButton3 == null) {
        break missingId;
      }

      id = R.id.numeric_board_view_button_4;
      TextView numericBoardViewButton4 = ViewBindings.findChildViewById(rootView, id);
      if (numericBoardViewButton4 == null) {
        break missingId;
      }

      id = R.id.numeric_board_view_button_5;
      TextView numericBoardViewButton5 = ViewBindings.findChildViewById(rootView, id);
      if (numericBoardViewButton5 == null) {
        break missingId;
      }

      id = R.id.numeric_board_view_button_6;
      TextView numericBoardViewButton6 = ViewBindings.findChildViewById(rootView, id);
      if (numericBoardViewButton6 == null) {
        break missingId;
      }

      id = R.id.numeric_board_view_button_7;
      TextView numericBoardViewButton7 = ViewBindings.findChildViewById(rootView, id);
      if (numericBoardViewButton7 == null) {
        break missingId;
      }

      id = R.id.numeric_board_view_button_8;
      TextView numericBoardViewButton8 = ViewBindings.findChildViewById(rootView, id);
      if (numericBoardViewButton8 == null) {
        break missingId;
      }

      id = R.id.numeric_board_view_button_9;
      TextView numericBoardViewButton9 = ViewBindings.findChildViewById(rootView, id);
      if (numericBoardViewButton9 == null) {
        break missingId;
      }

      // Backspace is looked up as an ImageView, not a TextView like the digits, and it comes last,
      // so its absence is reported only when every other view was found.
      id = R.id.numeric_board_view_button_backspace;
      ImageView numericBoardViewButtonBackspace = ViewBindings.findChildViewById(rootView, id);
      if (numericBoardViewButtonBackspace == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the arguments follow the
      // constructor's parameter order.
      return new NumericBoardViewBinding(rootView, numericBoardViewActionHolder,
          numericBoardViewButton0, numericBoardViewButton1, numericBoardViewButton2,
          numericBoardViewButton3, numericBoardViewButton4, numericBoardViewButton5,
          numericBoardViewButton6, numericBoardViewButton7, numericBoardViewButton8,
          numericBoardViewButton9, numericBoardViewButtonBackspace);
    }
    // Converts the failing id to its resource name so the message names the absent view, and
    // signals the miss by throwing NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NumericBoardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null parent at run time, so it is checked here
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so bind is then called on parent and
    // finds the board's views among its children.
    inflater.inflate(R.layout.numeric_board_view, parent);
    return bind(parent);
  }
}
