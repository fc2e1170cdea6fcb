package ru.alsano.app.fragment.faq;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.TodoArticle;

public class TodoFAQArticleFragmentBundler {

    public static final String TAG = "TodoFAQArticleFragmentBundler";

    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public interface Keys {
        String ARTICLE = "article";
    }

    /**
     * Creates a Bundle when outState is null. A null article writes no key, so a later
     * restoreState leaves the field untouched.
     */
    public static Bundle saveState(TodoFAQArticleFragment injectable, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        if(injectable.article != null) {
            parcelerSerializer.put(Keys.ARTICLE, injectable.article, outState);
        }
        return outState;
    }

    /**
     * A missing bundle and a missing key both keep the fragment's current article instead of
     * clearing it.
     */
    public static void restoreState(TodoFAQArticleFragment injectable, Bundle inState) {
        if(inState == null) {
            return;
        }
        if(inState.containsKey(Keys.ARTICLE)) {
            injectable.article = (TodoArticle) parcelerSerializer.get(Keys.ARTICLE, inState);
        }
    }

    @SuppressWarnings("ResourceType")
    public static Parser parse(Bundle input) {
        return new Parser(input);
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasArticle() {
            return !isNull() && bundle.containsKey(Keys.ARTICLE);
        }

        public TodoArticle article() {
            if(isNull()) {
                return null;
            }
            return (TodoArticle) parcelerSerializer.get(Keys.ARTICLE, bundle);
        }

        /**
         * Assigns only when the key is present, so an absent article never overwrites a value the
         * fragment already holds.
         */
        public void into(TodoFAQArticleFragment injectable) {
            if(hasArticle()) {
                injectable.article = article();
            }
        }
    }

    public static class Builder {
        private TodoArticle article;

        private Builder() {
        }

        public Builder article(TodoArticle article) {
            this.article = article;
            return this;
        }

        /**
         * A null article yields an empty Bundle, for which Parser.hasArticle reports false.
         */
        public Bundle bundle() {
            Bundle output = new Bundle();
            if(article != null) {
                parcelerSerializer.put(Keys.ARTICLE, article, output);
            }
            return output;
        }

        /**
         * The article reaches the new fragment only through its arguments Bundle.
         */
        public TodoFAQArticleFragment create() {
            TodoFAQArticleFragment fragment = new TodoFAQArticleFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
