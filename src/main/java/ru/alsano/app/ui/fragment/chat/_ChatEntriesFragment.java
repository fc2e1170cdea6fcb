/*
 * Chat list screen built on the entries base. It supplies a chat presenter, a list configuration
 * that renders each chat row, and a button that asks for a title and creates a new chat. Tapping a
 * row opens the messages activity for that chat, and the archive dialog of the base class is
 * switched off.
 */
package ru.alsano.app.ui.fragment.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.component.list.med.EntryListView;
import ru.alsano.app.data.dto.med.Entry;
import ru.alsano.app.data.dto.med._ChatEntry;
import ru.alsano.app.databinding.ListitemChatItemBinding;
import ru.alsano.app.presentation.presenter.chat._ChatEntriesPresenter;
import ru.alsano.app.presentation.view.base.EntriesView;
import ru.alsano.app.ui.fragment.base.EntriesFragment;
import ru.alsano.app.util.FormatingUtils;

public class _ChatEntriesFragment extends EntriesFragment<_ChatEntry, EntriesView> implements EntriesView, EntryListView.EntryAdapter.Callback, View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected _ChatEntriesPresenter createEntriesPresenter() {
        // Returned to the base factory, so Moxy binds this presenter type into the inherited
        // field; getPresenter below relies on that for its cast.
        return new _ChatEntriesPresenter();
    }


    @Override
    public _ChatEntriesPresenter getPresenter() {
        return (_ChatEntriesPresenter) super.getPresenter();
    }

    @Override
    protected EntryListView.EntryConfig<_ChatEntry> createConfig() {
        // canRequest always returns true here, so the button is shown; the base configure attaches
        // its click listener before calling this.
        binding.btnAddEntry.setVisibility(canRequest() ? View.VISIBLE : View.GONE);
        binding.btnAddEntry.setText("Новый чат");
        return new EntryListView.EntryConfig<_ChatEntry>() {
            @Override
            public EntryListView.ArchActualRange getArchActualRange() {
                return EntryListView.ArchActualRange.ArchLast;
            }

            @Override
            public ViewBinding getItemBinding(View rootView) {
                return ListitemChatItemBinding.bind(rootView);
            }

            @Override
            public void bindItem(ViewBinding binding, _ChatEntry entry, boolean archive) {
                ListitemChatItemBinding itemBinding = (ListitemChatItemBinding) binding;
                itemBinding.dialogTitle.setText(entry.getName());
                itemBinding.dialogName.setText(entry.getUserFrom());
                // The send date is formatted first; when that yields empty text, the entry date is
                // used instead.
                itemBinding.dialogDate.setText(FormatingUtils.stringDateTimeDBToString2line(entry.getDateSend()));
                if (itemBinding.dialogDate.getText().length() == 0) {
                    itemBinding.dialogDate.setText(FormatingUtils.stringDateTimeDBToString2line(entry.getDate()));
                }

                String message = entry.getMessage();
                // The preview text is the message; failing that, the file name when a sender is
                // set; failing both, a fixed empty-chat text. For example, no message, a sender
                // and a file name shows the file name.
                if (TextUtils.isEmpty(entry.getMessage()) && !TextUtils.isEmpty(entry.getUserFrom())) {
                    message = entry.getFileName();
                }
                message = TextUtils.isEmpty(message) ? "Этот чат пока пустой" : message;
                itemBinding.dialogLastMessage.setText(message);
            }

            @Override
            public boolean canExpand() {
                // Rows do not expand, and none is treated as archived.
                return false;
            }

            @Override
            public int getLayoutRes() {
                return R.layout.listitem_chat_item;
            }

            @Override
            public boolean isArchive(_ChatEntry entry) {
                return false;
            }
        };
    }

    @Override
    public void onEntrySelected(Entry entry) {
        // Opens the messages screen for the chat carried by the selected row.
        Bundler.chatMessagesActivity(((_ChatEntry) entry).getChatInfo()).start(getActivity());
    }


    @Override
    public void onClick(View view) {
        if (view == binding.btnAddEntry) {
            // allowEmptyInput is false, so the dialog does not accept a blank title; the current
            // archive depth is passed to newChat along with the title.
            new MaterialDialog.Builder(getActivity())
                    .title("Создать новый чат с доктором")
                    .input("Название чата", null, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            getPresenter().newChat(archived, input.toString());
                        }
                    })
                    .show();
        }
    }

    @Override
    protected boolean canRequest() {
        return true;
    }

    /**
     * Empty override, so the chat list never opens the archive-depth dialog that the base class
     * shows.
     */
    @Override
    public void onShowArchivedEntry() {}
}
