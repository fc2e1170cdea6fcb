/*
 * Static screen that shows the installed app version and opens two web pages in a Chrome tab. The
 * header opens the privacy URL and the intro opens the company-info URL, both taken from string
 * resources.
 */
package ru.alsano.app.fragment.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.FragmentAboutBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.util.robotools.RTShareTool;

public class AboutFragment extends BaseFragment {

    FragmentAboutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the root returned here is attached by the fragment
        // machinery.
        binding = FragmentAboutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //версия приложения
        try {
            // Flags 0 ask for basic package info only; versionName is formatted into the
            // about_app_version string.
            String version = App.getContext().getPackageManager()
                    .getPackageInfo(App.getContext().getPackageName(), 0).versionName;
            binding.version.setText(getString(R.string.about_app_version, version));
        } catch (Throwable ignored) {
            // If the package lookup throws, the label shows the exception message instead of a
            // version.
            binding.version.setText(ignored.getMessage());
        }

        // getActivity() is read when the click happens, not when the listener is set.
        binding.header.setOnClickListener(v ->
                RTShareTool.openInternetAddressAsChromeTab(getActivity(), getString(R.string.reso_url_privacy)));
        binding.intro.setOnClickListener(v ->
                RTShareTool.openInternetAddressAsChromeTab(getActivity(), getString(R.string.reso_url_company_info)));
    }
}
