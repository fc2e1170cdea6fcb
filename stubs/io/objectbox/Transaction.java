// Replaces ObjectBox's Transaction (io.objectbox:objectbox-java): a write to the store that is saved to its file on commit.
package io.objectbox;

public class Transaction {
    private final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    /**
     * Rewrites the store's entire file.
     */
    void commit() {
        store.write();
    }
}
