/*
 * Records and forwards the calls a presenter makes on ChatMessagesView. Each method builds a
 * command that holds its arguments and gives it to viewCommands.beforeApply, where the command's
 * strategy edits the replay queue. Only if a view is attached does it call every attached view
 * directly and then afterApply. Commands that stay queued are replayed later through apply. The
 * strategy passed to each command constructor matches the annotation on the interface method, so
 * changing one means changing the other.
 */
package ru.alsano.app.presentation.view.chat;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.json.JSONArray;

public class ChatMessagesView$$State extends MvpViewState<ChatMessagesView> implements ChatMessagesView {
    public ChatMessagesView$$State() {
    }

    public void showProgress() {
        ChatMessagesView$$State.ShowProgressCommand showProgressCommand = new ChatMessagesView$$State.ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (!this.hasNotView()) {
            // views may hold several attached views, and each one receives the same call with the
            // same argument objects.
            Iterator<ChatMessagesView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ChatMessagesView view = iterator.next();
                view.showProgress();
            }

            // afterApply runs only after at least one view received the call; with no view
            // attached the command exists only as far as beforeApply queued it.
            this.viewCommands.afterApply(showProgressCommand);
        }

    }

    public void hideProgress() {
        ChatMessagesView$$State.HideProgressCommand hideProgressCommand = new ChatMessagesView$$State.HideProgressCommand();
        // showProgress and hideProgress both use AddToEndSingleStrategy but are different command
        // classes, so one of each can sit in the queue. For example, showProgress, hideProgress,
        // showProgress leaves hideProgress then showProgress, and replay ends with progress shown.
        this.viewCommands.beforeApply(hideProgressCommand);
        if (!this.hasNotView()) {
            Iterator<ChatMessagesView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ChatMessagesView view = iterator.next();
                view.hideProgress();
            }

            this.viewCommands.afterApply(hideProgressCommand);
        }

    }

    public void setError(String error) {
        ChatMessagesView$$State.SetErrorCommand setErrorCommand = new ChatMessagesView$$State.SetErrorCommand(error);
        // SetErrorCommand uses SingleStateStrategy, so this call empties the queue, including any
        // ShowDataCommand, before queuing itself.
        this.viewCommands.beforeApply(setErrorCommand);
        if (!this.hasNotView()) {
            Iterator<ChatMessagesView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ChatMessagesView view = iterator.next();
                view.setError(error);
            }

            this.viewCommands.afterApply(setErrorCommand);
        }

    }

    public void _showError(String error) {
        // SkipStrategy never queues this command, so an error sent while no view is attached is
        // not delivered to any view.
        ChatMessagesView$$State._showErrorCommand _showErrorCommand = new ChatMessagesView$$State._showErrorCommand(error);
        this.viewCommands.beforeApply(_showErrorCommand);
        if (!this.hasNotView()) {
            Iterator<ChatMessagesView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ChatMessagesView view = iterator.next();
                view._showError(error);
            }

            this.viewCommands.afterApply(_showErrorCommand);
        }

    }

    public void showCriticalError(String error) {
        ChatMessagesView$$State.ShowCriticalErrorCommand showCriticalErrorCommand = new ChatMessagesView$$State.ShowCriticalErrorCommand(error);
        this.viewCommands.beforeApply(showCriticalErrorCommand);
        if (!this.hasNotView()) {
            Iterator<ChatMessagesView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ChatMessagesView view = iterator.next();
                view.showCriticalError(error);
            }

            this.viewCommands.afterApply(showCriticalErrorCommand);
        }

    }

    public void showData(JSONArray dataJson) {
        // SingleStateStrategy clears earlier queued commands, such as a queued error or progress
        // call, so replay starts from this data array.
        ChatMessagesView$$State.ShowDataCommand showDataCommand = new ChatMessagesView$$State.ShowDataCommand(dataJson);
        this.viewCommands.beforeApply(showDataCommand);
        if (!this.hasNotView()) {
            Iterator<ChatMessagesView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ChatMessagesView view = iterator.next();
                view.showData(dataJson);
            }

            this.viewCommands.afterApply(showDataCommand);
        }

    }

    public void openDoc(byte[] bytes, String fileName, String mimeType) {
        // The byte array, file name and MIME type are passed to the views unchanged. Under
        // SkipStrategy the call is not queued, so with no view attached the document is not
        // opened.
        ChatMessagesView$$State.OpenDocCommand openDocCommand = new ChatMessagesView$$State.OpenDocCommand(bytes, fileName, mimeType);
        this.viewCommands.beforeApply(openDocCommand);
        if (!this.hasNotView()) {
            Iterator<ChatMessagesView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ChatMessagesView view = iterator.next();
                view.openDoc(bytes, fileName, mimeType);
            }

            this.viewCommands.afterApply(openDocCommand);
        }

    }

    public class OpenDocCommand extends ViewCommand<ChatMessagesView> {
        /**
         * The command keeps a reference to the array the caller passed, so later changes to that
         * array are visible to this command.
         */
        public final byte[] bytes;
        public final String fileName;
        public final String mimeType;

        OpenDocCommand(byte[] bytes, String fileName, String mimeType) {
            // With SkipStrategy this command is only built for beforeApply and afterApply and is
            // never stored for replay.
            super("openDoc", SkipStrategy.class);
            this.bytes = bytes;
            this.fileName = fileName;
            this.mimeType = mimeType;
        }

        public void apply(ChatMessagesView view) {
            view.openDoc(this.bytes, this.fileName, this.mimeType);
        }
    }

    public class ShowDataCommand extends ViewCommand<ChatMessagesView> {
        public final JSONArray dataJson;

        ShowDataCommand(JSONArray dataJson) {
            // A queued ShowDataCommand keeps a reference to the JSONArray, so replay delivers the
            // array as it is at that moment, not as it was at the call.
            super("showData", SingleStateStrategy.class);
            this.dataJson = dataJson;
        }

        public void apply(ChatMessagesView view) {
            view.showData(this.dataJson);
        }
    }

    public class ShowCriticalErrorCommand extends ViewCommand<ChatMessagesView> {
        public final String error;

        ShowCriticalErrorCommand(String error) {
            super("showCriticalError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(ChatMessagesView view) {
            view.showCriticalError(this.error);
        }
    }

    public class _showErrorCommand extends ViewCommand<ChatMessagesView> {
        public final String error;

        _showErrorCommand(String error) {
            super("_showError", SkipStrategy.class);
            this.error = error;
        }

        public void apply(ChatMessagesView view) {
            view._showError(this.error);
        }
    }

    public class SetErrorCommand extends ViewCommand<ChatMessagesView> {
        public final String error;

        SetErrorCommand(String error) {
            super("setError", SingleStateStrategy.class);
            this.error = error;
        }

        public void apply(ChatMessagesView view) {
            view.setError(this.error);
        }
    }

    public class HideProgressCommand extends ViewCommand<ChatMessagesView> {
        HideProgressCommand() {
            // AddToEndSingleStrategy removes an earlier queued HideProgressCommand and appends
            // this one at the end.
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        public void apply(ChatMessagesView view) {
            view.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<ChatMessagesView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        public void apply(ChatMessagesView view) {
            view.showProgress();
        }
    }

}
