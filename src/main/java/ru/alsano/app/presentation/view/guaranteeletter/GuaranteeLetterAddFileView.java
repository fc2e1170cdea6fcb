/*
 * Declares the view calls for adding, listing and opening guarantee-letter files, each annotated
 * with the queue strategy that the matching state class uses for it.
 */
package ru.alsano.app.presentation.view.guaranteeletter;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.dto.med.GetGLetterFileResult;
import ru.alsano.app.data.model.AppError;

public interface GuaranteeLetterAddFileView extends MvpView {


    @StateStrategyType(AddToEndSingleStrategy.class)
    void addFiles(List<GetGLetterFileResult> files);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateFileList();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    /**
     * Replaces the whole replay queue, so after hiding progress a reattached view gets no earlier
     * file list or progress call.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void hideProgress();

    /**
     * Skip strategy: this call and the two below reach only views attached at call time.
     */
    @StateStrategyType(SkipStrategy.class)
    void showInfo(String message);

    @StateStrategyType(SkipStrategy.class)
    void showError(AppError appError);

    @StateStrategyType(SkipStrategy.class)
    void openDoc(byte[] binary, String fileName, String mimeType);
}
