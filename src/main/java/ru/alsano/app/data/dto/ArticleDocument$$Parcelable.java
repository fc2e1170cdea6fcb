/*
 * Wraps an ArticleDocument so it can travel in a Bundle or Intent: write puts an identity key and
 * then its two strings into a Parcel, and read takes them back in the same order. An
 * IdentityCollection gives each object an integer key within one pass. An object met again in that
 * pass is written only as its key and is read back as the same instance. Because a Parcel holds no
 * field names, write and read must keep the same field order. A field added to ArticleDocument has
 * to go at the same place in both.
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
public class ArticleDocument$$Parcelable implements Parcelable, ParcelWrapper<ru.alsano.app.data.dto.ArticleDocument> {

    private ru.alsano.app.data.dto.ArticleDocument articleDocument;

    public ArticleDocument$$Parcelable(ru.alsano.app.data.dto.ArticleDocument articleDocument) {
        this.articleDocument = articleDocument;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(articleDocument, parcel, flags, new IdentityCollection());
    }

    public static void write(ru.alsano.app.data.dto.ArticleDocument articleDocument, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written in this pass.
        int identity = identityMap.getKey(articleDocument);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new key, which is written before the fields so read can see it
            // first.
            parcel.writeInt(identityMap.put(articleDocument));
            parcel.writeString(articleDocument.documentName);
            parcel.writeString(articleDocument.comments);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ru.alsano.app.data.dto.ArticleDocument getParcel() {
        return articleDocument;
    }

    public static final Parcelable.Creator<ArticleDocument$$Parcelable> CREATOR = new Parcelable.Creator<ArticleDocument$$Parcelable>() {
        @Override
        public ArticleDocument$$Parcelable createFromParcel(Parcel parcel) {
            return new ArticleDocument$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ArticleDocument$$Parcelable[] newArray(int size) {
            return new ArticleDocument$$Parcelable[size];
        }
    };

    public static ru.alsano.app.data.dto.ArticleDocument read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A key that is reserved but not yet filled points to an object still being built,
                // so read stops here instead of returning a half-made instance.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ru.alsano.app.data.dto.ArticleDocument) identityMap.get(identity);
        } else {
            // The new instance is registered under a reserved key before its fields are read, so
            // any reference to it met during the read resolves to this instance.
            int reservedKey = identityMap.reserve();
            ru.alsano.app.data.dto.ArticleDocument articleDocument = new ru.alsano.app.data.dto.ArticleDocument();
            identityMap.put(reservedKey, articleDocument);
            articleDocument.documentName = parcel.readString();
            articleDocument.comments = parcel.readString();
            // Also stored under the key read from the parcel, which is the key that later
            // back-references in the same parcel carry.
            identityMap.put(identity, articleDocument);
            return articleDocument;
        }
    }
}
