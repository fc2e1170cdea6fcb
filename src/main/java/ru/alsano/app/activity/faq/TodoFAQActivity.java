package ru.alsano.app.activity.faq;

import android.os.Bundle;
import android.view.View;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.TodoArticle;
import ru.alsano.app.databinding.ActivityTodofaqBinding;
import ru.alsano.app.fragment.faq.TodoFAQFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class TodoFAQActivity extends BaseEmptyMvcActivity implements TodoFAQFragment.Callback {
    ActivityTodofaqBinding binding;
    TodoFAQFragment faqFragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityTodofaqBinding.inflate(getLayoutInflater())).getRoot());
        configure();
    }

    private void configure() {
        // The lookup depends on setContentView having inflated the layout that contains the
        // faqFragment id.
        faqFragment = (TodoFAQFragment) getSupportFragmentManager().findFragmentById(R.id.faqFragment);
        faqFragment.setCallback(this);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    @Override public void onOpenArticle(TodoArticle article) {
        // Serializes the article into the intent extras under the "article" key and starts the
        // article screen from this activity.
        Bundler.todoFAQArticleActivity(article).start(this);
    }
}
