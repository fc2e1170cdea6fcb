/*
 * Request body that Gson serialises for a visit evaluation: a quality id, the LNOTVISIT flag, a
 * comment and a list of answers. The constructor sets the three scalar fields and leaves answers
 * as an empty list for the caller to fill or replace.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LpuVisitEvaluationRequest {

    @SerializedName("IDQUALITY")
    long qualityId;

    @SerializedName("LNOTVISIT")
    boolean notAvisit;

    @SerializedName("SCOMMENT")
    String comment;

    /**
     * Starts empty; setAnswers swaps in the caller's list rather than copying into this one.
     */
    @SerializedName("ANSWERS")
    List<AnswerRequest> answers = new ArrayList<>();

    /**
     * The class has no no-argument constructor, so code that builds it must supply all three
     * values here.
     */
    public LpuVisitEvaluationRequest(long qualityId, boolean notAvisit, String comment) {
        this.comment = comment;
        this.notAvisit = notAvisit;
        this.qualityId = qualityId;
    }

    public List<AnswerRequest> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswerRequest> answers) {
        this.answers = answers;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isNotAvisit() {
        return notAvisit;
    }

    public void setNotAvisit(boolean notAvisit) {
        this.notAvisit = notAvisit;
    }

    public long getQualityId() {
        return qualityId;
    }

    public void setQualityId(long qid) {
        this.qualityId = qid;
    }
}
