/*
 * Listener that receives the loaded ResoPolicy list, or an AppError when loading fails.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.model.AppError;

public interface PoliciesListCallback {
    void onPoliciesLoaded(List<ResoPolicy> policies);
    void onError(AppError error);
}
