/*
 * Collects one or more drivers (full name, birthday, license number) and a calculation date, sends
 * them as a KBMRequest through KBMFragmentModel, and shows the KBMResponse as an HTML message.
 * Each driver is a DriverEditor row inflated into the binding's root layout and kept in the
 * drivers list. Deleting a row removes its editor from that list. The model reports back through
 * the KBMFragmentView methods implemented here. Rows are validated before another is added and
 * before send builds the request.
 */
package ru.alsano.app.fragment.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import ru.alsano.app.R;
import ru.alsano.app.component.text.validators.EmptyValidator;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.dto.kbm.KBMDriver;
import ru.alsano.app.data.dto.kbm.KBMRequest;
import ru.alsano.app.data.dto.kbm.KBMResponse;
import ru.alsano.app.data.dto.kbm.Loss;
import ru.alsano.app.databinding.FragmentKbmBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.tools.model.KBMFragmentModel;
import ru.alsano.app.fragment.tools.view.KBMFragmentView;
import ru.alsano.app.util.FormattingUtil;
import ru.alsano.app.util.robotools.RTKeyboard;

public class KBMFragment extends BaseMvcFragment<KBMFragmentView, KBMFragmentModel> implements
		KBMFragmentView {

	/**
	 * Editors in the order their rows were added; send walks this list, so it must stay in step
	 * with the rows on screen.
	 */
	ArrayList<DriverEditor> drivers = new ArrayList<>();
	FragmentKbmBinding binding;

	@Override
	public Class<KBMFragmentModel> getViewModelClass() {
		return KBMFragmentModel.class;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setFinishOnError(false);
		binding = FragmentKbmBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Starts at today's date in the policy format, which onClickDate parses to seed its
		// picker.
		binding.editDate.setText(FormattingUtil.formatPolicyDate(new Date()));
		binding.editDate.setIconRight(new IconicsDrawable(getActivity())
		  .icon(FontAwesome.Icon.faw_calendar).sizeDp(48));

		binding.btnAddDriver.setOnClickListener(v -> addDriver("", "", ""));
		binding.btnDate.setOnClickListener(v -> onClickDate());
		binding.editDate.setOnClickListener(v -> onClickDate());

		UserProfile profile = App.getSettings().getSystemSettings().getProfile();
		// The first row is prefilled from the saved profile when there is one. A license number
		// equal to the fixed placeholder text becomes empty, so the row's empty validator still
		// asks for it.
		if (null != profile) {
			addDriver(
			  profile.getFullName(),
			  profile.getBirthday(),
			  !"Нет данных".equals(profile.getLicenseNumber()) ? profile.getLicenseNumber() : ""
			);
		}
		else {
			addDriver("", "", "");
		}
		setModelView(this);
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
	public void kbmLoaded(KBMResponse kbm) {
		try {
			// A negative state means the request failed; only its error text is shown.
			if (kbm.getState() < 0) {
				showMessage(kbm.getError());
				return;
			}
			// Each driver adds a bold name, a small birthday, its KBM value and class, an optional
			// note and its losses; the overall value and class become the title.
			String txt = "";
			if (kbm.getDrivers() != null) {
				for (KBMDriver driver : kbm.getDrivers()) {
					txt += "<b>" + driver.getName() + "</b><br>" +
					  "<small><sup>" + driver.getBirthday() + "</sup></small><br>" +
					  "<b>КБМ: </b>" + driver.getKbmValue() + "<b>\t\tКласс: </b>" + driver.getKbmClass() + "<br>";
					if (!TextUtils.isEmpty(driver.getKbmMessage())) {
						txt += "<small><i><sup>" + driver.getKbmMessage() + "</sup></i></small><br>";
					}
					if (driver.getLosses() != null && driver.getLosses().size() > 0) {
						txt += "<b><i>Потери: </b></i><br>";
						for (Loss loss : driver.getLosses()) {
							txt += "<small><i>\t\t";
							// A loss without a date skips the date and its separator, so the line
							// starts with the insurer name.
							if (loss.getDate() != null) {
								txt += FormattingUtil.formatPolicyDate(loss.getDate()) + ",\t\t";
							}
							txt += loss.getInsurerName() + ",\t\t" +
							  loss.getPolicySerialKey() + " " + loss.getPolicyNumberKey() + "</i></small><br>";
						}
					}
					txt += "<br>";
				}
			}
			showHtmlMessage("КБМ: " + kbm.getKbmValue() + "    Класс: " + kbm.getKbmClass(), txt, null);
		}
		catch (Exception e) {
			showMessage(R.string.error_inapp);
		}
	}

	/**
	 * Adds a row only if every existing row validates; the first failing row takes focus and
	 * nothing is added. With an empty list, as after deleting the last row, the row is always
	 * added.
	 */
	private void addDriver(String name, String birthday, String num) {

		// validate
		for (DriverEditor driver : drivers) {
			if (!driver.validate()) return;
		}

		final DriverEditor driver = new DriverEditor(binding.root);
		driver.editName.setText(name);
		driver.editBirthday.setText(birthday);
		driver.editNum.setText(num);

		drivers.add(driver);

		// Posting waits until the new row is laid out, so scrolling to the bottom reaches it.
		binding.scroller.post(new Runnable() {
			@Override
			public void run() {
				binding.scroller.fullScroll(ScrollView.FOCUS_DOWN);
			}
		});

	}

	/**
	 * One driver row: inflates its view, wires the delete button and the birthday picker, and
	 * validates its three fields. The editor itself handles clicks on both the birthday field and
	 * its button.
	 */
	private class DriverEditor implements View.OnClickListener {

		MaterialEditText editName;
		MaterialEditText editBirthday;
		Button btnBirthday;
		MaterialEditText editNum;
		ImageView btnDelete;

		DriverEditor(final ViewGroup container) {
			final View item = View.inflate(getActivity(), R.layout.listitem_kbm_driver, null);
			editName = item.findViewById(R.id.editName);
			editBirthday = item.findViewById(R.id.editBirthday);
			editBirthday.setOnClickListener(this);
			editBirthday.setIconRight(new IconicsDrawable(getActivity())
			  .icon(FontAwesome.Icon.faw_calendar).sizeDp(48));
			btnBirthday = item.findViewById(R.id.btnBirthday);
			btnBirthday.setOnClickListener(this);
			editNum = item.findViewById(R.id.editNum);
			btnDelete = item.findViewById(R.id.btnDelete);
			btnDelete.setImageDrawable(new IconicsDrawable(getActivity())
			  .icon(FontAwesome.Icon.faw_times).sizeDp(14).color(0x68000000));
			btnDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The view and the editor are removed together. If this was the last row, a
					// blank one is added, so deleting never leaves the form without a driver.
					container.removeView(item);
					drivers.remove(DriverEditor.this);
					if (drivers.size() == 0) addDriver("", "", "");
				}
			});
			// Empty validators make validate fail on blank fields and show these messages.
			editName.addValidator(new EmptyValidator("Укажите фамилию, имя, отчество"));
			editBirthday.addValidator(new EmptyValidator("Укажите дату рождения"));
			editNum.addValidator(new EmptyValidator("Укажите номер водительского удостоверения"));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			  LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
			);
			// 8 dp in pixels; at density 2.0 this is 16 px above and below the row.
			params.topMargin = (int) (8 * getResources().getDisplayMetrics().density);
			params.bottomMargin = params.topMargin;
			// Inserting before the container's last child puts each new row after the earlier ones
			// while that last view stays at the end.
			container.addView(item, container.getChildCount() - 1, params);
			// The delay lets the new row attach before it takes focus.
			editName.postDelayed(new Runnable() {
				@Override
				public void run() {
					editName.requestFocus();
				}
			}, 100);
		}

		/**
		 * Checks name, then birthday, then license number, and stops at the first failure,
		 * focusing that field so its error is seen. Returns true only when all three pass.
		 */
		public boolean validate() {
			if (!editName.validate()) {
				editName.requestFocus();
				return false;
			}
			if (!editBirthday.validate()) {
				editBirthday.requestFocus();
				return false;
			}
			if (!editNum.validate()) {
				editNum.requestFocus();
				return false;
			}

			return true;
		}

		@Override
		public void onClick(View v) {
			editBirthday.requestFocus();

			Calendar date = Calendar.getInstance();
			// A blank birthday opens the picker at a fixed default date; otherwise the field's
			// text is parsed in the policy format.
			if (TextUtils.isEmpty(editBirthday.getText())) {
				date.set(1972, Calendar.DECEMBER, 9);
			}
			else {
				date.setTime(FormattingUtil.parsePolicyDate(editBirthday.getText().toString()));
			}

			DatePickerDialog.OnDateSetListener callback = new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
					final Calendar date = Calendar.getInstance();
					// The picker's month is zero-based like Calendar's, so it passes straight
					// through; 9 March arrives as monthOfYear 2.
					date.set(year, monthOfYear, dayOfMonth);
					editBirthday.setText(FormattingUtil.formatPolicyDate(date.getTime()));
				}
			};
			DatePickerDialog dpd = DatePickerDialog.newInstance(callback,
			  date.get(Calendar.YEAR), // Initial year selection
			  date.get(Calendar.MONTH), // Initial month selection
			  date.get(Calendar.DAY_OF_MONTH) // Initial day selection
			);
			dpd.setVersion(DatePickerDialog.Version.VERSION_1);
			dpd.show(getActivity().getSupportFragmentManager(), "editDate");
		}
	}

	/**
	 * Hides the keyboard and opens a picker seeded from the date field's text, writing the chosen
	 * date back in the same format.
	 */
	public void onClickDate() {
		RTKeyboard.hideKeyboard(getActivity());
		binding.editDate.requestFocus();

		Calendar date = Calendar.getInstance();
		date.setTime(FormattingUtil.parsePolicyDate(binding.editDate.getText().toString()));
		DatePickerDialog.OnDateSetListener callback = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
				final Calendar date = Calendar.getInstance();
				date.set(year, monthOfYear, dayOfMonth);
				binding.editDate.setText(FormattingUtil.formatPolicyDate(date.getTime()));
			}
		};
		DatePickerDialog dpd = DatePickerDialog.newInstance(callback,
		  date.get(Calendar.YEAR), // Initial year selection
		  date.get(Calendar.MONTH), // Initial month selection
		  date.get(Calendar.DAY_OF_MONTH) // Initial day selection
		);
		dpd.setVersion(DatePickerDialog.Version.VERSION_1);
		dpd.show(getActivity().getSupportFragmentManager(), "editDate");
	}

	/**
	 * Builds the request from the date field and every row in list order. If any row fails
	 * validation it returns at once and nothing is sent, even if earlier rows were already added
	 * to that request.
	 */
	public void send() {
		RTKeyboard.hideKeyboard(getActivity());

		KBMRequest kbmRequest = new KBMRequest(binding.editDate.getText().toString());
		for (DriverEditor driver : drivers) {
			if (!driver.validate()) return;
			kbmRequest.addDriver(driver.editName.getText().toString(), driver.editBirthday.getText().toString(), "", driver.editNum.getText().toString());
		}

		// The model shows progress, then calls kbmLoaded or showError on this fragment.
		getViewModel().loadData(kbmRequest);
	}
}
