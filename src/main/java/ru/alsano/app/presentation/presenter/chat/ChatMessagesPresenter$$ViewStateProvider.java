/*
 * Supplies Moxy with the view state for ChatMessagesView: each getViewState call returns a new
 * ChatMessagesView$$State instance.
 */
package ru.alsano.app.presentation.presenter.chat;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.alsano.app.presentation.view.chat.ChatMessagesView$$State;

@SuppressWarnings("all")
public class ChatMessagesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChatMessagesView$$State();
    }
}
