/*
 * Temperature input that opens the number keypad and masks the text to two digits, a fixed point
 * and one digit.
 */
package ru.alsano.app.component.form;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.util.MaskEmptyFormatWatcher;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;

/**
 * Body temperature field: three typed digits are shown as "36.6".
 */
public class TemperatureEditText extends MaterialEditText {

    public TemperatureEditText(Context context) {
        super(context);
        configure();
    }

    public TemperatureEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public TemperatureEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The point is a hardcoded slot, so the user types only digits: 3, 6, 6 gives "36.6". The
        // mask is terminated, so a fourth digit is not accepted.
        MaskEmptyFormatWatcher.install(MaskImpl.createTerminated(new Slot[]{
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.hardcodedSlot('.'),
                PredefinedSlots.digit()
        }), this);
    }
}
