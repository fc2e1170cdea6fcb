/*
 * Identifies a claim image by a numeric id and resolves it to a Uri: a local file if one is
 * attached, otherwise an address built from a string resource and the id. Equality and hashing
 * depend on id alone.
 */
package ru.alsano.app.data.dto;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.io.File;

import org.parceler.Parcel;

import ru.alsano.app.R;
import ru.alsano.app.core.App;

@Parcel
public class ClaimImage {

    @SerializedName("ID")
    long id;

    public ClaimImage() {
    }

    /**
     * A local image takes the file's hashCode, widened to long, as its id, so two files with equal
     * paths get equal ids.
     */
    public ClaimImage(File localImage) {
        this.id = localImage.hashCode();
        localImageFile = localImage;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * An attached local file wins. Otherwise the result is the base resource string, then
     * "image/", then the id, so id 42 ends in image/42.
     */
    public Uri getImageUri() {
        if (localImageFile != null) return Uri.fromFile(localImageFile);
        return Uri.parse(String.format("%simage/%s",
                App.getContext().getResources().getString(R.string.reso_api_main_service),
                id + ""));
    }

    private transient File localImageFile;

    public File getLocalImageFile() {
        return localImageFile;
    }

    public void setLocalImageFile(File localImageFile) {
        this.localImageFile = localImageFile;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int: id 0x100000003 gives 3 ^ 1 = 2.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ClaimImage image = (ClaimImage) o;

        return id == image.id;
    }
}
