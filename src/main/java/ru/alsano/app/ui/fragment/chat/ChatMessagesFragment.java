/*
 * Chat screen that shows one conversation's messages, sends text and file attachments, and opens
 * tapped images or documents. The presenter is built from the ChatInfo that newInstance stores in
 * the fragment arguments, and it holds the chat and the message JSON. The fragment calls the
 * presenter to load, send and fetch documents; the presenter calls back through ChatMessagesView
 * to toggle progress, report errors, deliver messages and open documents. showData decides whether
 * to clear, rebuild or append to the list adapter, and a chat-change event swaps the presenter's
 * chat and reloads. Pull-to-refresh and the progress calls share the SwipeRefreshLayout's
 * refreshing state.
 */
package ru.alsano.app.ui.fragment.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.api.DataController;
import ru.alsano.app.component.system.ChoiceFileFragment;
import ru.alsano.app.core.App;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.data.model.chat.ChatInfo;
import ru.alsano.app.databinding.FragmentChatMessagesBinding;
import ru.alsano.app.event.notification.EventsChat;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.chat.ChatMessagesPresenter;
import ru.alsano.app.presentation.view.chat.ChatMessagesView;
import ru.alsano.app.ui.fragment.chat.adapter.ChatMessageItem;
import ru.alsano.app.ui.fragment.chat.adapter.ChatMessagesAdapter;
import ru.alsano.app.util.MimeUtils;
import ru.alsano.app.util.ViewUtils;
import ru.alsano.app.util.glide.GlideLoader;

public class ChatMessagesFragment extends BaseFragment implements ChatMessagesView
        , SearchView.OnQueryTextListener
        , MessageInput.InputListener
        , MessageInput.AttachmentsListener
        , ChoiceFileFragment.SelectUri
        , MessagesListAdapter.OnMessageClickListener<ChatMessageItem>

{

    @InjectPresenter
    ChatMessagesPresenter mPresenter;

    FragmentChatMessagesBinding binding;

    /**
     * Stores the chat under the chatInfo key that provideMessagesPresenter reads back, so the
     * fragment is expected to be created through this method.
     */
    public static ChatMessagesFragment newInstance(ChatInfo addressSuggestInfo) {
        ChatMessagesFragment fragment = new ChatMessagesFragment();
        Bundle args = new Bundle();
        args.putSerializable("chatInfo", addressSuggestInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @ProvidePresenter
    ChatMessagesPresenter provideMessagesPresenter() {
        Bundle bundle = getArguments();
        ChatInfo chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        return new ChatMessagesPresenter(chatInfo);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChatMessagesBinding.inflate(inflater, container, false);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.material_color_green_400, R.color.material_color_pink_300, R.color.material_color_teal_300, R.color.material_color_deep_orange_300);
        binding.swipeRefreshLayout.setDistanceToTriggerSync(20);
        // Lets the refresh gesture start only when the message list is at its top.
        // canScrollVertically(-1) is true while the list can still scroll upward, and a positive
        // scrollY also counts as scrolled.
        binding.swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, View view) {
                boolean b = binding.messagesList.canScrollVertically(-1) ||
                        binding.messagesList.getScrollY() > 0;
                return b;
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the chat through the presenter; the spinner stays on until
                // hideProgress turns refreshing off.
                mPresenter.loadData();
            }
        });


        binding.inputMessage.setInputListener(this);
        binding.inputMessage.setAttachmentsListener(this);

        // Reads the chat through mPresenter, which needs to be bound by this point in the
        // lifecycle.
        setTitles(mPresenter.getChatInfo().getName(), "");

        // The chat id as a string keys this listener registration and the picker request in
        // onAddAttachments, so files chosen for this chat reach onSelectUri.
        ChoiceFileFragment.setSelectUriListener((AppCompatActivity) getActivity(), mPresenter.getChatInfo().idChat + "", this);

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            filter = savedInstanceState.getString("filter");
        }

    }

    @Override
    public void onResume() {
        super.onResume();


    }


    @Override
    public void onDestroyView() {
        // Removes any app-wide info panel shown by _showError so it does not outlive the view.
        App.hideInfo();
        super.onDestroyView();
    }

    private String filter = null;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting a search only closes the keyboard and drops focus; returning true marks the
        // event as handled.
        App.hideInput(getActivity());
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }

        return true;
    }

    /**
     * Скрываем информационную панель и показываем список сообщений
     */
    public void updateEmptyView() {
        int itemCount = getAdapter() != null ? getAdapter().getItemCount() : -1;
        // Hides the info panel and shows the list whatever the item count; setError is the path
        // that shows the panel again.
        binding.maskInfoData.infoData.setVisibility(View.INVISIBLE);
        binding.messagesList.setVisibility(View.VISIBLE);
    }

    public void setTitles(CharSequence title, CharSequence subtitle) {
        if (getActivity() == null) {
            return;
        }
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setSubtitle(subtitle);
        }
    }

    public ChatMessagesAdapter getAdapter() {
        // Null until createAdapter first sets an adapter, so callers check for null before using
        // it.
        return (ChatMessagesAdapter) binding.messagesList.getAdapter();
    }

    @Override
    public void showProgress() {

        // The mask and the refresh indicator go on together; the isRefreshing check skips the call
        // when a pull gesture has already started it.
        ViewUtils.setRefreshMask(true, getView());

        if (!binding.swipeRefreshLayout.isRefreshing())
            binding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        ViewUtils.setRefreshMask(false, getView());
        binding.swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void setError(final String error) {
        // A non-null message replaces the list with a red info panel; null only hides the panel
        // and leaves the list's visibility unchanged.
        if (error != null) {
            hideProgress();
            binding.messagesList.setVisibility(View.INVISIBLE);

            binding.maskInfoData.infoData.setVisibility(View.VISIBLE);
            binding.maskInfoData.infoData.setBackgroundColor(Color.RED);
            binding.maskInfoData.infoData.setText(error);

        } else {
            binding.maskInfoData.infoData.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showCriticalError(String error) {
        hideProgress();
        // With a message, closing the dialog finishes the screen; with null, only the progress is
        // hidden.
        if (error != null) {
            showMessage(error, new BaseActivity.DialogCloseCallback() {
                @Override
                public void onDialogClosed() {
                    ChatMessagesFragment.this.finish();
                }
            });
        }
    }


    @Override
    public void _showError(String error) {
        hideProgress();
        if (error != null) {
            // Shown as an app-wide info panel rather than in the layout, and removed again by a
            // null call or by onDestroyView.
            App.showInfo(getActivity(), error, App.ShowInfoType.CriticalError);
        } else {
            App.hideInfo();
        }
    }

    @Override
    public void showData(JSONArray msgs) {
        try {

            // An empty presenter clears the list. A missing adapter, or a null msgs argument,
            // rebuilds the adapter from all presenter data. Otherwise only msgs are appended. For
            // example, showData(null) with messages present rebuilds from mPresenter.getData().
            if (mPresenter.isEmpty()) {
                clearAdapter();
            } else {
                /**
                 * Адаптер не создан
                 */
                if (getAdapter() == null) {
                    createAdapter(mPresenter.getData());
                } else {
                    if (msgs == null) {
                        createAdapter(mPresenter.getData());
                    } else {
                        getAdapter().add(msgs);
                    }


                }
            }
        } catch (Exception e) {
            // Failures from JSON parsing or the adapter are reported through _showError, and
            // updateEmptyView still runs afterwards.
            _showError(e.getMessage());
        }
        updateEmptyView();
    }

    private void createAdapter(JSONArray tasks) throws JSONException {
        // Empties the current adapter before a new one replaces it on the list.
        clearAdapter();
        String idUser = mPresenter.getSenderId();
        if (idUser == null) {
            showError(new AppError("Ошибка данных. Отсутствует получатель."));
        }
        // The sender id taken from the presenter is handed to the new adapter together with this
        // fragment as its click listener.
        ChatMessagesAdapter adapter = new ChatMessagesAdapter(idUser, this);
        binding.messagesList.setAdapter(adapter);
        adapter.addAll(tasks);
    }

    private void clearAdapter() {
        if (getAdapter() != null) {
            getAdapter().clear();
        }
    }

    @Override
    public boolean onSubmit(CharSequence input) {

        // Returning true tells the input widget that the text was accepted.
        mPresenter.sendMessage(input.toString());

        return true;
    }

    @Override
    public void onAddAttachments() {
        // Opens the picker under the same chat-id key registered in onCreateView; the chosen files
        // come back through onSelectUri.
        ChoiceFileFragment.getChoiceFile((AppCompatActivity) getActivity(), mPresenter.getChatInfo().idChat + "", "Добавить подпись", this).choiceDocSource(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeUserEvent(EventsChat.ChangeChat changeChat) {
        // Delivered on the main thread because it touches the action bar. It acts only on a
        // non-null chat that differs from the current one, so re-posting the same chat causes no
        // reload; a switch updates the presenter, the title and the messages.
        if (changeChat.chatInfo != null) {
            if (!changeChat.chatInfo.equals(mPresenter.getChatInfo())) {
                mPresenter.setChatInfo(changeChat.chatInfo);
                setTitles(mPresenter.getChatInfo().getName(), "");
                mPresenter.loadData();
            }
        }
    }

    @Override
    public void onSelectUri(MimeUtils.UriInfo... uris) {
        // Only the first selected file is sent; any further ones are ignored.
        if (uris != null && uris.length > 0) {
            mPresenter.sendFile(uris[0]);
        }
    }

    @Override
    public void onMessageClick(ChatMessageItem message) {
        if (message.isImage()) {
            // The viewer gets a one-element array, so it shows only the tapped image.
            new StfalconImageViewer.Builder<>(getActivity(), new ChatMessageItem[]{message}, new ImageLoader<ChatMessageItem>() {
                @Override
                public void loadImage(ImageView imageView, ChatMessageItem image) {
                    // The message's image path is turned into a full URL by DataController before
                    // Glide loads it.
                    GlideLoader.loadImageNoCache(getActivity(), DataController.urlChatMessageFile(image.getImageUrl()), imageView);
                }
            })
                    .withHiddenStatusBar(false)
                    .allowSwipeToDismiss(true)
                    .allowZooming(true)
                    .show();
        } else if (message.isDoc()) {
            // The document is fetched through the presenter; openDoc is the view callback that
            // receives its bytes, name and MIME type.
            mPresenter.loadDoc(message.idChat(), message.idDoc(), message.getFileName());
        }
    }

    @Override
    public void openDoc(byte[] buff, String docName, String mimeType) {
        MimeUtils.openFile(buff, docName, mimeType);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing in the search field triggers no filtering here; the event is still reported as
        // handled.
        return true;
    }

}
