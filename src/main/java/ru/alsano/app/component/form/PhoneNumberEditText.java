/*
 * Phone-number input that opens the phone keypad, while a mask watcher formats the text to the
 * Russian pattern as it is typed. getUnformattedPhone asks that watcher for the value and keeps
 * only its digits.
 */
package ru.alsano.app.component.form;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.util.MaskEmptyFormatWatcher;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;

/**
 * Phone field formatted as a Russian number, "+7 (916) 123-45-67", while typing.
 */
public class PhoneNumberEditText extends MaterialEditText {
    private MaskEmptyFormatWatcher formatWatcher;

    public PhoneNumberEditText(Context context) {
        super(context);
        configure();
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        // Every constructor runs this, so the watcher exists before getUnformattedPhone can be
        // called; the terminated mask stops input once it is full.
        formatWatcher = MaskEmptyFormatWatcher.install(MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER), this);
    }

    /**
     * The number as digits only, "79161234567"; empty while the field is empty.
     */
    public String getUnformattedPhone() {
        // Checked first, so an empty field returns empty without asking the watcher.
        if (TextUtils.isEmpty(getText())) return "";
        return formatWatcher.getUnformated().replaceAll("[^0-9]", "");
    }
}
