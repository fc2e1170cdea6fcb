/*
 * Account screen hosting ProfileFragment, whose callbacks open the various service screens. Nearly
 * every callback starts its screen and then logs a fixed event name through CrashlyticsHelper. A
 * view model behind ProfileActivityView supplies office phones and notifications.
 * showNotifications reveals or hides the notifications button and its unread badge with an
 * animated transition. Phone calls and, on newer Android versions, the notification permission go
 * through ProfileActivityPermissionsDispatcher. Permission results must therefore be forwarded to
 * that dispatcher from onRequestPermissionsResult.
 */
package ru.alsano.app.activity.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.afollestad.materialdialogs.MaterialDialog;
import com.transitionseverywhere.extra.Scale;

import in.workarounds.bundler.Bundler;

import java.util.HashMap;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseMvcActivity;
import ru.alsano.app.activity.callback.CallbackActivity;
import ru.alsano.app.activity.checkup.CheckupStationActivity;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.activity.product.NewCaseActivity;
import ru.alsano.app.activity.profile.AgentsActivity;
import ru.alsano.app.activity.profile.BSOActivity;
import ru.alsano.app.activity.profile.KBMActivity;
import ru.alsano.app.activity.profile.PersonalInfoActivity;
import ru.alsano.app.activity.profile.PoliciesActivity;
import ru.alsano.app.activity.profile.SettingsActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.model.chat.ChatInfo;
import ru.alsano.app.databinding.ActivityProfileBinding;
import ru.alsano.app.fragment.lpu.LpuInsuredSelectorFragment;
import ru.alsano.app.fragment.profile.ProfileFragment;
import ru.alsano.app.util.CrashlyticsHelper;
import ru.alsano.app.util.robotools.RTMaterialUtil;
import ru.alsano.app.util.robotools.RTShareTool;

public class ProfileActivity extends BaseMvcActivity<ProfileActivityView, ProfileActivityModel> implements ProfileActivityView, ProfileFragment.Callback {
    ProfileFragment profileFragment;
    ActivityProfileBinding binding;


    /*
     * Methods
     */

    public void callTo(String phone) {
        // Calls go through the dispatcher's permission check instead of starting the dial intent
        // directly.
        ProfileActivityPermissionsDispatcher.dialNumberWithPermissionCheck(this, phone);
    }

    private void initiateCallToOffice() {
        getViewModel().loadPhonesToCall();
    }

    @Override
    public void showPhonesToCallChooser(final List<CallPhone> data) {
        // The dialog lists the phones in the given order, so the selected index maps straight back
        // into data.
        MaterialDialog.Builder dlg = new MaterialDialog.Builder(this)
                .title(R.string.call_to_center)
                .items(data)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which is the position in data; data is final so the listener can read
                        // it, and it must not change while the dialog is open.
                        callTo(data.get(which).getPhone());
                    }
                });
        dlg.show();
    }

    @Override
    public Class<ProfileActivityModel> getViewModelClass() {
        return ProfileActivityModel.class;
    }

    /**
     * Полный тюнинг компонентов
     */
    private void configure() {
        profileFragment = ProfileFragment.getInstance(this);
        setFragment(profileFragment, R.id.profileFragment);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);

        /* TOOLBAR */
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuitProfile();
            }
        });

        // Settings opens with a plain intent and, unlike the fragment callbacks, logs no event.
        binding.btnToolbarSettings.setOnClickListener(view -> {
            startActivity(new Intent(this, SettingsActivity.class));
        });

        binding.btnNotifications.setOnClickListener(view -> {
            // The unread badge is hidden at the tap, before the notifications screen appears.
            binding.newNotificationsBadge.setVisibility(View.GONE);
            // Reveals the new screen from a 1 by 1 area at the button's position, so it appears to
            // grow out of the button.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeClipRevealAnimation(
                    binding.btnNotifications,
                    (int) binding.btnNotifications.getX(), (int) binding.btnNotifications.getY(),
                    1, 1);
            startActivity(new Intent(this, NotificationsActivity.class), options.toBundle());
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before configure and setModelView, because the listeners and
        // view callbacks such as showNotifications all touch binding views.
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // configure attaches the fragment and toolbar listeners before the view model is bound
        // with setModelView.
        configure();
        setModelView(this);
        authenticate();

        CrashlyticsHelper.logCustom(App.getInstance(), "Личный_кабинет");

        App.getDataController().saveDevInfo();

        // The runtime notification permission exists only from Android 13 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // проверка и запрос разрешения на уведомления
            ProfileActivityPermissionsDispatcher.enableNotificationsWithPermissionCheck(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //
// Implementation
//
    @Override
    public void onShowPersonalData() {
        // Each handler below starts its target screen first and then logs its event name.
        startActivity(new Intent(this, PersonalInfoActivity.class));
        CrashlyticsHelper.logCustom(App.getInstance(), "Личные_данные");
    }

    @Override
    public void onShowMyAgents() {
        // Agents and policies are the only screens here launched with FLAG_ACTIVITY_NEW_TASK.
        startActivity(new Intent(this, AgentsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        CrashlyticsHelper.logCustom(App.getInstance(), "Мои_агенты");
    }

    @Override
    public void onShowMyPolicies() {
        startActivity(new Intent(this, PoliciesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        CrashlyticsHelper.logCustom(App.getInstance(), "Мои_полисы");
    }

    @Override
    public void onShowMyCases() {
        Bundler.claimsActivity(null).start(this);
        CrashlyticsHelper.logCustom(App.getInstance(), "Мои_страховые_случаи");
    }

    @Override
    public void onReportNewCase() {
        startActivity(new Intent(this, NewCaseActivity.class));
        CrashlyticsHelper.logCustom(App.getInstance(), "Сообщить_о_страховом_событии");
    }

    @Override
    public void onFeedback() {
        startActivity(new Intent(this, CallbackActivity.class));
        CrashlyticsHelper.logCustom(App.getInstance(), "Обратная_связь");
    }

    @Override
    public void onOnlineDoctor() {
        // The same insured-selector screen serves online doctor, DMS options and tourist policy;
        // only the Insured value differs.
        Bundler.lpuInsuredActivity(LpuInsuredSelectorFragment.Insured.InsuredOnlineDoctor).start(this);
        CrashlyticsHelper.logCustom(App.getInstance(), "Запись_к_врачу");
    }

    @Override
    public void onHomeDoctor() {
        // One screen, medInsuredsActivity, serves several services, and the MedModeType argument
        // decides which one it handles.
        Bundler.medInsuredsActivity(MedModeType.HomeDoctor).start(this);
        CrashlyticsHelper.logCustom(App.getInstance(), "Вызов_врача_на_дом");
    }

    @Override
    public void onAnalyzes() {
        Bundler.medInsuredsActivity(MedModeType.Analyzes).start(this);
        CrashlyticsHelper.logCustom(App.getInstance(), "Запрос_анализов");
    }

    @Override
    public void onAudioControl() {
        Bundler.medInsuredsActivity(MedModeType.AudioControl).start(this);
        CrashlyticsHelper.logCustom(App.getInstance(), "Запись_на_аудиоконтроль");
    }

    @Override
    public void onRequestGuaranteeLetter() {
        Bundler.medInsuredsActivity(MedModeType.GuaranteeLetter).start(this);
        CrashlyticsHelper.logCustom(App.getInstance(), "Запрос_гарантийного_письма");
    }

    @Override
    public void onBonusDMS() {
        // Unlike the other MedModeType screens, bonuses open the entries screen, passing an empty
        // map.
        Bundler.medEntriesActivity(MedModeType.BonusDMS, new HashMap<>()).start(this);
        CrashlyticsHelper.logCustom(App.getInstance(), "Запрос_Список_бонусов_ДМС");
    }

    @Override
    public void btnOnlineMedSwiss() {
        Bundler.medInsuredsActivity(MedModeType.MedSwiss).start(this);
        CrashlyticsHelper.logCustom(App.getInstance(), "Запись_в_MedSwiss");
    }

    @Override
    public void btnTelemedicine() {
        Bundler.telemedicineActivity().start(this);
        CrashlyticsHelper.logCustom(App.getInstance(), "Телемедицина");
    }

    @Override
    public void onChatDoctor(ChatInfo chatInfo) {
        Bundler.chatMessagesActivity(chatInfo).start(this);
        CrashlyticsHelper.logCustom(App.getInstance(), "Онлайн_чат");
    }

    @Override
    public void onChoiceOptionsDms() {
        Bundler.lpuInsuredActivity(LpuInsuredSelectorFragment.Insured.InsuredOptionsDms).start(this);
        CrashlyticsHelper.logCustom(App.getInstance(), "Выбор_опций_ДМС");
    }

    @Override
    public void onRequestForTouristPolicy() {
        Bundler.lpuInsuredActivity(LpuInsuredSelectorFragment.Insured.InsuredVzr).start(this);
        CrashlyticsHelper.logCustom(App.getInstance(), "Заявка_на_туристический_полис");
    }

    @Override
    public void onPayPolices() {
        // Passes -1 for both ids instead of a specific policy and product, unlike the notification
        // path, which passes the notification's own ids.
        Bundler.accuralsActivity(-1L, -1L).start(this);
        CrashlyticsHelper.logCustom(App.getInstance(), "Оплата_полиса_или_рассрочки");
    }

    @Override
    public void onEvacuationCall() {
        Bundler.evacEntriesActivity().start(this);
        CrashlyticsHelper.logCustom(App.getInstance(), "Вызов_эвакуатора");
    }

    @Override
    public void onKBMCalc() {
        startActivity(new Intent(this, KBMActivity.class));
        CrashlyticsHelper.logCustom(App.getInstance(), "Расчет_КБМ");
    }

    @Override
    public void onBSOCheck() {
        startActivity(new Intent(this, BSOActivity.class));
        CrashlyticsHelper.logCustom(App.getInstance(), "Проверка_БСО");
    }

    @Override
    public void onOnlineTO() {
        startActivity(new Intent(this, CheckupStationActivity.class));
        CrashlyticsHelper.logCustom(App.getInstance(), "Записаться_на_ТО");
    }

    @Override
    public void onTravelInsurance() {
        Bundler.travelInsuranceActivity().start(this);
        CrashlyticsHelper.logCustom(App.getInstance(), "Страхование_путешественников");
    }

    @Override
    public void onQuitProfile() {
        finish(); // выходим из экрана
    }

    @Override
    public void onRestartAfterLogout() {
        finish();
    }

    /**
     * A non-empty list picks a decelerating interpolator for the button's appearance, and an empty
     * list an accelerating one for its disappearance.
     */
    @Override
    public void showNotifications(List<ResoNotification> models, int unreadCount) {
        // анимируем появление кнопки оповещений
        TransitionSet set = new TransitionSet()
                .addTransition(new Scale(0.7f))
                .addTransition(new Fade())
                .setInterpolator(models.size() > 0 ? new LinearOutSlowInInterpolator() : new FastOutLinearInInterpolator());
        // Must run before the visibility changes below so those changes are animated with the
        // scale-and-fade set.
        TransitionManager.beginDelayedTransition(binding.appbar, set);
        // INVISIBLE keeps the button's place in the toolbar, so the layout does not shift when it
        // hides.
        binding.btnNotifications.setVisibility(models.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        // The badge depends only on unreadCount; for example, 3 models with 0 unread show the
        // button without a badge.
        binding.newNotificationsBadge.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    void enableNotifications() {
    }

    /**
     * Tells the user that refusing the notification permission cuts features; the screen stays
     * usable.
     */
    void deniedNotifications() {
        showMessage("Вы не предоставили приложению разрешение на показ уведомлений. Это снижает его функциональность.");
    }

    void neverAskNotifications() {
    }

    void dialNumber(String phoneNumber) {
        // Starts the call intent built by RTShareTool for the given number.
        startActivity(RTShareTool.buildCallIntent(phoneNumber));
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required: without it, the dispatcher never learns the outcome and a
        // permission-gated call or notification request never completes.
        ProfileActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onCallPhonePermissionDenied() {
        // Shown instead of dialing when the call permission is refused.
        showMessage(R.string.cannot_dial_permission);
    }
}
