/*
 * Attaches a decoro mask to a text view and empties the mask when the entered text becomes empty,
 * so the field can be cleared completely. install sets the mask to hide empty slots while keeping
 * its hardcoded head, then attaches it.
 */
package ru.alsano.app.util;

import android.text.TextUtils;
import android.widget.TextView;

import ru.tinkoff.decoro.FormattedTextChangeListener;
import ru.tinkoff.decoro.Mask;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.watchers.FormatWatcher;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

public class MaskEmptyFormatWatcher extends MaskFormatWatcher {

    public static MaskEmptyFormatWatcher install(MaskImpl mask, TextView textView) {
        mask.setShowingEmptySlots(false);
        mask.setHideHardcodedHead(false);
        return new MaskEmptyFormatWatcher(mask, textView);
    }


    public MaskEmptyFormatWatcher(MaskImpl mask, TextView editText) {
        this(mask);
        installOn(editText);
    }

    public MaskEmptyFormatWatcher(MaskImpl mask) {
        super(mask);
    }


    /**
     * Returns the mask's content without formatting characters.
     */
    public String getUnformated(){
        return getMask().toUnformattedString();
    }
    @Override
    public Mask getTrueMask() {
        return super.getTrueMask();
    }

    @Override
    public void installOn(TextView editText) {
        super.installOn(editText);
        // Set on every install; for empty new text it clears the mask and returns true, and for
        // any other text it returns false.
        this.setCallback(new FormattedTextChangeListener() {
            @Override
            public boolean beforeFormatting(String oldValue, String newValue) {
                if (TextUtils.isEmpty(newValue)) {
                    getTrueMask().clear();
                    return true;
                }
                return false;
            }

            @Override
            public void onTextFormatted(FormatWatcher formatWatcher, String s) {
            }
        });
    }
}
