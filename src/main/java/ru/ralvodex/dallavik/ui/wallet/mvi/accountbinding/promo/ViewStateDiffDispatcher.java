/*
 * Pushes AccountBindingPromoScreen view states to a Renderer and calls it only for parts that
 * changed. dispatch renders the screen texts on the first dispatch, when there is no previous
 * state, or when the texts differ by equals from the previous state. The Builder checks that a
 * renderer was set before it constructs the dispatcher.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("unchecked")
public final class ViewStateDiffDispatcher implements DiffDispatcher<AccountBindingPromoScreen.ViewState> {
  public final AccountBindingPromoScreen.Renderer renderer;

  public ViewStateDiffDispatcher(AccountBindingPromoScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull AccountBindingPromoScreen.ViewState actual,
                                 @Nullable AccountBindingPromoScreen.ViewState previous) {
    AccountBindingPromoScreen.Renderer receiver = renderer;
    if (previous == null) {
      receiver.renderTextsOnScreen(actual.getTextsOnScreen());
    } else {
      // The check uses equals, so a new but equal texts instance causes no render. The new state's
      // texts must not be null here.
      if (!actual.getTextsOnScreen().equals(previous.getTextsOnScreen())) {
        receiver.renderTextsOnScreen(actual.getTextsOnScreen());
      }
    }
  }

  public static final class Builder {
    public AccountBindingPromoScreen.Renderer renderer;

    /**
     * Specify listener on values changes of which diff will be generated.
     */
    @Nonnull
    public final Builder target(@Nonnull AccountBindingPromoScreen.Renderer receiver) {
      this.renderer = receiver;
      return this;
    }

    /**
     * Creates and returns new instance based on builder's parameters
     *
     * @throws IllegalStateException {@code receiver} parameter wasn't specified
     */
    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // build fails at once when target was never called, instead of creating a dispatcher whose
      // renderer is null.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      ViewStateDiffDispatcher instance = new ViewStateDiffDispatcher(renderer);
      return instance;
    }
  }
}
