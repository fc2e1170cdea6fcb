/*
 * Lets the Moxy library fill the mPresenter field of a ChatMessagesFragment. getPresenterFields
 * returns one field descriptor. Its providePresenter asks the fragment's provideMessagesPresenter
 * to build the presenter, and its bind stores the result into the fragment field.
 */
package ru.alsano.app.ui.fragment.chat;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.chat.ChatMessagesPresenter;

/**
 * Generated code from Moxy. Do not modify!
 */
public class ChatMessagesFragment$$PresentersBinder extends PresenterBinder<ChatMessagesFragment> {


  public class MPresenterBinder extends PresenterField<ChatMessagesFragment> {

    public MPresenterBinder() {
      super("mPresenter", null, ChatMessagesPresenter.class);
    }

    @Override
    public void bind(ChatMessagesFragment target, MvpPresenter presenter) {
      target.mPresenter = (ChatMessagesPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ChatMessagesFragment target) {
      return target.provideMessagesPresenter();

    }
  }

  @Override
  public List<PresenterField<? super ChatMessagesFragment>> getPresenterFields() {
    // The list is sized for the fragment's single presenter field.
    List<PresenterField<? super ChatMessagesFragment>> presenters = new ArrayList<>(1);
    presenters.add(new MPresenterBinder());
    return presenters;
  }

}
