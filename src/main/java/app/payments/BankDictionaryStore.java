/*
 * Interface to observe, clear and save BankDictionary entries, each call taking a String as its
 * first argument.
 */
package app.payments;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import sbp.payments.sdk.entity.BankDictionary;

public interface BankDictionaryStore {
    Flow<List<BankDictionary>> observeBankDictionary(String str);

    void clearBankDictionary(String str);

    void saveBankDictionary(String str, BankDictionary bankDictionary);
}
