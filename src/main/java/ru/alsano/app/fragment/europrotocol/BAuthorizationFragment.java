/*
 * Runs the ESIA sign-in step of the Europrotocol flow. Each callback starts the next presenter
 * request. Confirming the info dialog loads the security GUID, and that result triggers loading
 * the ESIA URL marker. The returned URL opens the embedded EsiaForm, whose code data goes to
 * loadEsiaMarker, and a valid marker leads to SDK initialisation and the step-update event.
 * Failures either force a logout on code 401 or show an error that cancels the flow.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.europrotocol.EsiaLoginUrl;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentBAuthorizationEuroprotocolBinding;
import ru.alsano.app.event.user.ForceLogoutEvent;
import ru.alsano.app.fragment.products.dialog.BottomDialog;
import ru.alsano.app.presentation.presenter.europrotocol.BAuthorizationPresenter;
import ru.alsano.app.presentation.view.europrotocol.BAuthorizationView;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.ui.component.europrotocol.EsiaForm;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants.Scenario;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants.Step;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class BAuthorizationFragment extends EuroprotocolBaseFragment<BAuthorizationView> implements BAuthorizationView, EsiaForm.Callback {

    private static final Step step = Step.Authorization;
    /**
     * Package-private so the presenters binder can assign it; getPresenter exposes it to the base
     * class.
     */
    @InjectPresenter
    BAuthorizationPresenter mPresenter;

    private FragmentBAuthorizationEuroprotocolBinding binding;

    @Override
    protected BAuthorizationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected Step getStep() {
        return step;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBAuthorizationEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.esiaForm.setCallback(this);
    }

    @Override
    public void showError(AppError error) {
        // Closing the dialog posts a cancel event, so any AppError shown through this overload
        // ends the flow.
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                App.postEvent(new EuroprotocolEvents.CurrentStep(Step.Cancel, Scenario.Unknown));
            }
        });
    }

    @Override
    public void onError(int code, String error, String description) {
        // HTTP 401 from the form triggers a forced logout in place of the error dialog.
        if (code == 401) {
            App.postEvent(new ForceLogoutEvent());
        } else {
            showError(new AppError(code, error));
        }
    }

    @Override
    public void showInfo() {
        BottomDialog.showBottomDialog(getChildFragmentManager(),
                "Авторизуйтесь через Госуслуги",
                getResources().getString(R.string.authorization_is_required),
                new BottomDialog.Callback() {
                    @Override
                    public void onClickNext(BottomDialog dialog) {
                        // The sign-in chain starts only after the user confirms the info dialog.
                        mPresenter.loadSecurityGUID();
                    }
                });
    }

    @Override
    public void securityGuidLoaded() {
        mPresenter.loadEsiaUrlMarker();
    }

    @Override
    public void esiaLoginUrlLoaded(EsiaLoginUrl esiaLoginUrl) {
        // The form is made visible before authentication starts at the loaded URL.
        binding.esiaForm.setVisibility(View.VISIBLE);
        binding.esiaForm.startAuth(esiaLoginUrl.getUrl());
    }

    @Override
    public void esiaMarkerLoaded() {
        String status = mPresenter.getEsiaData().checkEpguDataStatus();
        // A null status means the ESIA data passed its check; any other value becomes the error
        // text.
        if ((status == null)) {
            mPresenter.initSDK();
        } else {
            // Calls the inherited showError, not this class's override, so the cancel-on-close
            // callback above is not attached here.
            super.showError(new AppError(status));
        }
    }

    @Override
    public void onInitSDK() {
        // Reports the Authorization step as finished once the SDK is initialised.
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(step));
    }

    @Override
    public void onCodeSuccess(Map<String, String> data) {
        mPresenter.loadEsiaMarker(data);
    }

    @Override
    public void showError(SDKExecuter.ResultSDK resultSDK) {
        // SDK failures show the SDK's own message, and its callback cancels the flow.
        showMessage(resultSDK.message,
                () -> App.postEvent(new EuroprotocolEvents.CurrentStep(Step.Cancel, Scenario.Unknown))
        );
    }
}
