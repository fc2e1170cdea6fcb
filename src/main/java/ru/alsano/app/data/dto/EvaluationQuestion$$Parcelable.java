/*
 * Lets an EvaluationQuestion pass through an Android Parcel as Parceler's wrapper. writeToParcel
 * and CREATOR each open a fresh IdentityCollection and call the static write and read. Those two
 * must keep the same order: identity key, then id, question and answer. The key lets an instance
 * shared under one collection be written once and then referenced.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * The class which handles the actual parceling of data.  This is used by Parceler and should not
 * be used manually.
 **/
public class EvaluationQuestion$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.EvaluationQuestion> {

    private ru.alsano.app.data.dto.EvaluationQuestion evaluationQuestion;

    public EvaluationQuestion$$Parcelable(ru.alsano.app.data.dto.EvaluationQuestion evaluationQuestion) {
        this.evaluationQuestion = evaluationQuestion;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(evaluationQuestion, parcel, flags, new IdentityCollection());
    }

    /**
     * -1 from getKey means this question is new to the collection, so it gets a key and its
     * fields. Any other key is written alone as a back-reference.
     */
    public static void write(ru.alsano.app.data.dto.EvaluationQuestion evaluationQuestion, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(evaluationQuestion);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(evaluationQuestion));
            parcel.writeLong(evaluationQuestion.id);
            parcel.writeString(evaluationQuestion.question);
            // The score is written as a plain int, so a score that was never set comes back as its
            // default 0.
            parcel.writeInt(evaluationQuestion.answer);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.EvaluationQuestion getParcel() {
        return evaluationQuestion;
    }

    public static final Parcelable.Creator<EvaluationQuestion$$Parcelable> CREATOR = new Parcelable.Creator<EvaluationQuestion$$Parcelable>() {
        @Override
        public EvaluationQuestion$$Parcelable createFromParcel(Parcel parcel) {
            return new EvaluationQuestion$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public EvaluationQuestion$$Parcelable[] newArray(int size) {
            return new EvaluationQuestion$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.EvaluationQuestion read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the map returns the earlier instance. A key that is still reserved
        // means that instance is mid-build, which ends reading with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.EvaluationQuestion) identityMap.get(identity);
        } else {
            // The instance is registered under a reserved key before its fields are read, and
            // under the parcel's key only once all three are read.
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.EvaluationQuestion evaluationQuestion = new ru.alsano.app.data.dto.EvaluationQuestion();
            identityMap.put(reservedKey, evaluationQuestion);
            evaluationQuestion.id = parcel.readLong();
            evaluationQuestion.question = parcel.readString();
            evaluationQuestion.answer = parcel.readInt();
            identityMap.put(identity, evaluationQuestion);
            return evaluationQuestion;
        }
    }
}
