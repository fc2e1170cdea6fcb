/*
 * Shows one article carried in the fragment arguments. After injection, displayArticle writes the
 * title and the content converted by FormattingUtil.toRichContent. It then adds one DocumentView
 * per attached document, or hides the document list when the article has none.
 */
package ru.alsano.app.fragment.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.component.reso.DocumentView;
import ru.alsano.app.data.dto.ArticleDocument;
import ru.alsano.app.data.dto.TodoArticle;
import ru.alsano.app.databinding.FragmentTodofaqArticleBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.util.FormattingUtil;

public class TodoFAQArticleFragment extends BaseFragment {
    FragmentTodofaqArticleBinding binding;
    TodoArticle article;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTodofaqArticleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must run before displayArticle, which reads the article field.
        Bundler.inject(this);
        configure();
        displayArticle();
    }

    /**
     * With a null article nothing is written. Document views are appended to docsList rather than
     * replacing its children, so this relies on a freshly inflated binding each time the view is
     * created.
     */
    private void displayArticle() {
        if (article != null) {
            binding.title.setText(article.getTitle());
            binding.content.setText(FormattingUtil.toRichContent(article.getContent()));

            // With no documents the list is hidden. With two documents, for example, two
            // DocumentViews are added and the list is made visible.
            if (article.getDocuments().size() > 0) {
                for(ArticleDocument doc : article.getDocuments()) {
                    DocumentView docView = new DocumentView(binding.docsList.getContext());
                    docView.setDocument(doc);
                    binding.docsList.addView(docView);
                }
                binding.docsList.setVisibility(View.VISIBLE);
            } else {
                binding.docsList.setVisibility(View.GONE);
            }
        }
    }

    private void configure() {
    }
}
