/*
 * Keeps the registration form's selections in one presenter and loads the two reference lists the
 * form picks from. The view reads and writes sex, country, birthday, both addresses, document type
 * and the dates through plain getters and setters. Country and document type start from preset
 * entries, sex starts at -1 and the rest start null. loadCountries and loadDocTypes each fetch
 * their list through App.getDataController(), cache it in a field and signal the view with
 * countriesLoaded or docTypesLoaded. Once a list is cached, later calls skip the request and
 * signal the view at once.
 */
package ru.alsano.app.presentation.presenter.auth;

import java.util.Date;
import java.util.List;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.RegCountry;
import ru.alsano.app.data.dto.RegDocType;
import ru.alsano.app.data.dto.dadata.DaDataAddress;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.presentation.view.auth.RegisterView;

@InjectViewState
public class RegisterPresenter extends MvpPresenter<RegisterView> {

	/**
	 * Stays null until loadCountries gets a successful response, and loadCountries uses that null
	 * as its test for whether to fetch.
	 */
	private List<RegCountry> countries;
	private List<RegDocType> docTypes;

	/**
	 * Index into sexNames and sexValues, where -1 means nothing has been chosen yet, so both
	 * lookups return null.
	 */
	private int sex = -1;
	/**
	 * Public so the view can list these names; the index order must match sexValues.
	 */
	public final String[] sexNames = new String[]{"мужской", "женский"};
	/**
	 * Parallel to sexNames: getSexValue returns the entry at the same index.
	 */
	private final String[] sexValues = new String[]{"Д", "Н"};
	/**
	 * Preset so the form starts with a country already chosen; loadCountries only fills the list
	 * and never replaces this choice.
	 */
	private RegCountry country = new RegCountry(179L, "Россия");
	private Date birthday;

	private DaDataAddress daDataAddressReg;
	private DaDataAddress daDataAddressFact;
	private RegDocType docType = new RegDocType(35L, "ПАСПОРТ ГРАЖДАНИНА РФ");
	private Date docDate;
	private Date driverDate;

	/**
	 * @return отображаемое на экране наименование пола
	 */
	public String getSexName() {
		// The range check stops any bad index, including the initial -1, from throwing. For
		// example, setSex(1) gives sexNames[1], while setSex(5) gives null.
		return sex >= 0 && sex < sexNames.length ? sexNames[sex] : null;
	}

	/**
	 * @return значение пола
	 */
	public String getSexValue() {
		return sex >= 0 && sex < sexValues.length ? sexValues[sex] : null;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public DaDataAddress getDaDataAddressReg() {
		return daDataAddressReg;
	}

	public void setDaDataAddressReg(DaDataAddress daDataAddressReg) {
		this.daDataAddressReg = daDataAddressReg;
	}

	public DaDataAddress getDaDataAddressFact() {
		return daDataAddressFact;
	}

	public void setDaDataAddressFact(DaDataAddress daDataAddressFact) {
		this.daDataAddressFact = daDataAddressFact;
	}

	public List<RegDocType> getDocTypes() {
		return docTypes;
	}

	public RegDocType getDocType() {
		return docType;
	}

	public void setDocType(RegDocType docTypeName) {
		this.docType = docTypeName;
	}

	public Date getDocDate() {
		return docDate;
	}

	public void setDocDate(Date docDate) {
		this.docDate = docDate;
	}

	public Date getDriverDate() {
		return driverDate;
	}

	public void setDriverDate(Date driverDate) {
		this.driverDate = driverDate;
	}

	public List<RegCountry> getCountries() {
		return countries;
	}

	public RegCountry getCountry() {
		return country;
	}

	public void setCountry(RegCountry country) {
		this.country = country;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	/**
	 * Загружает список стран
	 */
	public void loadCountries() {
		// A successful response with a null body also leaves countries null, so the next call
		// sends the request again.
		if (countries == null) {
			getViewState().showProgress();
			App.getDataController().getRegCountries(new Callback<List<RegCountry>>() {
				@Override
				public void onResponse(Call<List<RegCountry>> call, Response<List<RegCountry>> response) {
					getViewState().hideProgress();
					if (response.isSuccessful()) {
						countries = response.body();
						getViewState().countriesLoaded();
					}
					else {
						// On a response outside the 2xx range the cache stays null, and the error
						// text comes from the data controller's reading of that response.
						getViewState().showError(new AppError(App.getDataController().getError(response)));
					}
				}

				@Override
				public void onFailure(Call<List<RegCountry>> call, Throwable t) {
					getViewState().hideProgress();
					// After a failure the cache also stays empty, so calling loadCountries again
					// retries the request.
					getViewState().showError(new AppError(call, t));
				}
			});
		} else {
			// With a cached list the view is signalled straight away, with no progress shown.
			getViewState().countriesLoaded();
		}
	}

	/**
	 * Загружает список типов документов
	 */
	public void loadDocTypes() {
		// Uses the same caching as loadCountries: docTypes stays null until a successful response,
		// so a failed request can be retried by calling again.
		if (docTypes == null) {
			getViewState().showProgress();
			App.getDataController().getRegDocTypes(new Callback<List<RegDocType>>() {
				@Override
				public void onResponse(Call<List<RegDocType>> call, Response<List<RegDocType>> response) {
					getViewState().hideProgress();
					if (response.isSuccessful()) {
						docTypes = response.body();
						getViewState().docTypesLoaded();
					}
					else {
						getViewState().showError(new AppError(App.getDataController().getError(response)));
					}
				}

				@Override
				public void onFailure(Call<List<RegDocType>> call, Throwable t) {
					getViewState().hideProgress();
					getViewState().showError(new AppError(call, t));
				}
			});
		} else {
			getViewState().docTypesLoaded();
		}
	}

}
