/*
 * Text view that formats its content as a Russian phone number: each instance builds its own
 * decoro mask, configures it, and attaches it as a format watcher during construction.
 */
package ru.alsano.app.component.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

public class PhoneNumberTextView extends TextView {

    /**
     * Field initialisers run after the superclass constructor returns and before configure(), so
     * the mask already exists when configure reads it.
     */
    MaskImpl phoneMask = new MaskImpl(
            PredefinedSlots.RUS_PHONE_NUMBER,
            true);

    public PhoneNumberTextView(Context context) {
        super(context);
        configure();
    }

    public PhoneNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public PhoneNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        phoneMask.setShowingEmptySlots(false);
        phoneMask.setHideHardcodedHead(true);
        MaskFormatWatcher maskWatcher = new MaskFormatWatcher(phoneMask);
        maskWatcher.installOn(this);
    }
}
