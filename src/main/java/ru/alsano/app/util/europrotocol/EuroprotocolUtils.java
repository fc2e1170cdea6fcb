/*
 * Static helpers for the europrotocol screens: input masks for a phone number and a date built
 * from decoro slots, SDK auth info assembled from the GLONASS and ESIA singletons, decoding of
 * image bytes into a Bitmap, square side lengths derived from the display width, and a scenario
 * label. Each method reads its source at call time, so results follow whatever the singletons, App
 * or the restored current step hold at that moment.
 */
package ru.alsano.app.util.europrotocol;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo;

import java.io.ByteArrayInputStream;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.europrotocol.EsiaData;
import ru.alsano.app.data.dto.europrotocol.GlonassData;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.tinkoff.decoro.slots.Slot;

import static ru.tinkoff.decoro.slots.PredefinedSlots.digit;
import static ru.tinkoff.decoro.slots.PredefinedSlots.hardcodedSlot;

public class EuroprotocolUtils {

    // 14779 - тег декоративных (неизменяемых) слотов маски
    public static final Slot[] PHONE_NUMBER_SLOT = new Slot[]{
            hardcodedSlot('+').withTags(14779),
            hardcodedSlot('7').withTags(14779),
            hardcodedSlot('(').withTags(14779),
            digit(),
            digit(),
            digit(),
            hardcodedSlot(')').withTags(14779),
            digit(),
            digit(),
            digit(),
            digit(),
            digit(),
            digit(),
            digit()
    };

    /**
     * Gives the day.month.year shape, for example 05.03.2021. Unlike the phone mask, these dots
     * carry no 14779 tag.
     */
    public static final Slot[] DATE_SLOT = new Slot[]{
            digit(),
            digit(),
            hardcodedSlot('.'),
            digit(),
            digit(),
            hardcodedSlot('.'),
            digit(),
            digit(),
            digit(),
            digit(),
    };

    /**
     * Формирует и возвращает данные для авторизации из Глонасс и ЕСИА
     * @return AuthInfo
     */
    public synchronized static AuthInfo getAuthInfo() {
        // The GUID and the token are read fresh on every call. A call made after SDKExecuter's
        // refresh methods have updated the singletons therefore picks up the new values.
        return new AuthInfo(GlonassData.getInstance().getSecurityGUID(), EsiaData.getInstance().getAccessToken());
    }

    public static Bitmap getBitmap(byte[] bitmap, Resources resources){
        ByteArrayInputStream imageStream = new ByteArrayInputStream(bitmap);
        // Decoding goes through BitmapDrawable, which reads the whole stream with the given
        // resources.
        return new BitmapDrawable(resources, imageStream).getBitmap();
    }

    /**
     * Возвращает размер стороны квадрата для отображения мини-фотографий (mini-photo)
     * @return int - длина стороны квадрата
     */
    public static int getSideForTwoMiniphotos() {
        int side;
        int padding = App.dpToPx(48.0F);
        Point size = App.getDisplaySize();
        // Example with a 1080 px wide display and a density where 48 dp is 144 px: (1080 - 144) /
        // 2 = 468. Integer division drops any remainder.
        side = (size.x - padding)/2;
        return side;
    }

    /**
     * Возвращает размер стороны квадрата для отображения квадратов фишек
     * @return int - длина стороны квадрата
     */
    public static int getSideForChips(Resources resources) {
        int side;
        int padding = App.dpToPx(64.0F);
        Point size = App.getDisplaySize();
        // Example with a 1080 px wide display where 64 dp is 192 px: (1080 - 192) / 5 = 177.6,
        // which is truncated to 177. The resources argument takes no part in the result.
        side = (size.x - padding)/5;
        return side;
    }

    /**
     * Возвращает текст с условным наименованием сценария протолокирования
     * @return String
     */
    public static String getScenarioName(){
        String scenarioName;
        // Any scenario other than ScenarioPhoto and ScenarioOne falls to the default and is
        // labelled "TWO DEVICE".
        switch (EuroprotocolEvents.CurrentStep.restore().scenario){
            case ScenarioPhoto:
                scenarioName = "PHOTOFIXATION";
                break;
            case ScenarioOne:
                scenarioName = "ONE DEVICE";
                break;
            default:
                scenarioName = "TWO DEVICE";
        }
        return scenarioName;
    }
}
