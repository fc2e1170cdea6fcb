/*
 * Shows one policy and routes the actions of its fragment to other screens, file downloads and
 * phone calls. onCreate inflates the layout, injects the policy, sets up the toolbar, attaches the
 * view model and picks a fragment by product id; if there is no policy, the screen closes. Calls,
 * and downloads below Android Q, go through PolicyActivityPermissionsDispatcher, which calls
 * dialNumber or loadNoteAccident back once the permission is held. Calling the office first asks a
 * question; then the view model loads the phones, and showPhonesToCallChooser lets the user pick
 * one.
 */
package ru.alsano.app.activity.product;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import in.workarounds.bundler.Bundler;

import java.util.List;

import org.apache.commons.io.FilenameUtils;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.base.BaseMvcActivity;
import ru.alsano.app.activity.med.LpuType;
import ru.alsano.app.api.DataController;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.data.dto.Risk;
import ru.alsano.app.data.dto.Vehicle;
import ru.alsano.app.databinding.ActivityPolicyBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.fragment.lpu.DmsPolicyFragment;
import ru.alsano.app.fragment.products.GeneralPolicyFragment;
import ru.alsano.app.util.glide.GlideLoader;
import ru.alsano.app.util.robotools.RTMaterialUtil;
import ru.alsano.app.util.robotools.RTShareTool;

public class PolicyActivity extends BaseMvcActivity<PolicyDetailsActivityView, PolicyDetailsActivityModel>
    implements PolicyDetailsActivityView, GeneralPolicyFragment.Callback, DmsPolicyFragment.Callback {
  /**
   * Request code for the new-claim screen. Its result is used only to rebuild the policy fragment.
   */
  private final static int REQUEST_NEW_CLAIM = 555;

  ResoPolicy policy;

  ActivityPolicyBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityPolicyBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Injection must come before displayPolicy, because displayPolicy reads policy and finishes
    // the activity while it is still null.
    Bundler.inject(PolicyActivity.this);
    configure();
    setModelView(this);
    displayPolicy();
  }

  @Override
  public Class<PolicyDetailsActivityModel> getViewModelClass() {
    return PolicyDetailsActivityModel.class;
  }

  private void configure() {
    RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
    RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
    binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  private void displayPolicy() {
    if (policy != null) {
      binding.appbar.setTitle(policy.getProductName());
      // Product id 1 gets DmsPolicyFragment and any other id gets GeneralPolicyFragment. In both
      // cases this activity is set as the fragment's callback.
      if (policy.getProductId() == 1) {
        DmsPolicyFragment fragment = Bundler.dmsPolicyFragment(policy).create();
        fragment.setCallback(this);
        displayFragment(fragment);
      } else {
        GeneralPolicyFragment fragment = Bundler.generalPolicyFragment(policy).create();
        fragment.setCallback(this);
        displayFragment(fragment);
      }
    } else finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result code is not checked, so leaving the new-claim screen in any way replaces the
    // fragment with a fresh one for the same policy object.
    if (requestCode == REQUEST_NEW_CLAIM) {
      displayPolicy();
    }
  }

  private void displayFragment(BaseFragment fragment) {
    setFragment(fragment, R.id.policyFragment);
  }

  @Override
  public void onNoPolicyFound() {
    finish();
  }

  @Override
  public void onOpenRulesDocument(String rulesDocument) {
    RTShareTool.openInternetAddressAsChromeTab(this, rulesDocument);
  }

  @Override
  public void onOpenVehicleInfo(Vehicle vehicle) {
    Bundler.automobileDetailsActivity(vehicle).start(this);
  }

  @Override
  public void onShowDrivers(ResoPolicyDetails details) {
    Bundler.driversActivity(details).start(this);
  }

  @Override
  public void onShowRisks(ResoPolicyDetails details) {
    Bundler.risksActivity(details).start(this);
  }

  @Override
  public void onShowAccurals(ResoPolicyDetails details) {
    // Only the two ids are passed here, while the neighbouring screens receive the whole details
    // object.
    Bundler.accuralsActivity(details.getId(), details.getProductId()).start(this);
  }

  @Override
  public void onShowClaims(ResoPolicyDetails details) {
    Bundler.claimsActivity(details).start(this);
      }

  @Override
  public void onShowInsuredObjects(ResoPolicyDetails details) {
    Bundler.insuredObjectsActivity(details).start(this);
  }

  @Override
  public void onCreateNewClaim() {
    // The screen is started for a result so that returning from it triggers the refresh in
    // onActivityResult.
    Intent intent = Bundler.newCaseActivity().resoPolicy(policy).intent(PolicyActivity.this);
    startActivityForResult(intent, REQUEST_NEW_CLAIM);
  }

  @Override
  public void onCallOffice() {
    // Only a positive answer loads the phone list; a negative answer does nothing.
    showQuestion(R.string.no_policies_to_report_for, new BaseActivity.QuestionDialogCallback() {
      @Override
      public void onPositiveAnswer() {
        getViewModel().loadPhonesToCall();
      }

      @Override
      public void onNegativeAnswer() {

      }
    });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // This forwarding is required: without it, a pending download or call would never run after
    // the user grants the permission.
    PolicyActivityPermissionsDispatcher.onRequestPermissionsResult(PolicyActivity.this, requestCode, grantResults);
  }

  @Override
  public void requestNoteAccident(String url) {

    // Below Android Q, the storage write permission is checked first. From Q on, the download is
    // queued directly without it.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      PolicyActivityPermissionsDispatcher.loadNoteAccidentWithPermissionCheck(this, url);
    } else loadNoteAccident(url);

  }

  public void loadNoteAccident(String url) {
    // The file name is the last path segment of the URL. A path ending in rules.pdf gives
    // rules.pdf, while a path ending in a slash gives an empty name, so the fixed fallback name is
    // used.
    String file = FilenameUtils.getName(url);
    if (TextUtils.isEmpty(file)) file = "Pamyatka_OSAGO_DTP.pdf";
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file);
      request.setVisibleInDownloadsUi(true);
      request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    // The download manager comes from the application instance, and enqueue hands the transfer to
    // the system, which shows a notification when it completes.
    DownloadManager downloadManager = (DownloadManager) App.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
    downloadManager.enqueue(request);
  }

  /**
   * Called for a plain storage denial; OnNeverAskAgainStorage shows the same text when the user
   * chose not to be asked again.
   */
  void OnPermissionsDeniedStorage() {
    showMessage("Вы не предоставили приложению необходимые разрешения.");
  }

  void OnNeverAskAgainStorage() {
    showMessage("Вы не предоставили приложению необходимые разрешения.");
  }

  public void callTo(String phone) {
    PolicyActivityPermissionsDispatcher.dialNumberWithPermissionCheck(this, phone);
  }

  /**
   * Called by the dispatcher when CALL_PHONE is refused.
   */
  void onCallPhonePermissionDenied() {
    showMessage(R.string.cannot_dial_permission);
  }

  @Override
  public void onShowDmsVisits(ResoPolicy policy) {
    Bundler.dmsVisitsActivity(policy).start(this);
  }

  @Override
  public void onSelectClinicForAppointment(ResoPolicy policy, Risk risk) {
    Bundler.lpusActivity(policy.getId(), risk.getId(), null, LpuType.LpuNotGuaranteeLetter).start(this);
  }

  @Override
  public void onOpenFranchise(ResoPolicy policy, ResoPolicyDetails details) {
    // The details ids take priority and the policy ids are the fallback. If both are null, nothing
    // opens.
    if (details != null) Bundler.franchiseActivity(details.getId(), details.getProductId()).start(this);
    else if (policy != null) Bundler.franchiseActivity(policy.getId(), policy.getProductId()).start(this);
  }

  @Override
  public void onShowPolicyPicture(String pictureUrl) {
    // Opens a zoomable, swipe-to-dismiss viewer for the single picture, loading it through Glide
    // without cache via the data controller's URL wrapper.
    new StfalconImageViewer.Builder<String>(this, new String[]{pictureUrl}, new ImageLoader<String>() {
      @Override
      public void loadImage(ImageView imageView, String image) {
        GlideLoader.loadImageNoCache(PolicyActivity.this, DataController.glideUrl(image), imageView);
      }
    }).withHiddenStatusBar(false).allowSwipeToDismiss(true).allowZooming(true).show();
  }

  @Override
  public void showPhonesToCallChooser(List<CallPhone> callPhones) {
        new MaterialDialog.Builder(this).title(R.string.call_to_center).items(callPhones)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The position indexes the same list that filled the dialog, so it maps
                        // back to the chosen CallPhone.
                        callTo(callPhones.get(position).getPhone());
                    }
                }).show();
  }

  /**
   * Reached only through the permission dispatcher, which calls it once CALL_PHONE is held.
   */
  void dialNumber(String phone) {
    Intent intent = RTShareTool.buildCallIntent(phone);
    startActivity(intent);
  }
}
