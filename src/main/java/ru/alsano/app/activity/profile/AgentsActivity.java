/*
 * Hosts the agents list fragment and turns a chosen agent into a confirmed phone call.
 * onAgentSelected shows a yes/no dialog with the agent's name and a display-formatted number. A
 * positive answer goes to AgentsActivityPermissionsDispatcher. The dispatcher either calls
 * callPhone at once or asks for the call permission first. Once the result arrives through
 * onRequestPermissionsResult, it invokes callPhone or onCallPhonePermissionDenied.
 */
package ru.alsano.app.activity.profile;

import android.os.Bundle;
import android.view.View;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.Agent;
import ru.alsano.app.databinding.ActivityAgentsBinding;
import ru.alsano.app.fragment.profile.AgentsFragment;
import ru.alsano.app.util.FormattingUtil;
import ru.alsano.app.util.robotools.RTMaterialUtil;
import ru.alsano.app.util.robotools.RTShareTool;

public class AgentsActivity extends BaseEmptyMvcActivity implements AgentsFragment.Callback {

    ActivityAgentsBinding binding;
    AgentsFragment agentsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAgentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        configure();
    }

    /**
     * The fragment is declared in the layout, so this lookup must run after setContentView.
     * Registering as its callback is what routes agent taps into onAgentSelected.
     */
    private void configure() {
        agentsFragment = (AgentsFragment) getSupportFragmentManager().findFragmentById(R.id.agentsFragment);
        agentsFragment.setCallback(this);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        AgentsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onAgentSelected(Agent agent) {
        showQuestion(
                getString(R.string.call_confirmation),
                getString(R.string.direct_call_to_person_confirmation, FormattingUtil.formatPhoneNumberForDisplay(agent.getPhone()), agent.getName()),
                new BaseActivity.QuestionDialogCallback() {
                    @Override
                    public void onPositiveAnswer() {
                        // The raw phone number stored on the agent is passed on here; formatting
                        // for the dialer happens later, in callPhone.
                        AgentsActivityPermissionsDispatcher.callPhoneWithPermissionCheck(AgentsActivity.this, agent.getPhone());
                    }

                    @Override
                    public void onNegativeAnswer() {
                    }
                }
        );

    }

    /**
     * Package-private so the dispatcher in the same package can call it. The number is reformatted
     * for a system call before the call intent is built.
     */
    void callPhone(String number) {
        startActivity(RTShareTool.buildCallIntent(FormattingUtil.formatPhoneNumberForSystemCall(number)));
    }

    /**
     * Also package-private for the dispatcher; it is reached when the call permission is denied.
     */
    void onCallPhonePermissionDenied() {
        showMessage(R.string.cannot_dial_permission);
    }

}
