package ru.alsano.app.activity.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.TodoArticle;

public class TodoFAQArticleActivityBundler {

    public static final String TAG = "TodoFAQArticleActivityBundler";

    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    /**
     * Creates a Bundle when none is passed and writes the article only when it is non-null, so a
     * null article leaves the key absent instead of storing null.
     */
    public static Bundle saveState(TodoFAQArticleActivity target, Bundle state) {

        if (state == null) {
            state = new Bundle();
        }

        if (target.article != null) {
            parcelerSerializer.put("article", target.article, state);
        }

        return state;
    }

    /**
     * A null state is ignored, and the field is overwritten only when the key exists, so a missing
     * article keeps the field's current value.
     */
    public static void restoreState(TodoFAQArticleActivity target, Bundle state) {

        if (state == null) {
            return;
        }

        if (state.containsKey("article")) {
            target.article = parcelerSerializer.get("article", state);
        }
    }

    /**
     * The literal "article" used in saveState and restoreState equals Keys.ARTICLE, so both paths
     * can read bundles written by the other.
     */
    public interface Keys {

        String ARTICLE = "article";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over a null bundle, so isNull is true and the getters return
     * null or false instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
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
            return !isNull() && (bundle.containsKey(Keys.ARTICLE));
        }

        public TodoArticle article() {
            if (isNull()) {
                return null;
            }
            return parcelerSerializer.get(Keys.ARTICLE, bundle);
        }

        /**
         * Assigns only when the key is present, so parsing a bundle with no article does not clear
         * a field that is already set.
         */
        public void into(TodoFAQArticleActivity object) {
            if (hasArticle()) {
                object.article = article();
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
         * Each call builds a new Bundle; with no article set the result is empty, and
         * Parser.hasArticle then returns false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (article != null) {
                parcelerSerializer.put(Keys.ARTICLE, article, bundle);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TodoFAQArticleActivity.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startActivity(intent(context));
        }
    }
}
