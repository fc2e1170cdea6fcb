package ru.alsano.app.fragment.products;

import android.os.Bundle;

import in.workarounds.bundler.parceler.ParcelerSerializer;

import ru.alsano.app.data.dto.ResoPolicyDetails;

/**
 * NOTE: Класс предназначен для упрощения сохранения состояния фрагмента, а также создания фрагмента с аргументами
 * Методы:
 * {@link #saveState} - сохраняет состояние фрагмента в бандл
 * {@link #restoreState} - восстанавливает состояние фрагмента из бандла
 * {@link Parser} - позволяет извлечь аргументы из бандла в которых они хранятся
 * {@link Builder} - упаковывает аргументы для передачи их в аргументы фрагмента
 */
public class RisksFragmentBundler {
    public static final String TAG = "RisksFragmentBundler";

    private static final ParcelerSerializer parcelerSerializer = new ParcelerSerializer();

    public static Bundle saveState(RisksFragment instance, Bundle saved) {
        if(saved == null) saved = new Bundle();
        // The whole details object is saved, not only the risks.
        if(instance.policy != null) parcelerSerializer.put(Keys.POLICY, instance.policy, saved);
        return saved;
    }

    public static void restoreState(RisksFragment instance, Bundle saved) {
        if(saved == null) return;
        // The cast assumes the value under this key was written by this class.
        if(saved.containsKey(Keys.POLICY)) instance.policy = (ResoPolicyDetails) parcelerSerializer.get(Keys.POLICY, saved);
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
        public ResoPolicyDetails policy() {
            if(isNull()) return null;
            // Unlike hasPolicy, a missing key is not checked here.
            return (ResoPolicyDetails) RisksFragmentBundler.parcelerSerializer.get(Keys.POLICY, bundle);
        }

        public void into(RisksFragment f) {
            // A field that is already set is kept when the arguments carry no policy.
            if(hasPolicy()) f.policy = policy();
        }
    }

    /**
     * Объект этого класса используется только что для того, что создать NewInstance метод фрагмента
     * и присвоить ему все аргументы.
     */
    public static class Builder {
        private ResoPolicyDetails policy;

        private Builder() {
        }

        public Builder policy(ResoPolicyDetails policy) {
            this.policy = policy;
            return this;
        }

        /**
         * With no policy set this gives an empty Bundle, not null.
         */
        public Bundle bundle() {
            Bundle arguments = new Bundle();
            if(policy != null) parcelerSerializer.put(Keys.POLICY, policy, arguments);
            return arguments;
        }

        public RisksFragment create() {
            RisksFragment f = new RisksFragment();
            f.setArguments(bundle());
            return f;
        }
    }

    public interface Keys {
        String POLICY = "policy";
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
}
