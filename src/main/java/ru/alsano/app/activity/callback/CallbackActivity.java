/*
 * Screen that hosts a callback-request fragment under a toolbar. onCreate inflates the view
 * binding, then configure finds the fragment declared in the layout. It also gives the toolbar its
 * send menu, white icons and a back arrow that finishes the activity. Picking the send item hands
 * the work to the fragment's submitCallbackRequest.
 */
package ru.alsano.app.activity.callback;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.databinding.ActivityCallbackBinding;
import ru.alsano.app.fragment.callback.CallbackFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class CallbackActivity extends BaseEmptyMvcActivity implements Toolbar.OnMenuItemClickListener {

    ActivityCallbackBinding binding;
    CallbackFragment callbackFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCallbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        configure();
    }

    private void configure(){
        // The lookup needs setContentView to have run first. A null result here would only fail
        // later, when send is tapped.
        callbackFragment = (CallbackFragment) getSupportFragmentManager().findFragmentById(R.id.cbFragment);

        binding.appbar.inflateMenu(R.menu.callback_screen);
        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.appbar.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()){
            case R.id.menu_send_callbackrequest: {
                sendCallbackRequest();
                return true;
            }
        }
        // Returning false leaves any other item unhandled by this listener.
        return false;
    }

    private void sendCallbackRequest() {
        callbackFragment.submitCallbackRequest();
    }
}
