/*
 * Request body that pairs a question id with an integer answer score, serialized by Gson under the
 * IDRMMEDQUESTION and NANSWER keys.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

public class AnswerRequest {
    @SerializedName("IDRMMEDQUESTION")
    long questionId;
    @SerializedName("NANSWER")
    int answerScore;

    /**
     * The long question id comes first. An int score passed there still compiles, so callers must
     * keep the argument order right.
     */
    public AnswerRequest(long questionId, int answerScore) {
        this.answerScore = answerScore;
        this.questionId = questionId;
    }

    public int getAnswerScore() {
        return answerScore;
    }

    public void setAnswerScore(int answerScore) {
        this.answerScore = answerScore;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
