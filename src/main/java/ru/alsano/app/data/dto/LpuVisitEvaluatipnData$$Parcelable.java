/*
 * Moves a LpuVisitEvaluatipnData through an Android Parcel: identity key, date, doctorName, the
 * questions list, policyNumber, noVisit and qualityId, in that order. Each EvaluationQuestion is
 * handled by EvaluationQuestion$$Parcelable with the same IdentityCollection, so a question
 * instance shared within one parcel is sent once and rebuilt as one object. writeToParcel and
 * CREATOR each start a fresh collection; the static write and read do the work.
 */
package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LpuVisitEvaluatipnData$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.LpuVisitEvaluatipnData> {

  private ru.alsano.app.data.dto.LpuVisitEvaluatipnData lpuVisitEvaluatipnData;

  public LpuVisitEvaluatipnData$$Parcelable(ru.alsano.app.data.dto.LpuVisitEvaluatipnData lpuVisitEvaluatipnData) {
    this.lpuVisitEvaluatipnData = lpuVisitEvaluatipnData;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(lpuVisitEvaluatipnData, parcel, flags, new IdentityCollection());
  }

  public static void write(ru.alsano.app.data.dto.LpuVisitEvaluatipnData lpuVisitEvaluatipnData, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this object has not been written in the current parcel; otherwise only its key is
    // written and the fields are skipped.
    int identity = identityMap.getKey(lpuVisitEvaluatipnData);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identity = identityMap.put(lpuVisitEvaluatipnData);
      // The key precedes the fields so read can register the object before reading nested
      // questions.
      parcel.writeInt(identity);
      // Every write from here must stay in step with read below; changing the type or order on one
      // side misreads every later value.
      parcel.writeString(lpuVisitEvaluatipnData.date);
      parcel.writeString(lpuVisitEvaluatipnData.doctorName);
      // A null list is sent as -1 and an empty one as 0; three questions send 3 followed by three
      // question records.
      if (lpuVisitEvaluatipnData.questions == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(lpuVisitEvaluatipnData.questions.size());
        for (ru.alsano.app.data.dto.EvaluationQuestion evaluationQuestion : lpuVisitEvaluatipnData.questions) {
          // The shared identityMap is what lets a repeated question instance collapse to a key.
          EvaluationQuestion$$Parcelable.write(evaluationQuestion, parcel, flags, identityMap);
        }
      }
      parcel.writeString(lpuVisitEvaluatipnData.policyNumber);
      // Sent as 1 or 0; read accepts only 1 as true.
      parcel.writeInt(lpuVisitEvaluatipnData.noVisit ? 1 : 0);
      parcel.writeLong(lpuVisitEvaluatipnData.qualityId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ru.alsano.app.data.dto.LpuVisitEvaluatipnData getParcel() {
    return lpuVisitEvaluatipnData;
  }

  public static ru.alsano.app.data.dto.LpuVisitEvaluatipnData read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key either returns the instance built earlier in this parcel or, if still reserved,
    // stops reading because that object is unfinished.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ru.alsano.app.data.dto.LpuVisitEvaluatipnData) identityMap.get(identity);
    } else {
      ru.alsano.app.data.dto.LpuVisitEvaluatipnData lpuVisitEvaluatipnData;
      // Registering the empty object first lets nested records that refer back to it resolve to
      // this instance.
      int reservedKey = identityMap.reserve();
      lpuVisitEvaluatipnData = new ru.alsano.app.data.dto.LpuVisitEvaluatipnData();
      identityMap.put(reservedKey, lpuVisitEvaluatipnData);
      lpuVisitEvaluatipnData.date = parcel.readString();
      lpuVisitEvaluatipnData.doctorName = parcel.readString();
      int questionCount = parcel.readInt();
      java.util.ArrayList<ru.alsano.app.data.dto.EvaluationQuestion> questions;
      // Count -1 restores null, and 0 gives an empty list.
      if (questionCount < 0) {
        questions = null;
      } else {
        questions = new java.util.ArrayList<ru.alsano.app.data.dto.EvaluationQuestion>(questionCount);
        for (int i = 0; i < questionCount; i++) {
          ru.alsano.app.data.dto.EvaluationQuestion evaluationQuestion;
          evaluationQuestion = EvaluationQuestion$$Parcelable.read(parcel, identityMap);
          questions.add(evaluationQuestion);
        }
      }
      lpuVisitEvaluatipnData.questions = questions;
      lpuVisitEvaluatipnData.policyNumber = parcel.readString();
      lpuVisitEvaluatipnData.noVisit = parcel.readInt() == 1;
      lpuVisitEvaluatipnData.qualityId = parcel.readLong();
      // Stores the completed object under the key that write sent.
      identityMap.put(identity, lpuVisitEvaluatipnData);
      return lpuVisitEvaluatipnData;
    }
  }

  public static final Parcelable.Creator<LpuVisitEvaluatipnData$$Parcelable> CREATOR = new Parcelable.Creator<LpuVisitEvaluatipnData$$Parcelable>() {
    @Override
    public LpuVisitEvaluatipnData$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // A fresh map per unparcelling matches the fresh map used on the writing side.
      return new LpuVisitEvaluatipnData$$Parcelable(read(parcel, new IdentityCollection()));
    }
    @Override
    public LpuVisitEvaluatipnData$$Parcelable[] newArray(int size) {
      return new LpuVisitEvaluatipnData$$Parcelable[size];
    }
  };
}
