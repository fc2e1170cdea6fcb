/*
 * Public static accessors for MedResult's package-private message and errorCode fields: each $FG$
 * method returns a field's value and each $FS$ method assigns one.
 */
package ru.alsano.app.data.dto.med;

public class MedResult$$PackageHelper {

  public static java.lang.String accessMedResult$FG$message(ru.alsano.app.data.dto.med.MedResult instance) {
    return ((ru.alsano.app.data.dto.med.MedResult) instance) .message;
  }

  public static long accessMedResult$FG$errorCode(ru.alsano.app.data.dto.med.MedResult instance) {
    return ((ru.alsano.app.data.dto.med.MedResult) instance) .errorCode;
  }

  /**
   * Assigns the base-class field even when the instance is a subclass that hides message, such as
   * MedInsured.
   */
  public static void accessMedResult$FS$message(ru.alsano.app.data.dto.med.MedResult instance, java.lang.String value) {
    ((ru.alsano.app.data.dto.med.MedResult) instance) .message = ((java.lang.String) value);
  }

  public static void accessMedResult$FS$errorCode(ru.alsano.app.data.dto.med.MedResult instance, long value) {
    ((ru.alsano.app.data.dto.med.MedResult) instance) .errorCode = ((long) value);
  }

}
