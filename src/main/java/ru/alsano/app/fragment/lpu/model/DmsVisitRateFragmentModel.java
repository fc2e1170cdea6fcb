/*
 * Loads rating questions for a visit and submits the user's evaluation, reporting to
 * DmsVisitRateFragmentView. loadVisit keeps both the visit and the evaluation data returned for
 * it. submitEvaluaiton sends that stored data back together with the user's answers, so it depends
 * on an earlier load having returned data.
 */
package ru.alsano.app.fragment.lpu.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.EvaluationSubmitCallback;
import ru.alsano.app.data.dao.LpuVisitEvaluationDataCallback;
import ru.alsano.app.data.dto.EvaluationQuestion;
import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.data.dto.LpuVisitEvaluatipnData;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.lpu.view.DmsVisitRateFragmentView;

public class DmsVisitRateFragmentModel extends AbstractViewModel<DmsVisitRateFragmentView> {
    private LpuVisit visit;

    /**
     * Evaluation data from the last successful load; it stays null if the load ended with an error
     * or no data.
     */
    private LpuVisitEvaluatipnData questions;

    public void loadVisit(LpuVisit visit) {
        // Stored before the request, so getVisit() returns this visit even if loading the
        // questions fails.
        this.visit = visit;

        if (getView() != null) {
            getView().showProgress();
        }

        // There are three possible outcomes: data, error, or no data, and each one hides progress
        // before the view is told.
        App.getDataController().getLpuVisitRatingQuestions(visit.getId(), new LpuVisitEvaluationDataCallback() {
            @Override
            public void onEvaluationDataLoaded(LpuVisitEvaluatipnData data) {
                questions = data;
                if (getView() != null) {
                    getView().hideProgress();
                    // The visit shown is the parameter captured by the callback, the same object
                    // that was stored in the field.
                    getView().displayVisit(visit, questions);
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(error);
                }
            }

            @Override
            public void onNoDataFound() {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onNoRatingDataFound();
                }
            }
        });
    }

    public LpuVisit getVisit() {
        return visit;
    }

    /**
     * The parameter named questions hides the field, so the call below uses this.questions for the
     * stored data and questions for the user's answers.
     */
    public void submitEvaluaiton(List<EvaluationQuestion> questions,
                                 String evaluationComment,
                                 boolean allowToUseReviewAnonym) {
        if (getView() != null) {
            getView().showProgress();
        }

        App.getDataController().submitEvaluaiton(this.questions,
                questions,
                evaluationComment,
                allowToUseReviewAnonym,
                new EvaluationSubmitCallback() {
                    @Override
                    public void onEvaluationSubmitted() {
                        if (getView() != null) {
                            getView().hideProgress();
                            getView().onVisitRated();
                        }
                    }

                    @Override
                    public void onError(AppError error) {
                        if (getView() != null) {
                            getView().hideProgress();
                            getView().showError(error);
                        }
                    }
                });
    }}
