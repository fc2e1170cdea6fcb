/*
 * Hosts the notifications list fragment and turns a chosen notification into navigation. On
 * creation it clears all posted system notifications. If it was launched with notification extras,
 * it rebuilds a ResoNotification from those string extras and dispatches it at once. That dispatch
 * goes through onExecuteNotification, the same entry the fragment uses for a tapped item. There,
 * the type code picks a target screen, and any unlisted code falls back to opening the
 * notification's URL. Toolbar navigation, back and the fragment's quit callback all close the
 * screen with the same slide-down animation.
 */
package ru.alsano.app.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.activity.product.ClaimsActivity;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.databinding.ActivityNotificationsBinding;
import ru.alsano.app.fragment.dashboard.NotificationsFragment;
import ru.alsano.app.notification.ResoNotificationManager;
import ru.alsano.app.util.robotools.RTMaterialUtil;
import ru.alsano.app.util.robotools.RTShareTool;

public class NotificationsActivity extends BaseEmptyMvcActivity implements NotificationsFragment.Callback {
    ActivityNotificationsBinding binding;
    NotificationsFragment notificationsFragment;

    /*
     * Methods
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        configure();
        authenticate();
    }

    private void configure() {
        notificationsFragment = NotificationsFragment.getInstance(this);
        setFragment(notificationsFragment, R.id.notificationsFragment);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        // Opening this screen removes every posted system notification, not only the one that
        // launched it.
        ResoNotificationManager.cancelAll();

        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishScreen();
            }
        });

        // Only the type extra decides whether to dispatch; every other extra is optional.
        if (getIntent().hasExtra("IDRMNOTIFYTYPE")) {
            ResoNotification rn = new ResoNotification();
            // Each field is parsed in its own try: a missing extra yields null, and parseInt or
            // parseLong throw on null or malformed text. The bad field keeps its default and the
            // remaining fields are still read.
            try {
                rn.setType(Integer.parseInt(getIntent().getStringExtra("IDRMNOTIFYTYPE")));
            } catch (Throwable ignored) {
            }
            try {
                rn.setUserId(Long.parseLong(getIntent().getStringExtra("IDRMUSER")));
            } catch (Throwable ignored) {
            }
            try {
                rn.setPolicyId(Long.parseLong(getIntent().getStringExtra("IDPOLICY")));
            } catch (Throwable ignored) {
            }
            try {
                rn.setProductId(Long.parseLong(getIntent().getStringExtra("IDPRODUCT")));
            } catch (Throwable ignored) {
            }
            try {
                rn.setVisitId(Long.parseLong(getIntent().getStringExtra("IDVISIT")));
            } catch (Throwable ignored) {
            }
            try {
                rn.setStoaId(Long.parseLong(getIntent().getStringExtra("IDSTOA")));
            } catch (Throwable ignored) {
            }
            try {
                // getStringExtra returns null when SSITE is absent, and
                // onProcessUnknownNotification handles a null URL.
                rn.setUrl(getIntent().getStringExtra("SSITE"));
            } catch (Throwable ignored) {
            }
            // Dispatched exactly as if the notification had been tapped in the list.
            onExecuteNotification(rn);
        }
    }

    //
    // Support
    //

    /**
     * Обрабатывает нотификации прочих типов: открывает ссылку, если она указана
     */
    void onProcessUnknownNotification(ResoNotification rn) {
        // The first isEmpty check covers null; the second rejects a URL made only of whitespace.
        if (!TextUtils.isEmpty(rn.getUrl()) && !TextUtils.isEmpty(rn.getUrl().trim())) {
            String url = rn.getUrl().trim();
            if (!url.toLowerCase().startsWith("http")) {
                url = String.format("http://%s", url);
            }

            // запускаем хром-таб
            try {
                // Any exception while opening the tab is swallowed, so the screen stays open with
                // no message.
                RTShareTool.openInternetAddressAsChromeTab(this, url);
            } catch (Throwable ignored) {
            }
        }
    }

    void onEvaluateDmsVisit(ResoNotification rn) {
        // Opens the same visit screen as onOpenDmsVisit, but with the forceEvaluation flag set.
        Bundler.dmsVisitActivity(rn.getVisitId()).forceEvaluation(true).start(this);
    }

    void onOpenClaims(ResoNotification rn) {
        startActivity(new Intent(this, ClaimsActivity.class));
    }

    void onOpenFranchise(ResoNotification rn) {
        Bundler.franchiseActivity(rn.getPolicyId(), rn.getProductId()).start(this);
    }

    void onOpenDmsVisit(ResoNotification rn) {
        Bundler.dmsVisitActivity(rn.getVisitId()).start(this);
    }

    void onOpenStoa(ResoNotification rn) {
        Bundler.stoaDetailsActivity(rn.getStoaId()).selectionMode(false).start(this);
    }

    void onOpenAccrual(ResoNotification rn) {
        Bundler.accuralsActivity(rn.getPolicyId(), rn.getProductId()).start(this);
    }

    /*
     * Implementation
     */

    @Override
    public void onExecuteNotification(ResoNotification model) {
        // Codes 6 and 7 share one handler; any code not listed here goes to the URL fallback.
        switch (model.getType()) {
            case 11:
                onEvaluateDmsVisit(model);
                break;

            case 5:
                onOpenStoa(model);
                break;

            case 6:
            case 7:
                onOpenDmsVisit(model);
                break;

            case 8:
                onOpenFranchise(model);
                break;

            case 3:
                onOpenAccrual(model);
                break;

            case 9:
                onOpenClaims(model);
                break;

            default:
                onProcessUnknownNotification(model);
                break;
        }
    }

    @Override
    public void onQuitNotificationsScreen() {
        finishScreen();
    }

    /**
     * Обработчик нажатия кнопки "назад" на телефоне
     */
    @Override
    public void onBackPressed() {
        // Overridden so the hardware back button gets the same exit animation as the toolbar
        // arrow.
        finishScreen();
    }

    private void finishScreen() {
        finish();
        // Must come right after finish so the system applies this slide-down exit instead of the
        // default transition.
        overridePendingTransition(R.anim.nothing, R.anim.slide_down);
    }
}
