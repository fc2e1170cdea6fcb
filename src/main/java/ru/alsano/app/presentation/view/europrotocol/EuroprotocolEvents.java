/*
 * Small immutable value classes that carry a step, a QR reader type, photo parameters or a map
 * point between parts of the europrotocol flow, plus CurrentStep, which persists the current step
 * and scenario. CurrentStep writes itself as a JSON string to the app settings under the key
 * "euro_step", and restore() reads it back through deserialize(). The updateStep helpers and
 * changeStep only build a new value and never store it, so a caller that wants it kept must call
 * save() on the result.
 */
package ru.alsano.app.presentation.view.europrotocol;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;
import com.rsa.accident.osago.sdk.internal.presentation.qr.BaseScanBarcodeView.QRReaderType;

import java.io.Serializable;

import org.json.JSONObject;

import ru.alsano.app.core.App;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants.Scenario;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants.Step;

public class EuroprotocolEvents {

    public static class TakeQRCode {
        public final Step step;
        public final QRReaderType qrReaderType;

        public TakeQRCode(Step step, QRReaderType qrReaderType) {
            this.step = step;
            this.qrReaderType = qrReaderType;
        }
    }

    public static class TakePhoto {
        public final Step step;
        public final PhotoParams photoParams;

        public TakePhoto(Step step, PhotoParams photoParams) {
            this.step = step;
            this.photoParams = photoParams;
        }
    }

    /**
     * Has no fields; the type itself is the whole message.
     */
    public static class UpdateDraftLocal {
    }

    public static class ReturnStep {
        public final Step step;

        public ReturnStep(Step step) {
            this.step = step;
        }
    }

    public static class CurrentStep implements Serializable {
        public final Step step;
        public final Scenario scenario;
        public final String extData; //Дополнительные данные для восстановления состояния

        public CurrentStep(Step step, Scenario scenario) {
            this(step, scenario, null);
        }

        public CurrentStep(Step step, Scenario scenario, String extData) {
            this.step = step;
            this.scenario = scenario;
            // An empty string becomes null so serialize() leaves out the "ext" key. Because
            // optString("ext") yields "" for a missing key, deserialize() turns that back into
            // null, so a save and restore round trip stays consistent.
            this.extData = TextUtils.isEmpty(extData) ? null : extData;
        }

        public Scenario getScenario() {
            return scenario;
        }

        public void save() {
            App.getSettings().setString("euro_step", serialize());
        }

        /**
         * The JSON is built by hand and extData is escaped with JSONObject.quote(), so a quote or
         * backslash inside it still gives parseable output.
         */
        public String serialize() {
            // Example: step Cancel, scenario Unknown and no extData give
            // {"step":"Cancel","scenario":"Unknown"}.
            return "{\"step\":\"" + step.name() +
                    "\",\"scenario\":\"" + scenario.name() + "\"" +
                    (extData == null ? "" : ",\"ext\":" + JSONObject.quote(extData)) +
                    "}";
        }

        public static void clear() {
            // Stores the same Cancel/Unknown pair that deserialize() falls back to, so a cleared
            // value and an unreadable one restore alike.
            new CurrentStep(Step.Cancel, Scenario.Unknown).save();
        }

        public static CurrentStep updateStep(Step step, String ext) {
            // Takes the scenario from settings on each call; the returned value is not saved.
            return new CurrentStep(step, restore().scenario, ext);
        }

        public static CurrentStep updateStep(Step step) {
            // restore() runs twice here, once for the log line and once for the value, and each
            // run reads and parses the settings string.
            Log.d("KOLUS", "CurrentStep updateStep: restore() = " + restore());
            CurrentStep currentStep = restore();
            return new CurrentStep(step, currentStep.scenario);
        }

        public CurrentStep changeStep(Step step) {
            // Keeps this object's scenario rather than the stored one, and drops extData.
            return new CurrentStep(step, this.scenario);
        }

        public static CurrentStep restore() {
            // With nothing stored, the empty default fails to parse and the Cancel/Unknown
            // fallback is returned.
            return deserialize(App.getSettings().getString("euro_step", ""));
        }

        public static CurrentStep deserialize(String serialized) {
            try {
                JSONObject jsonObject = new JSONObject(serialized);
                // Missing keys fall back to Cancel and Unknown, but a stored name that matches no
                // enum constant makes valueOf throw and ends in the catch below.
                return new CurrentStep(Step.valueOf(
                        jsonObject.optString("step", Step.Cancel.name())),
                        Scenario.valueOf(jsonObject.optString("scenario", Scenario.Unknown.name())),
                        jsonObject.optString("ext"));
            } catch (Exception e) {
                // Any failure also discards extData.
                return new CurrentStep(Step.Cancel, Scenario.Unknown);
            }
        }
    }

    public static class MapCoord {
        public final LatLng coord;
        public final String address;

        public MapCoord(LatLng coord, String address) {
            this.coord = coord;
            this.address = address;
        }
    }
}
