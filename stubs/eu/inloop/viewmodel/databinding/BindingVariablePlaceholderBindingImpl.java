// Missing part of the AndroidViewModel library (eu.inloop.viewmodel; not served by any registry): the binding of its layout binding_variable_placeholder.
package eu.inloop.viewmodel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The layout only declares the variable viewModel (BR id 1 in DataBinderMapperImpl) and binds it to no
 * view, so executing the bindings only clears the dirty flags.
 */
public class BindingVariablePlaceholderBindingImpl extends ViewDataBinding {
    private static final int BR_VIEW_MODEL = 1;

    private long mDirtyFlags = -1L;
    @Nullable
    private Object mViewModel;

    public BindingVariablePlaceholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private BindingVariablePlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR_VIEW_MODEL) return false;
        mViewModel = variable;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
