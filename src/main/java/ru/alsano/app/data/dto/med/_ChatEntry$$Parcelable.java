/*
 * Wraps a _ChatEntry for an Android Parcel, writing an identity key and then nine fields as
 * interleaved strings and longs, and reading them back in identical order. The constructor and
 * getParcel hold the wrapped entry. writeToParcel and CREATOR open a fresh IdentityCollection per
 * pass and delegate to the static write and read. A repeated entry within one pass is sent as its
 * key only. Any change to field order in one method must be mirrored in the other.
 */
package ru.alsano.app.data.dto.med;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class _ChatEntry$$Parcelable
    implements Parcelable, ParcelWrapper<_ChatEntry>
{

    public _ChatEntry$$Parcelable(_ChatEntry chatEntry0)
    {
        chatEntry$$2 = chatEntry0;
    }

    /**
     * The leading int is the identity key. A finished key returns the existing entry, and a
     * reserved key means the entry is still under construction, so reading stops with an
     * exception.
     */
    public static _ChatEntry read(Parcel parcel, IdentityCollection identitycollection)
    {
        int i = parcel.readInt();
        if(identitycollection.containsKey(i))
        {
            if(identitycollection.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (_ChatEntry)identitycollection.get(i);
        } else
        {
            // The blank entry is registered before its fields are read, then stored again under
            // the parcel key once all nine values are set.
            int j = identitycollection.reserve();
            _ChatEntry _chatentry = new _ChatEntry();
            identitycollection.put(j, _chatentry);
            _chatentry.date = parcel.readString();
            _chatentry.userFrom = parcel.readString();
            _chatentry.fileName = parcel.readString();
            _chatentry.name = parcel.readString();
            // Strings and longs alternate here exactly as write emits them; reading a long where a
            // string was written would misalign the rest.
            _chatentry.id = parcel.readLong();
            _chatentry.idChatUser = parcel.readLong();
            _chatentry.message = parcel.readString();
            _chatentry.dateSend = parcel.readString();
            _chatentry.idChatType = parcel.readLong();
            identitycollection.put(i, _chatentry);
            return _chatentry;
        }
    }

    public static void write(_ChatEntry _chatentry, Parcel parcel, int i, IdentityCollection identitycollection)
    {
        // getKey gives -1 for an entry not yet written in this pass; any other value is written
        // alone as a back-reference.
        int j = identitycollection.getKey(_chatentry);
        if(j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            parcel.writeInt(identitycollection.put(_chatentry));
            parcel.writeString(_chatentry.date);
            parcel.writeString(_chatentry.userFrom);
            parcel.writeString(_chatentry.fileName);
            parcel.writeString(_chatentry.name);
            parcel.writeLong(_chatentry.id);
            parcel.writeLong(_chatentry.idChatUser);
            parcel.writeString(_chatentry.message);
            parcel.writeString(_chatentry.dateSend);
            parcel.writeLong(_chatentry.idChatType);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public _ChatEntry getParcel()
    {
        return chatEntry$$2;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(chatEntry$$2, parcel, i, new IdentityCollection());
    }

    public static final Parcelable.Creator<_ChatEntry$$Parcelable> CREATOR = new Parcelable.Creator<_ChatEntry$$Parcelable>() {
        public _ChatEntry$$Parcelable createFromParcel(Parcel parcel)
        {
            return new _ChatEntry$$Parcelable(_ChatEntry$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public _ChatEntry$$Parcelable[] newArray(int i)
        {
            return new _ChatEntry$$Parcelable[i];
        }

    }
;
    private _ChatEntry chatEntry$$2;

}
