package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TodoItem$$Parcelable implements Parcelable, ParcelWrapper<TodoItem> {

  /**
   * Wrapped instance: writeToParcel serializes it and getParcel hands it back unchanged.
   */
  private TodoItem todoItem;

  public TodoItem$$Parcelable(TodoItem item) {
    todoItem = item;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(todoItem, parcel, flags, new IdentityCollection());
  }

  public static void write(TodoItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(item);
    // Instance already written in this pass: only its key goes out, and read resolves it back to
    // the earlier object.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the item and returns its new key, which read later uses to look up this
      // object.
      parcel.writeInt(identityMap.put(item));
      parcel.writeLong(item.productId);
      if (item.children == null) {
        // -1 marks a null list; an empty list writes 0 and reads back as an empty ArrayList, so
        // the two cases stay distinct.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(item.children.size());
        for (TodoItem child : item.children) {
          // Recursion depth follows the nesting depth of children.
          ru.alsano.app.data.dto.TodoItem$$Parcelable.write(child, parcel, flags, identityMap);
        }
      }
      parcel.writeString(item.name);
      if (item.articles == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(item.articles.size());
        for (TodoArticle article : item.articles) {
          ru.alsano.app.data.dto.TodoArticle$$Parcelable.write(article, parcel, flags, identityMap);
        }
      }
      
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because nothing written here is a file descriptor.
    return 0;
  }

  @Override
  public TodoItem getParcel() {
    return todoItem;
  }

  /**
   * Android looks up this static CREATOR by name to rebuild the wrapper on the receiving side.
   */
  public static final Parcelable.Creator<ru.alsano.app.data.dto.TodoItem$$Parcelable> CREATOR = new Parcelable.Creator<ru.alsano.app.data.dto.TodoItem$$Parcelable>() {
    @Override
    public ru.alsano.app.data.dto.TodoItem$$Parcelable createFromParcel(Parcel parcel) {
      return new ru.alsano.app.data.dto.TodoItem$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ru.alsano.app.data.dto.TodoItem$$Parcelable[] newArray(int size) {
      return new ru.alsano.app.data.dto.TodoItem$$Parcelable[size];
    }
  };

  public static TodoItem read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key means the object is still being built, so this reference cannot be resolved
      // and reading stops.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TodoItem) identityMap.get(identity);
    } else {
      TodoItem item;
      // The new item is registered under a reserved slot before its lists are read, so nested
      // reads see that slot as taken.
      int reservation = identityMap.reserve();
      item = new TodoItem();
      identityMap.put(reservation, item);
      item.productId = parcel.readLong();
      int childCount = parcel.readInt();
      java.util.List<TodoItem> children;
      if (childCount < 0) {
        children = null;
      } else {
        children = new ArrayList<TodoItem>(childCount);
        for (int i = 0; i < childCount; i++) {
          TodoItem child;
          child = ru.alsano.app.data.dto.TodoItem$$Parcelable.read(parcel, identityMap);
          children.add(child);
        }
      }
      item.children = children;
      item.name = parcel.readString();
      int articleCount = parcel.readInt();
      java.util.List<TodoArticle> articles;
      if (articleCount < 0) {
        articles = null;
      } else {
        articles = new ArrayList<TodoArticle>(articleCount);
        for (int i = 0; i < articleCount; i++) {
          TodoArticle article;
          article = ru.alsano.app.data.dto.TodoArticle$$Parcelable.read(parcel, identityMap);
          articles.add(article);
        }
      }
      item.articles = articles;
      // Stored under the identity read from the parcel, so later references carrying that key
      // return this same item.
      identityMap.put(identity, item);
      return item;
    }
  }
}
