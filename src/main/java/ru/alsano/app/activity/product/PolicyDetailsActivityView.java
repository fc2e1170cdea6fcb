/*
 * Callbacks the phone-list loader uses to show the numbers to choose from, or an error.
 */
package ru.alsano.app.activity.product;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.model.AppError;

public interface PolicyDetailsActivityView extends IView {
  void showPhonesToCallChooser(List<CallPhone> callPhones);
  void showError(AppError error);
}
