/*
 * Shows a callback request form with name, phone, email and comment fields that are validated as
 * the user types. It also has tap-only pickers for topic, DMS question, insured person and region,
 * whose option lists are fetched on the first tap and then cached. Option lists arrive from
 * CallbackFragmentModel through the CallbackFragmentView methods, and regions arrive from
 * RegionsPresenter; each arrival hides the spinner and opens a selection dialog.
 * submitCallbackRequest checks the form in a fixed order and opens the first missing picker
 * instead of sending. Once every check passes, it hands the collected values to the model, and
 * closing the success dialog finishes the screen.
 */
package ru.alsano.app.fragment.callback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.dialog.RegionSelectionDialog;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.CallbackInsured;
import ru.alsano.app.data.dto.CallbackType;
import ru.alsano.app.data.dto.CallbackTypesDms;
import ru.alsano.app.data.dto.ClaimRegion;
import ru.alsano.app.data.dto.CreateCallbackResponse;
import ru.alsano.app.data.dto.GeoFilter;
import ru.alsano.app.data.dto.RFSubject;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentCallbackBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.logic.RegionsPresenter;
import ru.alsano.app.util.ValidationUtil;

/**
 * Форма обратной связи
 */
public class CallbackFragment extends BaseMvcFragment<CallbackFragmentView, CallbackFragmentModel>
        implements CallbackFragmentView, RegionsPresenter.View {
    /**
     * Created in onCreateView; every method that touches a view reads it through this binding.
     */
    FragmentCallbackBinding binding;
    /**
     * Cached option lists stay null until their first successful load; after that, the matching
     * selector reopens its dialog from the cache instead of loading again.
     */
    private List<CallbackType> callbackTypes;
    private List<CallbackInsured> callbackInsureds;
    private List<CallbackTypesDms> callbackTypesDms;
    /**
     * Current picker choices; selectedCallback stays null until a topic is picked, and submission
     * stops there until it is set.
     */
    private CallbackType selectedCallback;
    /**
     * Starts as the region saved in the app's geo filter (see configure) and is replaced when the
     * user picks a region; its id is what gets sent.
     */
    private RFSubject selectedRFSubject;
    private CallbackTypesDms selectedDmsCallback;
    private CallbackInsured selectedInsuredCallback;
    /**
     * Region list, cached the same way as the option lists above and filled by onRegionsLoaded.
     */
    private List<RFSubject> callbackRFSubjects;
    /**
     * Assigned by the Moxy presenter binder; it must stay non-private so the binder can write it.
     */
    @InjectPresenter
    RegionsPresenter regionsPresenter;
    private boolean pendingSubmit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Errors during normal use of the form keep the screen open; only showErrorInit switches
        // this flag to true.
        setFinishOnError(false);
        binding = FragmentCallbackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers this fragment as the model's view before any tap can trigger a load, because
        // every model method does nothing while no view is attached.
        setModelView(this);
        configure();
        // Runs after configure, so the text watchers are already attached and validate the
        // prefilled values as they are set.
        loadUserDefaults();
    }

    private void loadUserDefaults() {
        // Only a logged-in user has a stored profile to prefill from; guests start with empty
        // fields.
        if (App.getSettings().getSystemSettings().isLoggedIn()) {
            UserProfile profile = App.getSettings().getSystemSettings().getProfile();
            binding.name.setText(profile.getFullName());
            binding.phone.setText(profile.getPhone());
            // A stored email without an '@' is not prefilled; for example, the value "abc" leaves
            // the field empty.
            binding.email.setText(!TextUtils.isEmpty(profile.getEmail()) && profile.getEmail().contains("@") ? profile.getEmail() : "");
            // Focus moves to the comment, the one field the profile cannot fill.
            binding.comment.requestFocus();
        }
    }

    private void configure() {
        selectedRFSubject = RFSubject.fromClaimRegion(App.getSettings().getGeoFilter().getRegion());
        // The picker fields are made non-focusable so that a tap reaches their click listener,
        // which opens a dialog, rather than bringing up the keyboard.
        binding.topic.setFocusable(false);
        binding.topic.setFocusableInTouchMode(false);
        binding.questionsDms.setFocusable(false);
        binding.questionsDms.setFocusableInTouchMode(false);
        binding.selectionInsured.setFocusable(false);
        binding.selectionInsured.setFocusableInTouchMode(false);
        binding.region.setFocusable(false);
        binding.region.setFocusableInTouchMode(false);
        // A region with an empty id shows as an empty field rather than its name.
        binding.region.setText(TextUtils.isEmpty(selectedRFSubject.getId()) ? null : selectedRFSubject.getName());
        // Each watcher revalidates its field after every edit so its hint updates live; the result
        // is ignored here and checked again in submitCallbackRequest.
        binding.name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ValidationUtil.validateName(null, binding.name, binding.nameHint);
            }
        });
        binding.email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ValidationUtil.validateEmail(null, binding.email, binding.emailHint);
            }
        });
        binding.comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ValidationUtil.validateFreeformTextField(null, binding.comment, binding.commentHint, getString(R.string.validation_err_comments_required));
            }
        });

        // The agreement text is HTML, and LinkMovementMethod makes the links inside it tappable.
        binding.isAgreementText.setText(Html.fromHtml(App.getInstance().getString(R.string.is_agreement)));
        binding.isAgreementText.setMovementMethod(LinkMovementMethod.getInstance());

        binding.topic.setOnClickListener(view -> onTypesSelectorClick());
        binding.questionsDms.setOnClickListener(view -> onDmsTypesSelectorClick());
        binding.selectionInsured.setOnClickListener(view -> onInsuredTypesSelectorClick());
        binding.region.setOnClickListener(view -> onRegionSelectorClick());
    }

    @Override
    public Class<CallbackFragmentModel> getViewModelClass() {
        return CallbackFragmentModel.class;
    }

    /**
     * Regions load through the presenter on the first tap; later taps reuse the cached list and
     * open the dialog at once.
     */
    private void onRegionSelectorClick() {
        if (callbackRFSubjects == null) {
            showProgress();
            regionsPresenter.getRegions();
        } else {
            onRegionsLoaded(callbackRFSubjects);
        }
    }

    /**
     * Each picker follows the same pattern: the first tap shows the spinner and asks the model to
     * load, and the result comes back in the matching onXxxLoaded callback, which caches the list
     * and opens the dialog.
     */
    void onTypesSelectorClick() {
        if (callbackTypes == null) {
            showProgress();
            getViewModel().loadCallbackTypes();
        } else {
            onCallbackTypesLoaded(callbackTypes);
        }
    }

    void onDmsTypesSelectorClick() {
        if (callbackTypesDms == null) {
            showProgress();
            getViewModel().loadCallbackTypesDms();
        } else {
            onCallbackTypesDmsLoaded(callbackTypesDms);
        }
    }

    void onInsuredTypesSelectorClick() {
        if (callbackInsureds == null) {
            showProgress();
            getViewModel().loadCallbackInsured();
        } else {
            onCallbackInsuredLoaded(callbackInsureds);
        }
    }

    /**
     * Проверяет поля формы и отправляет заявку
     */
    public void submitCallbackRequest() {
        // Checks stop at the first gap, in this order: contact fields, topic, the three extra
        // choices needed only for type id 21, then comment and agreement. A missing choice opens
        // its picker rather than showing an error.
        if (!ValidationUtil.validateName(null, binding.name, binding.nameHint)
                || !ValidationUtil.validateEmail(null, binding.email, binding.emailHint)     // валидация email
                || !binding.phone.validate()) {              // валидация телефона
            return;
        }

        // With no topic chosen yet, the topic picker opens and the user has to submit again.
        if (selectedCallback == null) {
            onTypesSelectorClick();
            return;
        }

        // Type id 21 also needs a DMS question, an insured choice and a region; each missing one
        // opens its own picker in turn.
        if (selectedDmsCallback == null && selectedCallback.getId() == 21) {
            onDmsTypesSelectorClick();
            return;
        }

        if (selectedInsuredCallback == null && selectedCallback.getId() == 21) {
            onInsuredTypesSelectorClick();
            return;
        }

        // A region counts as missing when it is null or its id is empty, such as a starting region
        // from settings with an empty id.
        if ((selectedRFSubject == null || TextUtils.isEmpty(selectedRFSubject.getId())) && selectedCallback.getId() == 21) {
            onRegionSelectorClick();
            return;
        }

        if (!ValidationUtil.validateFreeformTextField(null, binding.comment, binding.commentHint, getString(R.string.validation_err_comments_required))) {
            return;
        }

        // The consent checkbox is checked only after every field is valid.
        if (!binding.isAgreement.isChecked()) {
            showMessage("Подтвердите согласие на обработку персональных данных.");
            return;
        }

        UserProfile profile;
        // Guests send zero for both partner ids.
        long idPartner = 0;
        long idMedPartner = 0;
        if (App.getSettings().getSystemSettings().isLoggedIn()) {
            profile = App.getSettings().getSystemSettings().getProfile();
            idPartner = profile.getIdPartner();
            idMedPartner = profile.getIdMedPartner();
        }

        int idQuestionDms = 0;
        // For type id 21, the insured choice's id replaces the profile's med partner id, and the
        // DMS question id replaces zero.
        if (selectedCallback.getId() == 21) {
            idMedPartner = selectedInsuredCallback.getId();
            idQuestionDms = selectedDmsCallback.getId();
        }
        // The phone goes out without its input formatting; the model shows the spinner and reports
        // back through onCallbackRequestSent or showError.
        getViewModel().submitCallbackRequest(binding.name.getText().toString(),
                binding.phone.getUnformattedPhone(),
                binding.email.getText().toString(),
                selectedCallback.getId(),
                binding.comment.getText().toString(),
                idPartner,
                idMedPartner,
                idQuestionDms,
                selectedRFSubject.getId()
        );
    }

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void showErrorInit(AppError error) {
        // Unlike showError, this sets finishOnError to true before showing the error, and only
        // onCreateView sets it back to false.
        setFinishOnError(true);
        showError(error);
    }

    @Override
    public void onCallbackTypesLoaded(List<CallbackType> callbackTypes) {
        hideProgress();
        this.callbackTypes = callbackTypes;
        new MaterialDialog.Builder(getActivity())
                .title(R.string.select_callback_type)
                .items(this.callbackTypes)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The position indexes the cached list, which is the same list the dialog
                        // was built from.
                        selectedCallback = CallbackFragment.this.callbackTypes.get(position);
                        binding.topic.setText(selectedCallback.getName());
                        // Choosing type id 21 while logged out shows a notice, and both closing it
                        // and pressing OK finish the screen.
                        if (selectedCallback.getId() == 21 && !App.getSettings().getSystemSettings().isLoggedIn()) {
                            new MaterialDialog.Builder(requireActivity())
                                    .content(getResources().getString(R.string.log_in_for_dms))
                                    .dismissListener(di -> forceFinish())
                                    .positiveText("ОК")
                                    .onPositive((positiveDialog, action) -> forceFinish())
                                    .show();
                        }
                        // The extra pickers and the region hint appear only for type id 21 and
                        // hide again if another topic is chosen.
                        binding.dmsQuestions.setVisibility(selectedCallback.getId() == 21 ? View.VISIBLE : View.GONE);
                        binding.choiceInsured.setVisibility(selectedCallback.getId() == 21 ? View.VISIBLE : View.GONE);
                        binding.regionHint.setVisibility(selectedCallback.getId() == 21 ? View.VISIBLE : View.GONE);
                    }
                })
                .show();
    }

    @Override
    public void onCallbackTypesDmsLoaded(List<CallbackTypesDms> callbackTypesDms) {
        hideProgress();
        this.callbackTypesDms = callbackTypesDms;
        new MaterialDialog.Builder(requireActivity())
                .title(R.string.select_callback_dms_type)
                .items(this.callbackTypesDms)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        selectedDmsCallback = CallbackFragment.this.callbackTypesDms.get(position);
                        binding.questionsDms.setText(selectedDmsCallback.getName());
                    }
                })
                .show();
    }

    @Override
    public void onCallbackInsuredLoaded(List<CallbackInsured> callbackInsureds) {
        hideProgress();
        this.callbackInsureds = callbackInsureds;
        new MaterialDialog.Builder(requireActivity())
                .title(R.string.select_callback_insured_type)
                .items(this.callbackInsureds)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        selectedInsuredCallback = CallbackFragment.this.callbackInsureds.get(position);
                        binding.selectionInsured.setText(selectedInsuredCallback.getName());
                    }
                })
                .show();
    }

    @Override
    public void onCallbackRequestSent(CreateCallbackResponse response) {
        String message = response.getAnswer();
        // An empty server answer falls back to the default confirmation text.
        if (TextUtils.isEmpty(message)) message = getString(R.string.callback_request_sent);
        new MaterialDialog.Builder(getActivity())
                .title(R.string.callback)
                .content(message)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        forceFinish();
                    }
                })
                .positiveText(R.string.generic_dialog_btn_ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        forceFinish();
                    }
                })
                .show();
    }

    @Override
    public void onRegionsLoadingError(AppError error) {
        // A region load failure only shows a message, and callbackRFSubjects stays null, so the
        // next tap on the region field loads again.
        hideProgress();
        showMessage(error.getMessage());
    }

    @Override
    public void onRegionsLoaded(List<RFSubject> regions) {
        hideProgress();
        // The list is cached before the dialog is shown, so reopening the picker needs no new
        // load.
        callbackRFSubjects = regions;
        RegionSelectionDialog dialog = new RegionSelectionDialog(null);
        dialog.setConfirmationMode(false);
        dialog.show((BaseActivity) getActivity(), regions, selectedRFSubject, false, new RegionSelectionDialog.Callback() {
            @Override
            public void onRegionSelected(RFSubject region) {
                // Saving the chosen region into the stored geo filter also clears its metro
                // station; configure reads this filter, so the next opening of the form starts
                // with this region.
                selectedRFSubject = region;
                binding.region.setText(TextUtils.isEmpty(selectedRFSubject.getId()) ? null : selectedRFSubject.getName());

                // запомнить выбранный регион в настройках
                GeoFilter filter = App.getSettings().getGeoFilter();
                filter.setRegion(ClaimRegion.fromRFSubject(region));
                filter.setMetroStation(null);
                App.getSettings().setGeoFilter(filter);
            }

            @Override
            public void onAllRegionsSelected() {
                // не обрабатываем
            }
        });
    }

    @Override
    public void onCallphonesForCurrentRegionPrefetched(List<CallPhone> callPhones) {
        // не используется
    }

    @Override
    public void onCallphonesForCurrentRegionPrefetchError(AppError error) {
        // не используется
    }
}
