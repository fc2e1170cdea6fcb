/*
 * A mutable holder: only the check state, the photo and the address can change after construction,
 * while name, id and custom are final.
 */
package ru.alsano.app.ui.component.europrotocol;

import android.graphics.Bitmap;

import java.util.Objects;

/**
 * One entry of a checklist: the text shown, the id it stands for, whether it is checked and, for
 * the damage list, the photo taken of it and its address. Two items are equal when their ids are,
 * whatever their check state or photo.
 */
public class CheckedItem {
    private final String detailName;
    private final String id;
    /**
     * False until setChecked is called.
     */
    private boolean checked;
    /**
     * Items typed in by the user rather than taken from a fixed list; the checklist keeps them but
     * does not show them. All items built here come from fixed lists.
     */
    private final boolean custom;
    /**
     * Null until a photo is set; the reference is stored as given.
     */
    private Bitmap photoBitmap;
    private String url;

    public CheckedItem(String detailName, String id) {
        this.detailName = detailName;
        this.id = id;
        this.custom = false;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCustom() {
        return custom;
    }

    public Bitmap getPhotoBitmap() {
        return photoBitmap;
    }

    public void setPhotoBitmap(Bitmap photoBitmap) {
        this.photoBitmap = photoBitmap;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CheckedItem)) return false;
        // Objects.equals also makes two items with null ids equal, and an item never equals an
        // object that is not a CheckedItem.
        return Objects.equals(id, ((CheckedItem) o).id);
    }

    @Override
    public int hashCode() {
        // Depends only on the final id, so toggling checked or changing the photo leaves the hash
        // unchanged and the item stays findable in hash sets; a null id hashes to 0.
        return Objects.hashCode(id);
    }
}
