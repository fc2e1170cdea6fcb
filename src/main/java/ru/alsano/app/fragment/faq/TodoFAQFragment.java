package ru.alsano.app.fragment.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;

import ru.alsano.app.component.list.faq.TodoHeadedFAQListView;
import ru.alsano.app.data.dto.TodoArticle;
import ru.alsano.app.data.dto.TodoItem;
import ru.alsano.app.databinding.FragmentTodofaqBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.faq.model.TodoFAQFragmentModel;
import ru.alsano.app.fragment.faq.view.TodoFAQFragmentView;

public class TodoFAQFragment extends BaseMvcFragment<TodoFAQFragmentView, TodoFAQFragmentModel> implements TodoFAQFragmentView, TodoHeadedFAQListView.FAQAdapter.Callback {
    FragmentTodofaqBinding binding;

    /**
     * Optional host listener. While it is null, article selections are ignored.
     */
    private Callback callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTodofaqBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configure();
        // setModelView must come before loadArticles, because the model starts nothing while no
        // view is attached.
        setModelView(this);
        getViewModel().loadArticles();
    }

    private void configure() {
        binding.faqList.setCallback(this);
    }

    @Override
    public Class<TodoFAQFragmentModel> getViewModelClass() {
        return TodoFAQFragmentModel.class;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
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
    public void displayArticles(List<TodoItem> tree) {
        binding.faqList.setData(tree);
    }

    @Override
    public void onArticleSelected(TodoArticle article) {
        if (callback != null)
            callback.onOpenArticle(article);
    }

    /**
     * Implemented by the host to act on the article chosen in the list.
     */
    public interface Callback {
        void onOpenArticle(TodoArticle article);
    }
}
