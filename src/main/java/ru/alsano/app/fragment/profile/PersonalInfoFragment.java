/*
 * Displays the user's stored profile: phone, addresses, email, driving licence and a passport
 * line. The profile is read from the app settings once the view is created, and no network request
 * is made here. showProgress and hideProgress only toggle the spinner. Rows for an absent email or
 * licence are hidden, and the passport line is built from optional parts.
 */
package ru.alsano.app.fragment.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.databinding.FragmentPersonalInfoBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.profile.model.PersonalInfoFragmentModel;
import ru.alsano.app.fragment.profile.view.PersonalInfoFragmentView;
import ru.alsano.app.util.FormattingUtil;

public class PersonalInfoFragment extends BaseMvcFragment<PersonalInfoFragmentView, PersonalInfoFragmentModel>
        implements PersonalInfoFragmentView {

    FragmentPersonalInfoBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPersonalInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setModelView(this);

        refreshDisplayInfo();
    }

    private void refreshDisplayInfo() {

        // With no stored profile, every field keeps its layout default.
        final UserProfile profileLocal = App.getSettings().getSystemSettings().getProfile();
        if (profileLocal != null) {
            // The phone passes through FormattingUtil for display, while both addresses are shown
            // as stored.
            binding.phone.setText(FormattingUtil.formatPhoneNumberForDisplay(profileLocal.getPhone()));
            binding.regaddress.setText(profileLocal.getRegistrationAddress());
            binding.address.setText(profileLocal.getLivingAddress());

            // A null, empty or whitespace-only email hides both the value and its title; for
            // example "  " counts as absent after trim.
            if (profileLocal.getEmail() == null || TextUtils.isEmpty(profileLocal.getEmail().trim())) {
                binding.email.setVisibility(View.GONE);
                binding.emailTitle.setVisibility(View.GONE);
            } else {
                binding.email.setText(TextUtils.isEmpty(profileLocal.getEmail()) ? "-" : profileLocal.getEmail());
                binding.email.setVisibility(View.VISIBLE);
                binding.emailTitle.setVisibility(View.VISIBLE);
            }

            // The licence follows the same rule: null or blank hides both the value and its title.
            if (profileLocal.getLicenseNumber() == null || TextUtils.isEmpty(profileLocal.getLicenseNumber().trim())) {
                binding.drivelicenseTitle.setVisibility(View.GONE);
                binding.drivelicense.setVisibility(View.GONE);
            } else {
                binding.drivelicense.setText(profileLocal.getLicenseNumber());
                binding.drivelicenseTitle.setVisibility(View.VISIBLE);
                binding.drivelicense.setVisibility(View.VISIBLE);
            }

            // Each part is appended only if the part before it is present, so a missing issue date
            // also drops the department and its code. For number N with date D and no department,
            // the text is N, then ", ", the issued label, a space and D.
            final StringBuilder pasportInfo = new StringBuilder();
            if (!TextUtils.isEmpty(profileLocal.getPassportNumber())) {
                pasportInfo.append(profileLocal.getPassportNumber());

                if (!TextUtils.isEmpty(profileLocal.getDocDate())) {
                    pasportInfo.append(", ");
                    pasportInfo.append(getString(R.string.passport_wasissued));
                    pasportInfo.append(" ");
                    pasportInfo.append(profileLocal.getDocDate());

                    if (!TextUtils.isEmpty(profileLocal.getDepartmentName())) {
                        pasportInfo.append(" ");
                        pasportInfo.append(profileLocal.getDepartmentName());

                        // The department code appears only after a department name, prefixed by
                        // its own label.
                        if (!TextUtils.isEmpty(profileLocal.getPassportDepartmentCode())) {
                            pasportInfo.append(", ");
                            pasportInfo.append(getString(R.string.password_issuer_code));
                            pasportInfo.append(" ");
                            pasportInfo.append(profileLocal.getPassportDepartmentCode());
                        }
                    }
                }
            } else {
                // With no passport number the line is just "-", whatever the other fields hold.
                pasportInfo.append("-");
            }
            binding.passport.setText(pasportInfo.toString());
        }

    }

    @Override
    public Class<PersonalInfoFragmentModel> getViewModelClass() {
        return PersonalInfoFragmentModel.class;
    }

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

}
