/*
 * Chat message kinds with the numeric ids used on the wire in TYPE.
 */
package ru.alsano.app.data.model.chat;

import java.util.Arrays;

public enum Type  {
  Unknown(0),
  Text(1),
  File(2);

  long id;

  Type(long id){
    this.id = id;
  }

  /**
   * Scans all values for the id; any id not listed, e.g. 5, maps to Unknown, and 2 maps to File.
   */
  public static Type getValue(long id){
    return Arrays.stream(values())
        .filter(t -> t.id == id)
        .findFirst()
        .orElse(Unknown);
  }

  public long getId() {
    return id;
  }
}
