package ru.alsano.app.fragment.products;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.ResoPolicy;

/**
 * NOTE: Класс предназначен для упрощения сохранения состояния фрагмента, а также создания фрагмента с аргументами
 * Методы:
 * {@link #saveState} - сохраняет состояние фрагмента в бандл
 * {@link #restoreState} - восстанавливает состояние фрагмента из бандла
 * {@link Parser} - позволяет извлечь аргументы из бандла в которых они хранятся
 * {@link Builder} - упаковывает аргументы для передачи их в аргументы фрагмента
 */
public class GeneralPolicyFragmentBundler {
    public static final String TAG = "GeneralPolicyFragmentBundler";

    /**
     * One serializer is shared by every call in this class, for both state and arguments.
     */
    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    /**
     * A null policy is left out, not stored as null, so restoreState leaves the field as it is.
     */
    public static Bundle saveState(GeneralPolicyFragment instance, Bundle saved) {
        if(saved == null) saved = new Bundle();
        // Only the short policy is saved; the loaded details and the callback are not, and must be
        // obtained again after re-creation.
        if(instance.policy != null) parcelerSerializer.put(Keys.POLICY, instance.policy, saved);
        return saved;
    }

    public static void restoreState(GeneralPolicyFragment instance, Bundle saved) {
        if(saved == null) return;
        // The cast assumes the value under this key was written by saveState above.
        if(saved.containsKey(Keys.POLICY)) instance.policy = (ResoPolicy) parcelerSerializer.get(Keys.POLICY, saved);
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
            return this.bundle == null;
        }

        public boolean hasPolicy() {
            // A bundle with no policy key counts the same as a null bundle.
            return !isNull() && bundle.containsKey(Keys.POLICY);
        }
        public ResoPolicy policy() {
            if(isNull()) return null;
            // Unlike hasPolicy, a missing key is not checked here; the result is whatever the
            // serializer gives for an absent key.
            return (ResoPolicy) GeneralPolicyFragmentBundler.parcelerSerializer.get(Keys.POLICY, bundle);
        }

        public void into(GeneralPolicyFragment f) {
            // A field that is already set is kept when the arguments carry no policy.
            if(hasPolicy()) f.policy = policy();
        }
    }

    /**
     * Объект этого класса используется только что для того, что создать NewInstance метод фрагмента
     * и присвоить ему все аргументы.
     */
    public static class Builder {
        private ResoPolicy policy;

        private Builder() {}

        public Builder policy(ResoPolicy policy) {
            this.policy = policy;
            return this;
        }

        /**
         * With no policy set this gives an empty Bundle, not null, so the fragment always has
         * arguments.
         */
        public Bundle bundle() {
            Bundle arguments = new Bundle();
            if(policy != null) parcelerSerializer.put(Keys.POLICY, policy, arguments);
            return arguments;
        }

        public GeneralPolicyFragment create() {
            GeneralPolicyFragment f = new GeneralPolicyFragment();
            f.setArguments(bundle());
            return f;
        }
    }

    public interface Keys {
        /**
         * The same key is used in saved state and in arguments, so both restore the same field.
         */
        String POLICY = "policy";
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
}
