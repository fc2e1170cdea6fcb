/*
 * Shows a FAQ list as an MVC fragment. Once its view exists, it registers itself as the view of
 * its FAQFragmentModel and asks the model to load entries. The model then calls showProgress,
 * hideProgress and displayFAQ to drive the spinner and the list. Callback requests raised by list
 * items go to a Callback supplied by the host.
 */
package ru.alsano.app.fragment.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;

import ru.alsano.app.component.list.faq.FAQListView;
import ru.alsano.app.data.dto.FAQ;
import ru.alsano.app.databinding.FragmentFaqBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.faq.model.FAQFragmentModel;
import ru.alsano.app.fragment.faq.view.FAQFragmentView;

public class FAQFragment extends BaseMvcFragment<FAQFragmentView, FAQFragmentModel> implements FAQFragmentView, FAQListView.FAQAdapter.Callback {
    FragmentFaqBinding binding;
    private Callback callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFaqBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setModelView must come before loadFaq, because the model starts nothing while it has no
        // view attached.
        setModelView(this);
        // The list reports callback requests back to this fragment, which relays them to the host.
        binding.faqList.setCallback(this);
        getViewModel().loadFaq();
    }

    @Override
    public Class<FAQFragmentModel> getViewModelClass() {
        return FAQFragmentModel.class;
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
    public void displayFAQ(List<FAQ> data) {
        binding.faqList.setData(data);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Forwards the list's request to the host; setCallback must have been called before any item
     * can trigger this.
     */
    @Override
    public void onCallbackRequested() {
        callback.onCallbackRequest();
    }

    /**
     * Implemented by the host to react when a FAQ item asks for a callback.
     */
    public interface Callback {
        void onCallbackRequest();
    }
}
