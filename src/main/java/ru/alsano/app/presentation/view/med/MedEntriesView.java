/*
 * Adds two one-shot events to the entries callbacks: opening a file given as raw bytes with its
 * name and MIME type, and reporting a cancellation. Each event is stored until one view has
 * received it.
 */
package ru.alsano.app.presentation.view.med;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.presentation.view.base.EntriesView;

public interface MedEntriesView extends EntriesView {

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void onOpenFile(byte[] bytes, String filename, String mimeType);

    @StateStrategyType(OneExecutionAddToEndSingleStrategy.class)
    void onCancelled();
}
