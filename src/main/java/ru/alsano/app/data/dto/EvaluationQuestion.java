/*
 * One question parsed by Gson together with its NANSWER score. setAnswer replaces the score in
 * place, and Parceler's wrapper carries answer, so an edited score survives being parcelled.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One question of a visit evaluation and the score given to it.
 */
@Parcel
public class EvaluationQuestion {
    @SerializedName("IDRMMEDQUESTION")
    long id;

    @SerializedName("SQUESTION")
    String question;

    /**
     * A missing NANSWER leaves this int at 0.
     */
    @SerializedName("NANSWER")
    int answer;

    public long getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
