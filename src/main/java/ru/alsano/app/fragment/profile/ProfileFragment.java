/*
 * Shows the signed-in user's profile menu. The fragment asks its model to load and then refresh
 * the profile, and each result goes through updateProfile, which shows or hides each menu button
 * from the profile's flags. Taps go through one onClick dispatcher that forwards most of them to
 * the host's Callback, while the chat button asks the model for chat info and continues in
 * onMedChatLoaded. After a refresh, checkAction replays a recent scripted action stored in
 * settings. On view creation an in-app review prompt is requested unless the rate presenter
 * reports it was already shown.
 */
package ru.alsano.app.fragment.profile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import moxy.presenter.InjectPresenter;

import org.greenrobot.eventbus.Subscribe;

import ru.alsano.app.activity.europrotocol.EuroprotocolActivity;
import ru.alsano.app.activity.main.MainActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.model.chat.ChatInfo;
import ru.alsano.app.databinding.FragmentProfileBinding;
import ru.alsano.app.event.notification.EventsChat;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.profile.model.ProfileFragmentModel;
import ru.alsano.app.fragment.profile.view.ProfileFragmentView;
import ru.alsano.app.presentation.presenter.rate.RateRequestPresenter;
import ru.alsano.app.presentation.view.rate.RateRequestView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

/**
 * Acts as its own ProfileFragmentView for the model, RateRequestView for the rate presenter and
 * click listener for every menu button. All three kinds of callbacks therefore land on this one
 * object and share the binding.
 */
public class ProfileFragment extends BaseMvcFragment<ProfileFragmentView, ProfileFragmentModel> implements ProfileFragmentView, RateRequestView, View.OnClickListener {

    private static final String TAG = "ProfileFragment";
    /**
     * Set in onCreateView. Every view method below reads it, so they may only run once the view
     * has been inflated.
     */
    private FragmentProfileBinding binding;

    /**
     * Filled in by the presenter binder, which assigns the field directly, so it must stay
     * non-private.
     */
    @InjectPresenter
    RateRequestPresenter rateRequestPresenter;

    /**
     * Host-side navigation hooks. For most menu buttons the fragment only routes the tap to one of
     * these methods.
     */
    public interface Callback {
        public void onQuitProfile();

        // показать страничку редактирования данных пользователя
        public void onShowPersonalData();

        // показать заказанные мной полиса
        public void onShowMyPolicies();

        // показать мои обращения
        public void onShowMyCases();

        // сообщить о новом страховом случае
        public void onReportNewCase();

        // обратная связь
        public void onFeedback();

        // врач на дом
        public void onHomeDoctor();

        // анализы
        public void onAnalyzes();

        // аудио-контроль
        public void onAudioControl();

        // запросить гарантийное письмо
        public void onRequestGuaranteeLetter();

        // бонус-кошелек ДМС
        public void onBonusDMS();

        // запрос индивидуальных условий ДМС
        public void onChoiceOptionsDms();

        // запрос тур.полиса
        public void onRequestForTouristPolicy();

        // оплата полисов
        public void onPayPolices();

        public void onEvacuationCall();

        // Расчет КБМ
        public void onKBMCalc();

        // Проверка БСО
        public void onBSOCheck();

        // Онлайн ТО
        public void onOnlineTO();

        // Страхование на период путешествия
        public void onTravelInsurance();

        /**
         * Only receives chat info whose id is positive; see onMedChatLoaded.
         */
        public void onChatDoctor(ChatInfo info);

        void onOnlineDoctor();

        void btnOnlineMedSwiss();

        void btnTelemedicine();

        void onShowMyAgents();
    }

    /**
     * May stay null; onClick then ignores every tap.
     */
    private Callback callback;

    /**
     * The callback is set on the new instance directly, not through fragment arguments, so a new
     * instance made any other way starts with a null callback until setCallback is called.
     */
    public static ProfileFragment getInstance(Callback callback) {
        ProfileFragment fragment = new ProfileFragment();
        fragment.setCallback(callback);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the binding exists. The prompt only needs the activity and the
        // presenter, and any exception is caught inside showRateApp.
        showRateApp();
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is handed to the base class as the model's view before loading starts;
        // onProfileLoaded and onProfileRefreshed are this view's methods.
        setModelView(this);
        // Load runs first and refresh second. Only the refresh result triggers checkAction, so a
        // stored scripted action is checked against the refreshed button visibility.
        loadDisplayInfo();
        refreshDisplayInfo();
    }

    private void loadDisplayInfo() { getViewModel().loadProfile(); }

    private void refreshDisplayInfo() { getViewModel().refreshProfile(); }

    @Override
    public Class<ProfileFragmentModel> getViewModelClass() {
        return ProfileFragmentModel.class;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void showProgress() {
        // The spinner and the menu scroller are always toggled opposite each other, so only one of
        // them is visible.
        binding.spinner.setVisibility(View.VISIBLE);
        binding.mainMenuScroller.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
        binding.mainMenuScroller.setVisibility(View.VISIBLE);
    }

    /**
     * Cache of the last profile. It stays null until updateProfile runs or getProfile first reads
     * the stored settings.
     */
    UserProfile profile = null;

    /**
     * Falls back lazily to the profile saved in system settings, so onClick can decide the
     * online-doctor case even before a load result has arrived.
     */
    private UserProfile getProfile() {
        if (profile == null) {
            profile = App.getSettings().getSystemSettings().getProfile();
        }
        return profile;
    }

    /**
     * Replays at most one scripted action. A stored Telemed action clicks the telemedicine button
     * and a MedChat action clicks the chat button, but only if that button is visible after the
     * update and the action is less than 40000 ms (40 s) old. An action saved 25 s before the
     * refresh fires; one saved 60 s before does not.
     */
    private void checkAction() {
        int action = App.getSettings().getInt("scriptAction", MainActivity.ScriptAction.Unknown.ordinal());
        long actionTime = App.getSettings().getLong("scriptActionTime", Long.MAX_VALUE);
        if (action == MainActivity.ScriptAction.Telemed.ordinal() && binding.btnTelemedicine.getVisibility() == View.VISIBLE && System.currentTimeMillis() - actionTime < 40000) {
            onClick(binding.btnTelemedicine);
        } else if (action == MainActivity.ScriptAction.MedChat.ordinal() && binding.btnChatDoctor.getVisibility() == View.VISIBLE && System.currentTimeMillis() - actionTime < 40000) {
            onClick(binding.btnChatDoctor);
        }
        // Both keys are removed whether or not an action fired, so the same action is not replayed
        // on a later refresh.
        App.getSettings().remove("scriptAction");
        App.getSettings().remove("scriptActionTime");
    }

    @Subscribe
    public void onOpenChatEvent(EventsChat.OpenChat arg) {
        onClick(binding.btnChatDoctor);
    }

    @Override
    public void onProfileLoaded(UserProfile profile) {
        updateProfile(profile);
    }

    @Override
    public void onProfileRefreshed(UserProfile profile) {
        updateProfile(profile);
        checkAction();
    }

    @Override
    public void onMedChatLoaded(ChatInfo chatInfo) {
        // A chat id of zero or less means there is no chat to open, and the result is dropped
        // silently.
        if (chatInfo.idChat > 0) {
            callback.onChatDoctor(chatInfo);
        }
    }

    /**
     * Runs for both the load and the refresh result. Every visibility is recomputed each time, so
     * a flag that turns off hides its button again.
     */
    private void updateProfile(UserProfile profile) {
        this.profile = profile;
        binding.headerTextOne.setText(profile.getFullName());
        binding.btnCases.setVisibility(profile.isClaim() ? View.VISIBLE : View.GONE);
        binding.btnReportCase.setVisibility(profile.isClaim() ? View.VISIBLE : View.GONE);
        // The medical section stays visible if any of these eight flags is set. A profile with
        // only isVzr true still shows the section.
        binding.medLayout.setVisibility(profile.isBonusDMS() || profile.isRequestGL() || profile.isPnd() || profile.isDms() || profile.isGuaranteeLetter() || profile.isChoiceDms() || profile.isVzr() || profile.isMedswiss() ? View.VISIBLE : View.GONE);
        binding.btnOnlineDoctor.setVisibility(profile.isDms() || profile.isMedswiss() ? View.VISIBLE : View.GONE);
        binding.btnHomeDoctor.setVisibility(profile.isPnd() ? View.VISIBLE : View.GONE);
        binding.btnAnalyzes.setVisibility(profile.isMsw() ? View.VISIBLE : View.GONE);
        binding.btnAudioControl.setVisibility(profile.islAControl() ? View.VISIBLE : View.GONE);
        binding.btnChoiceOptionsDms.setVisibility(profile.isChoiceDms() ? View.VISIBLE : View.GONE);
        binding.btnRequestForTouristPolicy.setVisibility(profile.isVzr() ? View.VISIBLE : View.GONE);
        // One button serves two modes: with isRequestGL it requests a letter, and with only
        // isGuaranteeLetter it offers to view letters. Both taps reach onRequestGuaranteeLetter.
        binding.btnGuaranteeLetters.setVisibility(profile.isGuaranteeLetter() || profile.isRequestGL() ? View.VISIBLE : View.GONE);
        binding.btnGuaranteeLetters.setText(profile.isRequestGL() ? "Запросить гарантийное письмо" : "Просмотреть гарантийные письма");
        binding.btnBonusDMS.setVisibility(profile.isBonusDMS() ? View.VISIBLE : View.GONE);
        binding.btnTelemedicine.setVisibility(profile.isTelemed() ? View.VISIBLE : View.GONE);
        binding.btnChatDoctor.setVisibility(profile.isMedChat() ? View.VISIBLE : View.GONE);
        // When the debug state is on, the Europrotocol button shows regardless of the profile.
        binding.btnEuroprotocolAct.setVisibility(profile.isEuroProtocol() || EuroprotocolConstants.DEBUG_STATE ? View.VISIBLE : View.GONE);
        binding.btnEvacuationCall.setVisibility(profile.isEvac() ? View.VISIBLE : View.GONE);
        binding.btnKBMCalc.setVisibility(profile.isKbm() ? View.VISIBLE : View.GONE);
        // Travel insurance needs both the tourism flag and a partner id above zero. A tourism
        // profile with partner id 0 keeps the button hidden.
        binding.btnTravelInsurance.setVisibility(profile.isTurism() && profile.getIdPartner() > 0 ? View.VISIBLE : View.GONE);
        // Online TO is always hidden, although its listener is still attached below.
        binding.btnOnlineTO.setVisibility(View.GONE);

        // Listeners are reattached on each update. A view holds a single click listener, so
        // repeated updates replace it rather than stack handlers.
        binding.btnEuroprotocolAct.setOnClickListener(this);
        binding.btnPersonalData.setOnClickListener(this);
        binding.btnAgents.setOnClickListener(this);
        binding.btnPolicies.setOnClickListener(this);
        binding.btnCases.setOnClickListener(this);
        binding.btnReportCase.setOnClickListener(this);
        binding.btnFeedback.setOnClickListener(this);
        binding.btnHomeDoctor.setOnClickListener(this);
        binding.btnAnalyzes.setOnClickListener(this);
        binding.btnAudioControl.setOnClickListener(this);
        binding.btnGuaranteeLetters.setOnClickListener(this);
        binding.btnBonusDMS.setOnClickListener(this);
        binding.btnOnlineDoctor.setOnClickListener(this);
        binding.btnTelemedicine.setOnClickListener(this);
        binding.btnChatDoctor.setOnClickListener(this);
        binding.btnChoiceOptionsDms.setOnClickListener(this);
        binding.btnRequestForTouristPolicy.setOnClickListener(this);
        binding.btnPayPolices.setOnClickListener(this);
        binding.btnEvacuationCall.setOnClickListener(this);
        binding.btnKBMCalc.setOnClickListener(this);
        binding.btnBSOCheck.setOnClickListener(this);
        binding.btnOnlineTO.setOnClickListener(this);
        binding.btnTravelInsurance.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Without a host callback every tap is ignored, including the Europrotocol button that
        // starts its own activity.
        if (callback == null) return;

        // Views are matched by identity against the binding's fields. A view not listed here falls
        // through with no effect.
        if (v == binding.btnEuroprotocolAct)
            startActivity(new Intent(getActivity(), EuroprotocolActivity.class));
        else if (v == binding.btnPersonalData)
            callback.onShowPersonalData();
        else if (v == binding.btnAgents)
            callback.onShowMyAgents();
        else if (v == binding.btnPolicies)
            callback.onShowMyPolicies();
        else if (v == binding.btnCases)
            callback.onShowMyCases();
        else if (v == binding.btnReportCase)
            callback.onReportNewCase();
        else if (v == binding.btnFeedback)
            callback.onFeedback();
        else if (v == binding.btnHomeDoctor)
            callback.onHomeDoctor();
        else if (v == binding.btnAnalyzes)
            callback.onAnalyzes();
        else if (v == binding.btnAudioControl)
            callback.onAudioControl();
        else if (v == binding.btnGuaranteeLetters)
            callback.onRequestGuaranteeLetter();
        else if (v == binding.btnBonusDMS)
            callback.onBonusDMS();
        else if (v == binding.btnChatDoctor)
            getViewModel().loadMedChat();
        else if (v == binding.btnOnlineDoctor)
        {
            // With both DMS and MedSwiss the user picks in a dialog. With only one of them the
            // matching callback runs directly, and with neither nothing happens.
            if(getProfile().isDms() && getProfile().isMedswiss())
            {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                        .contentColor(Color.RED)
                        .contentGravity(GravityEnum.CENTER)
                        .itemsColor(Color.BLACK)
                        .items("Записаться в MedSwiss", "Заявка в колл-центр")
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Position follows the order of the items: 0 is the MedSwiss entry
                                // and 1 the call-centre request. Any other position does nothing.
                                switch (position) {
                                    case 0: callback.btnOnlineMedSwiss(); break;
                                    case 1: callback.onOnlineDoctor(); break;
                                }
                            }
                        });
                String content = getProfile().getTextToDoctor();
                // The profile's doctor text is shown above the choices only when it is non-empty;
                // otherwise the dialog lists the two choices alone.
                if(!TextUtils.isEmpty(content)) builder.content(content);
                builder.show();
            }
            else if(getProfile().isDms()) callback.onOnlineDoctor();
            else if(getProfile().isMedswiss()) callback.btnOnlineMedSwiss();
        }
        else if (v == binding.btnTelemedicine)
            callback.btnTelemedicine();
        else if (v == binding.btnChoiceOptionsDms)
            callback.onChoiceOptionsDms();
        else if (v == binding.btnRequestForTouristPolicy)
            callback.onRequestForTouristPolicy();
        else if (v == binding.btnPayPolices)
            callback.onPayPolices();
        else if (v == binding.btnEvacuationCall)
            callback.onEvacuationCall();
        else if (v == binding.btnKBMCalc)
            callback.onKBMCalc();
        else if (v == binding.btnBSOCheck)
            callback.onBSOCheck();
        else if (v == binding.btnOnlineTO)
            callback.onOnlineTO();
        else if (v == binding.btnTravelInsurance)
            callback.onTravelInsurance();
    }

    @Override
    public void showRateRequest(String url) {
        // Hands the URL and this fragment's presenter to the presenter's static helper, which
        // shows the request over the current activity.
        RateRequestPresenter.showRequest(getActivity(), url, rateRequestPresenter);
    }

    @Override
    public void closeRate() {

    }

    @Override
    public void showRateRate() {
        // Like showRateRequest, this delegates to a static helper on the presenter class, passing
        // the current activity and this fragment's presenter.
        RateRequestPresenter.showRate(getActivity(), rateRequestPresenter);
    }

    //Просто показать диалог с просьбой оценить и не показывать его при следующих вызовах
    public void showRateApp() {
        // Returns early once the presenter reports the prompt was already shown. Any exception
        // here, such as requireActivity failing with no attached activity, is printed and the
        // prompt is skipped.
        try {
            if(rateRequestPresenter.getAllreadyShow()) return;
            ReviewManager manager = ReviewManagerFactory.create(requireActivity());
            Task<ReviewInfo> request = manager.requestReviewFlow();
            // The listener runs later, so requireActivity is called again inside it. If the
            // fragment has detached by then, the exception is swallowed by the inner catch.
            request.addOnCompleteListener(task -> {
                try {
                    // A failed request is only logged; nothing else in the fragment depends on the
                    // review outcome.
                    if (task.isSuccessful()) {
                        // We got the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();

                        Task<Void> flow = manager.launchReviewFlow(requireActivity(), reviewInfo);
                        flow.addOnCompleteListener(task2 -> {
                            // The flow has finished. The API does not indicate whether the user
                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                            // matter the result, we continue our app flow.
                            Log.d(TAG, "showRateApp: In-app review returned");
                        });
                    } else {
                        // There was some problem, continue regardless of the result.
                        Log.e(TAG, "showRateApp: In-app error");
                    }
                } catch (Exception ignored) { }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
