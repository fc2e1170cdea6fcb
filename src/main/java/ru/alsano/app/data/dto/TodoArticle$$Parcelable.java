package ru.alsano.app.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * The class which handles the actual parceling of data.  This is used by Parceler and should not
 * be used manually.
 **/
public class TodoArticle$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.TodoArticle> {

    private ru.alsano.app.data.dto.TodoArticle todoArticle;

    public TodoArticle$$Parcelable(ru.alsano.app.data.dto.TodoArticle todoArticle) {
        this.todoArticle = todoArticle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(todoArticle, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.TodoArticle todoArticle, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the article is new to this collection. Any other value is its key, and only
        // that key is written.
        int identity = identityMap.getKey(todoArticle);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(todoArticle));
            parcel.writeLong(todoArticle.id);
            parcel.writeLong(todoArticle.productId);
            parcel.writeString(todoArticle.title);
            parcel.writeString(todoArticle.content);
            // -1 marks a null list, as opposed to 0, which marks an empty one. read turns a
            // negative count back into null.
            if (todoArticle.documents == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(todoArticle.documents.size());
                for (ArticleDocument articleDocument : todoArticle.documents) {
                    // Passing the same identityMap down lets a document already written elsewhere
                    // in this parcel go out as a key only.
                    ArticleDocument$$Parcelable.write(articleDocument, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.TodoArticle getParcel() {
        return todoArticle;
    }

    public static final Parcelable.Creator<TodoArticle$$Parcelable> CREATOR = new Parcelable.Creator<TodoArticle$$Parcelable>() {
        @Override
        public TodoArticle$$Parcelable createFromParcel(Parcel parcel) {
            return new TodoArticle$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TodoArticle$$Parcelable[] newArray(int size) {
            return new TodoArticle$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.TodoArticle read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved key belongs to an article whose fields are still being read, so a
                // reference back to it is an instance loop and reading aborts.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.TodoArticle) identityMap.get(identity);
        } else {
            // The key is reserved and the bare article stored before any field is read, so nested
            // document reads run against a collection that already holds it.
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.TodoArticle todoArticle = new ru.alsano.app.data.dto.TodoArticle();
            identityMap.put(reservedKey, todoArticle);
            todoArticle.id = parcel.readLong();
            todoArticle.productId = parcel.readLong();
            todoArticle.title = parcel.readString();
            todoArticle.content = parcel.readString();
            int size = parcel.readInt();
            ArrayList<ArticleDocument> list;
            if (size < 0) {
                list = null;
            } else {
                // The count sizes the list up front, and exactly that many documents are read,
                // which keeps the stream aligned for whatever follows.
                list = new ArrayList<ArticleDocument>(size);
                for (int i = 0; i < size; i++) {
                    list.add(ArticleDocument$$Parcelable.read(parcel, identityMap));
                }
            }
            todoArticle.documents = list;
            // The article is filed under its stream identity only after the documents are read, so
            // later back-references resolve to the complete object.
            identityMap.put(identity, todoArticle);
            return todoArticle;
        }
    }
}
