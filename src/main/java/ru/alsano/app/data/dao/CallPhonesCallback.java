/*
 * Callback contract for loaded call phones, plus postProcess, which orders and thins a phone list.
 */
package ru.alsano.app.data.dao;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.model.AppError;

public abstract class CallPhonesCallback {

    public abstract void onPhonesReceived(List<CallPhone> callPhones);

    public abstract void onError(AppError error);

    /**
     * Keeps the first phone with id 2, then id 1, then 3, then 4; other ids and repeats are
     * dropped, so ids [1,3,2,2,5] give [2,1,3].
     */
    public static List<CallPhone> postProcess(List<CallPhone> callPhones) {
        List<CallPhone> resultList = new ArrayList<>();

        addPhoneOfType(2, callPhones, resultList);
        addPhoneOfType(1, callPhones, resultList);
        addPhoneOfType(3, callPhones, resultList);
        addPhoneOfType(4, callPhones, resultList);

        return resultList;
    }

    private static void addPhoneOfType(int type, List<CallPhone> allPhones, List<CallPhone> resultList) {
        for (CallPhone callPhone : allPhones) {
            if (callPhone.getId() == type) {
                resultList.add(callPhone);
                break;
            }
        }
    }
}
