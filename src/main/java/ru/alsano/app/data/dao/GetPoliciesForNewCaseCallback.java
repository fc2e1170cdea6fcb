/*
 * Listener for a policy-list load, plus a static filter that keeps only the policies whose product
 * id equals 3, in their original order.
 */
package ru.alsano.app.data.dao;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.model.AppError;

public abstract class GetPoliciesForNewCaseCallback {
    public abstract void onPoliciesLoaded(List<ResoPolicy> policyList);
    public abstract void onError(AppError error);

    public static List<ResoPolicy> filterCompatiblePolicies(List<ResoPolicy> policyList){
        List<ResoPolicy> result = new ArrayList<>();
        for (ResoPolicy item : policyList){
            // Every other policy is dropped. An empty input yields a new empty list, never the
            // input list itself.
            if (item.getProductId() == 3){
                result.add(item);
            }
        }
        return result;
    }
}
