package ru.alsano.app.activity.faq;

import android.os.Bundle;
import android.view.View;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.TodoArticle;
import ru.alsano.app.databinding.ActivityTodofaqArticleBinding;
import ru.alsano.app.fragment.faq.TodoFAQArticleFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class TodoFAQArticleActivity extends BaseEmptyMvcActivity {
    TodoArticle article;
    ActivityTodofaqArticleBinding binding;
    TodoFAQArticleFragment faqFragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills article, which configure hands to the fragment, so it has to run before
        // configure.
        Bundler.inject(this);

        setContentView((binding = ActivityTodofaqArticleBinding.inflate(getLayoutInflater())).getRoot());
        configure();
    }

    private void configure() {
        // Unlike the list screens, this fragment is created here rather than taken from the
        // layout, because it needs the article as an argument.
        faqFragment = Bundler.todoFAQArticleFragment(article).create();
        setFragment(faqFragment, R.id.faqFragment);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }
}
