/*
 * Declares the callbacks a presenter uses to drive a chat message screen: progress, errors, a JSON
 * array of messages, and opening a document given as bytes with a file name and MIME type.
 */
package ru.alsano.app.presentation.view.chat;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.json.JSONArray;

public interface ChatMessagesView  extends MvpView  {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();
    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideProgress();
    /**
     * Both this method and showData use SingleStateStrategy, so each call wipes the replay queue.
     * Only the later of the two survives for a view that attaches afterwards.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void setError(String error);
    @StateStrategyType(SkipStrategy.class)
    void _showError(String error);

    @StateStrategyType(SkipStrategy.class)
    void showCriticalError(String error);

    @StateStrategyType(SingleStateStrategy.class)
    void showData(JSONArray dataJson);

    @StateStrategyType(SkipStrategy.class)
    void openDoc(byte[] bytes, String fileName, String mimeType);

}
