/*
 * Shows one chat's messages in a single ChatMessagesFragment, hosted under a toolbar with an up
 * arrow that finishes the screen. The chat comes from the launching intent into chatInfo. A later
 * intent delivered to the running screen does not build a new fragment; it is posted as a
 * chat-change event instead.
 */
package ru.alsano.app.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.model.chat.ChatInfo;
import ru.alsano.app.databinding.ActivityBaseBinding;
import ru.alsano.app.event.notification.EventsChat;
import ru.alsano.app.ui.fragment.chat.ChatMessagesFragment;

public class ChatMessagesActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance: set true at the end of onCreate and false in
     * onDestroy.
     */
    public static boolean isCreated = false;
    ActivityBaseBinding binding;

    ChatInfo chatInfo;

    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.ChatDoctor};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs before the fragment is built below, because that step reads chatInfo.
        Bundler.inject(this);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the fragment already added, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            setFragment(ChatMessagesFragment.newInstance(chatInfo), R.id.content);
        }
        isCreated = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isCreated = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return this one, so the extra read next is
        // the new chat. A missing extra puts a null ChatInfo in the event.
        setIntent(intent);
        App.postEvent(new EventsChat.ChangeChat((ChatInfo) getIntent().getSerializableExtra(ChatMessagesActivityBundler.Keys.CHAT_INFO)));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
