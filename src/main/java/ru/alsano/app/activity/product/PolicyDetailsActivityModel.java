/*
 * Fetches the list of phone numbers to call through the app's data controller and passes either
 * the list or the error to the attached view.
 */
package ru.alsano.app.activity.product;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.CallPhonesCallback;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.model.AppError;

public class PolicyDetailsActivityModel extends AbstractViewModel<PolicyDetailsActivityView> {
  public void loadPhonesToCall() {
    if (getView() != null) {
      App.getDataController().getCallPhones(new CallPhonesCallback() {
        @Override
        public void onPhonesReceived(List<CallPhone> callPhones) {
          // The view is checked again when the answer comes back, so a result that arrives after
          // the view has detached is dropped.
          if (getView() != null) getView().showPhonesToCallChooser(callPhones);
        }

        @Override
        public void onError(AppError error) {
          if (getView() != null) getView().showError(error);
        }
      });
    }
  }
}
