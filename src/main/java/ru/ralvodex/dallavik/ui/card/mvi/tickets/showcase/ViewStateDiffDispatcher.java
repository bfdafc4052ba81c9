/*
 * Forwards each ShowcaseScreen.ViewState to its renderer as up to twelve targeted render calls,
 * skipping any part whose fields equal the previous state. Without a previous state every part is
 * rendered once, in a fixed order from balance to placeholder state; after that each group is
 * compared on its own. The comparisons mix !=, direct equals and the null-safe areEqual helper,
 * and the one a field uses decides whether that field may be null.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ShowcaseScreen.ViewState> {
                  public final ShowcaseScreen.Renderer renderer;
            
              public ViewStateDiffDispatcher(ShowcaseScreen.Renderer renderer) {
                this.renderer = renderer;
              }
            
              @Override
              public final void dispatch(@Nonnull ShowcaseScreen.ViewState model, @Nullable ShowcaseScreen.ViewState prevModelOrNull) {
                ShowcaseScreen.Renderer renderer = this.renderer;
                // First dispatch: nothing is on screen yet, so all twelve render methods run
                // unconditionally, balance first and placeholder state last.
                if (prevModelOrNull == null) {
                  
        renderer.renderBalance(model.getBalanceLoading(), model.getBalanceError(), model.getBalance(), model.getBonusesTitle());
      
        renderer.renderToolbarBalance(model.getToolbarBalance());
      
        renderer.renderTickets(model.getTickets());
      
        renderer.renderLoading(model.isLoading());
      
        renderer.renderListLoading(model.getListLoading());
      
        renderer.renderListError(model.getListError());
      
        renderer.renderChips(model.getChips());
      
        renderer.renderPagingRetry(model.getPagingRetry());
      
        renderer.renderTicket(model.getTicket());
      
        renderer.renderBuyTicketDialog(model.getBuyTicket());
      
        renderer.renderPurchaseTicketDialog(model.getPurchaseTicketResult());
      
        renderer.renderPlaceholderState(model.getPlaceholderState());
      
                } else {
                  
      // The balance block is one group of four fields. Loading and error are compared with !=,
      // while balance and bonuses title are compared with equals, and a change in any of them
      // re-renders all four together. equals is called on balance and bonuses title directly, so
      // both must be non-null on the current state.
      if (model.getBalanceLoading() != prevModelOrNull.getBalanceLoading()
      || model.getBalanceError() != prevModelOrNull.getBalanceError()
      || !model.getBalance().equals(prevModelOrNull.getBalance())
      || !model.getBonusesTitle().equals(prevModelOrNull.getBonusesTitle())
      ) {
      renderer.renderBalance(model.getBalanceLoading(), model.getBalanceError(), model.getBalance(), model.getBonusesTitle());
      }
      
      // Fields that can be null go through areEqual, so a change from null to a value or back
      // counts as a change and is rendered, while null to null is skipped.
      if (!areEqual(model.getToolbarBalance(), prevModelOrNull.getToolbarBalance())
      ) {
      renderer.renderToolbarBalance(model.getToolbarBalance());
      }
      
      if (!areEqual(model.getTickets(), prevModelOrNull.getTickets())
      ) {
      renderer.renderTickets(model.getTickets());
      }
      
      if (model.isLoading() != prevModelOrNull.isLoading()
      ) {
      renderer.renderLoading(model.isLoading());
      }
      
      // List loading and list error use !=, which compares values for primitives but identity for
      // objects.
      if (model.getListLoading() != prevModelOrNull.getListLoading()
      ) {
      renderer.renderListLoading(model.getListLoading());
      }
      
      if (model.getListError() != prevModelOrNull.getListError()
      ) {
      renderer.renderListError(model.getListError());
      }
      
      // Chips are compared by calling equals on the current value, so getChips() must not return
      // null once a previous state exists.
      if (!model.getChips().equals(prevModelOrNull.getChips())
      ) {
      renderer.renderChips(model.getChips());
      }
      
      if (!areEqual(model.getPagingRetry(), prevModelOrNull.getPagingRetry())
      ) {
      renderer.renderPagingRetry(model.getPagingRetry());
      }
      
      if (!areEqual(model.getTicket(), prevModelOrNull.getTicket())
      ) {
      renderer.renderTicket(model.getTicket());
      }
      
      if (!areEqual(model.getBuyTicket(), prevModelOrNull.getBuyTicket())
      ) {
      renderer.renderBuyTicketDialog(model.getBuyTicket());
      }
      
      if (!areEqual(model.getPurchaseTicketResult(), prevModelOrNull.getPurchaseTicketResult())
      ) {
      renderer.renderPurchaseTicketDialog(model.getPurchaseTicketResult());
      }
      
      if (!areEqual(model.getPlaceholderState(), prevModelOrNull.getPlaceholderState())
      ) {
      renderer.renderPlaceholderState(model.getPlaceholderState());
      }
                                  }
              }
            
              /**
               * Null-safe equality: areEqual(null, null) is true and areEqual(null, x) is false
               * for non-null x. Otherwise the result is a.equals(b), so areEqual(x, null) is false
               * by the equals contract.
               */
              @SuppressWarnings("ConstantConditions")
            public static final boolean areEqual(Object a, Object b) {
              return a == null ? b == null : a.equals(b);
            }

            
              public static final class Builder {
                public ShowcaseScreen.Renderer renderer;
        
        
              /**
               * Sets the value of "target" property (receiver object of the generated class methods).
               *
               * @param renderer
               *            the value to be set
               * @return {@code this} for method chaining
               */
              @Nonnull
              public final ViewStateDiffDispatcher.Builder target(@Nonnull final ShowcaseScreen.Renderer renderer) {
                this.renderer = renderer;
                return this;
              }
            
              /**
               * Builds a new {@link ViewStateDiffDispatcher} object.
               *
               * @return new {@code ViewStateDiffDispatcher} built with parameters of this {@code ViewStateDiffDispatcher.Builder}
               */
              @Nonnull
              public final ViewStateDiffDispatcher build() {
                  // build throws IllegalStateException if target was never called or was given
                  // null, so a dispatcher made through this path always holds a renderer.
                  if (this.renderer == null) {
                    throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
                  }
                return new ViewStateDiffDispatcher(this.renderer);
              }
            
            }
          }
