/*
 * Builds a sectioned RecyclerView list that summarises a draft form, with each row an HTML
 * snippet. The static add* helpers format field values into labelled HTML lines and append a
 * DraftItem, tied to a DraftHeaderItem section and an optional CurrentStep, to a list the caller
 * owns. The caller passes that list to the constructor, which shows the headers as sticky
 * sections. Tapping a row hands its step to the DraftSelected listener. Headers and rows take
 * their identity from one shared static counter, which equals and hashCode use.
 */
package ru.alsano.app.fragment.europrotocol.adapters;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.alsano.app.R;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.util.FormatingUtils;
import ru.alsano.app.util.FormattingUtil;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.EuroprotocolUtils;

public class DraftAdapter extends FlexibleAdapter<AbstractFlexibleItem> implements FlexibleAdapter.OnItemClickListener {

    /**
     * Shared by DraftHeaderItem and DraftItem and never reset, so each constructed header or row
     * gets the next value. Two rows with identical text and step therefore still compare unequal.
     */
    private static int id = 0;
    private final DraftSelected draftSelected;


    /**
     * The template must contain exactly one %s. A null or empty value is swapped for noValue, e.g.
     * format("<b>A:</b> %s", "", "x") gives "<b>A:</b> x".
     */
    public static String format(String template, String value, String noValue) {
        return String.format(template, TextUtils.isEmpty(value) ? noValue : value);
    }

    public static String formatNoFill(String template, String value) {
        // Uses the fixed Russian "not filled" text as the placeholder, so a labelled line is
        // always printed even when the value is missing.
        return format(template, value, "не заполнено");
    }

    /**
     * Picks one of two fixed strings by the flag instead of testing a value for emptiness.
     */
    public static String formatNoFill(String template, boolean condition, String trueResult, String falseResult) {
        return String.format(template, condition ? trueResult : falseResult);
    }

    /**
     * When the condition is false the whole line disappears, including its leading <br>, so later
     * lines close up without a blank gap.
     */
    public static String formatSkip(String template,  boolean condition, String value) {
        return condition ? String.format(template, value) : "";
    }

    /**
     * Like the three-argument formatSkip, but the test is whether the value itself is null or
     * empty.
     */
    public static String formatSkip(String template, String value) {
        return TextUtils.isEmpty(value) ? "" : String.format(template, value);
    }

    /**
     * Any count of zero or less takes the "no photos" branch. Positive counts are turned into text
     * by FormattingUtil.digitToPhoto.
     */
    public static String formatFotoCount(String template, int count) {
        return String.format(template, count > 0 ? "сделано " + FormattingUtil.digitToPhoto(count) : "фотографии отсутствуют");
    }

    /**
     * A null step stays null, which later hides the row's arrow and makes a tap report null to the
     * listener.
     */
    private static EuroprotocolEvents.CurrentStep step(EuroprotocolEvents.CurrentStep step, EuroprotocolConstants.Step targetStep) {
        return step == null ? null : step.changeStep(targetStep);
    }


    /**
     * Adds up to four rows to the given section: place and time, accident photos, the scheme and
     * the policy, in that order.
     */
    public static void addGeneralInfo(List<IFlexible> items, EuroprotocolEvents.CurrentStep step, DraftHeaderItem header, String lat, String lon, String addr, Object dateTime, int photoCount, boolean isSchemeExists, boolean isPolicyConfirmed, boolean isNeedPolicy) {
        String date = null;
        // A Date goes through FormatingUtils, any other non-null object is shown via toString, and
        // null falls through to the "not filled" placeholder.
        if (dateTime != null) {
            date = dateTime.toString();
            if (dateTime instanceof Date) {
                date = FormatingUtils.dateTimeToString((Date) dateTime);
            }
        }

        // Coordinates are shown as "lat lon" only when both strings are non-empty. Otherwise a
        // fixed "not determined" text is used.
        items.add(new DraftItem(
                step(step, EuroprotocolConstants.Step.PlaceAndTime),
                formatNoFill("<b>Адрес ДТП:</b> %s", addr) +
                        formatNoFill("<br><b>Координаты ДТП: </b> %s",
                                !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon),
                                lat + " " + lon, "не определены") +
                        formatNoFill("<br><b>Время ДТП: </b> %s", date), header));


        items.add(new DraftItem(
                step(step, EuroprotocolConstants.Step.PhotoAccident),
                formatFotoCount("<b>Место ДТП:</b> %s", photoCount),
                header));

        // A null step also suppresses the scheme row, not just the ScenarioPhoto scenario.
        if (step != null && step.scenario != EuroprotocolConstants.Scenario.ScenarioPhoto) {
            items.add(new DraftItem(
                    step(step, EuroprotocolConstants.Step.AssidentScheme),
                    formatNoFill("<b>Схема ДТП:</b> %s", isSchemeExists, "заполнена", "отсутствует"),
                    header));
        }

        if (isNeedPolicy) {
            // The policy row calls changeStep with a null target, so what a tap on it reports
            // depends on how CurrentStep handles that.
            items.add(new DraftItem(
                    step(step, null),
                    formatNoFill("<b>Полис: </b> %s", isPolicyConfirmed, "подтвержден", "не подтвержден"),
                    header));
            Log.d("KOLUS", "DraftAdapter addGeneralInfo: policyConfirmed " + isPolicyConfirmed);
        }

    }

    /**
     * The witnesses array must not be null, since length() is called on it. Entries that are not
     * JSON objects are skipped silently.
     */
    public static void addWitnesses(List<IFlexible> items, EuroprotocolEvents.CurrentStep step, DraftHeaderItem header, JSONArray witnesses) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < witnesses.length(); ++i) {
            JSONObject witness = null;
            try {
                witness = witnesses.getJSONObject(i);
            } catch (JSONException e) {
                witness = null;
            }

            if (witness != null) {
                // The double break goes only between witnesses, so the first one starts with no
                // leading gap.
                if (data.length() > 0)
                    data.append("<br><br>");

                data.append("<b>");
                data.append(witness.optString("Surname"));
                data.append(" ");
                data.append(witness.optString("FirstName"));
                data.append(" ");
                data.append(witness.optString("MiddleName"));
                data.append("</b>");

                // optString returns an empty string for a missing key, so absent fields fall back
                // to the "not filled" placeholder.
                data.append(formatNoFill("<br><b>Тел.</b>: %s", witness.optString("Phone")));
                data.append(formatNoFill("<br><b>Адрес:</b> %s", witness.optString("Address")));

                String fotoTC = witness.optString("Photo");
                String fotoReg = witness.optString("RegMarkPhoto");
                // The photo line appears only if at least one photo field is set. The comma is
                // added only when both are set, e.g. "ТС, Рег. знака ТС".
                if (!fotoTC.isEmpty() || !fotoReg.isEmpty()) {
                    data.append("<br><b>Сделано фото: </b>");
                    data.append(fotoTC.isEmpty() ? "" : "ТС");
                    data.append(fotoTC.isEmpty() || fotoReg.isEmpty() ? "" : ", ");
                    data.append(fotoReg.isEmpty() ? "" : "Рег. знака ТС");
                }
            }

        }

        // If no entry produced output the builder is empty, and format replaces it with a bold
        // "not filled".
        items.add(new DraftItem(
                step(step, EuroprotocolConstants.Step.Witnesses),
                format("%s", data.toString(), "<b>Не заполнено</b>"),
                header));
    }

    /**
     * The step is passed through unchanged. Categories are stringified with String.valueOf, so the
     * list may hold any element type.
     */
    public static void addLicense(List<IFlexible> items, EuroprotocolEvents.CurrentStep step, DraftHeaderItem header, String licenson_series, String licenson_number, String licenson_date, List licenson_categories) {
        StringBuilder categories_str = new StringBuilder();

        if (licenson_categories != null) {
            for (int i = 0; i < licenson_categories.size(); ++i) {
                categories_str.append(String.valueOf(licenson_categories.get(i)));
                categories_str.append(", ");
            }
            // drop the trailing separator
            if (categories_str.length() >= 2)
                categories_str = new StringBuilder(categories_str.substring(0, categories_str.length() - 2));
        }

        items.add(new DraftItem(
                step,
                "<b><big>Водительское удостоверение</b></big>" +
                        formatNoFill("<br><b>Серия и номер:</b> %s", TextUtils.isEmpty(licenson_series) && TextUtils.isEmpty(licenson_number) ? "" : licenson_series + " " + licenson_number) +
                        formatNoFill("<br><b>Дата выдачи:</b> %s", licenson_date) +
                        formatNoFill("<br><b>Категория:</b> %s", categories_str.toString().toString()),
                header));
    }

    public static void addDriver(List<IFlexible> items, EuroprotocolEvents.CurrentStep step, DraftHeaderItem header, String surname, String firstName, String middleName, String birthDay, String addr, String phone) {
        // The name line always has content, because the concatenation contains two spaces. So the
        // placeholder never shows there, while phone and address lines are dropped when empty.
        items.add(new DraftItem(
                step,
                "<b><big>Водитель</b></big>" +
                        formatNoFill("<br><b>%s</b>", surname + " " + firstName + " " + middleName) +
                        formatNoFill("<br><b>Дата рождения:</b> %s", birthDay)  +
                        formatSkip("<br><b>Тел.</b>: %s", phone) +
                        formatSkip("<br><b>Адрес:</b> %s", addr),
                header));
    }

    public static void addOwner(List<IFlexible> items, EuroprotocolEvents.CurrentStep step, DraftHeaderItem header, boolean isNotFill, String surname, String firstName, String middleName, Boolean isDriverOwner, String addr, String phone) {
        // Three cases are checked in order: not filled, driver is the owner (a null Boolean counts
        // as false), then the details. The name line is printed only when all three name parts are
        // non-empty.
        String owner_fio_str =
                "<b><big>Владелец ТС</b></big>" +
                        (isNotFill ? "<br>Не заполнено" :

                                isDriverOwner != null && isDriverOwner ? "<br>Водитель является владельцем ТС" :

                                formatSkip("<br><b>%s</b>", !TextUtils.isEmpty(surname) && !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(middleName), surname + " " + firstName + " " + middleName) +
                                formatSkip("<br><b>%s</b>", phone) +
                                formatSkip("<br><b>Адрес:</b> %s", addr)
                        );

        items.add(new DraftItem(
                step,
                owner_fio_str,
                header));
    }

    public static void addScheme(List<IFlexible> items, EuroprotocolEvents.CurrentStep step, DraftHeaderItem header, byte[] image) {
        // The incoming step is always redirected to DataFromEPGU, whatever step the caller passed.
        step = step == null ? null : step.changeStep(EuroprotocolConstants.Step.DataFromEPGU);
        DraftItem item = new DraftItem(
                step,
                "<b><big>Схема ДТП</b></big>" +
                        formatSkip("<br><b>%s</b>", image == null, "отсутствует"),
                header);
        items.add(item);
        // Setting the image after add still reaches the listed row, because the list holds this
        // same object.
        item.image = image;
    }

    public static void addTransport(List<IFlexible> items, EuroprotocolEvents.CurrentStep step, DraftHeaderItem header, String cartype, String model, String grz, String vin, String grzPhoto, String sts_series, String sts_number) {
        items.add(new DraftItem(
                step,
                "<b><big>Транспортное средство</b></big>" +
                        "<br>" +
                        formatNoFill("<b>%s</b>", !TextUtils.isEmpty(cartype) && !TextUtils.isEmpty(model), cartype + " " + model, "не заполнено") +
                        formatNoFill("<br><b>Гос. номер:</b> %s", grz) +
                        formatSkip("<br><b>VIN:</b> %s", vin) +
                        formatSkip("<br><b>СТС:</b> %s", !TextUtils.isEmpty(sts_series) && !TextUtils.isEmpty(sts_number), sts_series + " " + sts_number ) +
                        formatNoFill("<br><b>Фотография номера:</b> %s", !TextUtils.isEmpty(grzPhoto), "выполнена", "отсутствует"),
                header));
    }


    public static void addPolicy(List<IFlexible> items, EuroprotocolEvents.CurrentStep step, DraftHeaderItem header, String ser, String num, String date, String insurer, Boolean tePolicyPhotoExists) {
        items.add(new DraftItem(
                step,
                "<b><big>Полис</b></big>" +
                        formatNoFill("<br><b>Серия и номер:</b> %s", !TextUtils.isEmpty(num) && !TextUtils.isEmpty(ser), num + " " + ser, "не заполнено") +
                        formatNoFill("<br><b>Дата действия:</b> %s", date) +
                        formatNoFill("<br><b>Страховщик:</b> %s", insurer) +
                        (tePolicyPhotoExists == null ? "" : formatNoFill("<br><b>Фотография:</b> %s", tePolicyPhotoExists, "выполнена", "отсутствует")),
                header));
    }

    public static void addAccidentDescription(List<IFlexible> items, EuroprotocolEvents.CurrentStep step, DraftHeaderItem header, String tDescription, String tCircumstances, String tOtherCircumstances) {
        items.add(new DraftItem(
                step,
                "<b><big>Обстоятельства ДТП</b></big>" +
                        formatNoFill("<br><b>Описание ДТП своими словами:</b> %s", tDescription) +
                        formatNoFill("<br><b>Список обстоятельств ДТП:</b><br> %s", tCircumstances.replaceAll("[\n]", "<br>").replaceAll("[•]", "<big>•</big>")) +
                        formatSkip("<br><b>Другие обстоятельства:</b> %s", tOtherCircumstances),
                header));
    }


    /**
     * Same layout as addAccidentDescription without the free-text description line.
     */
    public static void addAccidentDescriptionB(List<IFlexible> items, EuroprotocolEvents.CurrentStep step, DraftHeaderItem header, String tCircumstances, String tOtherCircumstances) {
        items.add(new DraftItem(
                step,
                "<b><big>Обстоятельства ДТП</b></big>" +
                        formatNoFill("<br><b>Список обстоятельств ДТП:</b><br> %s", tCircumstances.replaceAll("[\n]", "<br>").replaceAll("[•]", "<big>•</big>")) +
                        formatSkip("<br><b>Другие обстоятельства:</b> %s", tOtherCircumstances),
                header));
    }



    public static void addImpactSite(List<IFlexible> items, EuroprotocolEvents.CurrentStep step, DraftHeaderItem header, String tImpactSite) {
        items.add(new DraftItem(
                step,
                "<b><big>Место первоначального удара</b></big>" +
                        formatNoFill("<br>%s", TextUtils.isEmpty(tImpactSite), "не указано", "указано"),
                header));
    }


    public static void addDamages(List<IFlexible> items, EuroprotocolEvents.CurrentStep step, DraftHeaderItem header, String tDamages) {
        items.add(new DraftItem(
                step,
                "<b><big>Поврежденные детали</b></big>" +
                        formatNoFill("<br> %s", tDamages.replaceAll("[\n]", "<br>").replaceAll("[•]", "<big>•</big>")),
                header));
    }

    public static void addOther(List<IFlexible> items, EuroprotocolEvents.CurrentStep step, DraftHeaderItem header, String sts_series, String sts_number, String eReg, boolean isVPSZ, String eOtherCircumstances) {
        items.add(new DraftItem(
                step,
                "<b><big>Дополнительные данные</b></big><br>" +
                        formatNoFill("<br><b>СТС:</b> %s", !TextUtils.isEmpty(sts_series) && !TextUtils.isEmpty(sts_number), sts_series + " " + sts_number, "не указано") +
                        formatNoFill("<br><b>Документ на право владения, пользования, распоряжения, управления ТС:</b> %s", !TextUtils.isEmpty(eReg), eReg, "не указано") +
                        formatNoFill("<br><b>Страхование ТС от ущерба:</b> %s", isVPSZ,"застраховано", "не застраховано") +
                        formatNoFill("<br><b>Иные обстоятельтва ДТП:</b> %s", !TextUtils.isEmpty(eOtherCircumstances), eOtherCircumstances, "не указано"),
                header));
    }


    public DraftAdapter(List items, DraftSelected listener) {
        // No listeners are passed to the superclass. The click listener is registered below only
        // when one is supplied, so with a null listener taps do nothing.
        super(items, null, false);
        this.draftSelected = listener;
        if (listener != null)
            this.addListener(this);

        // Headers are shown from the start and pinned while their section scrolls.
        this
                .setDisplayHeadersAtStartUp(true)
                .setStickyHeaders(true);
    }


    @Override
    public boolean onItemClick(View view, int position) {
        // Any DraftItem tap counts as handled, even one with a null step. Header taps return
        // false.
        AbstractFlexibleItem item = getItem(position);

        if (item instanceof DraftItem) {
            DraftItem draftItem = (DraftItem) item;
            if (draftSelected != null)
                draftSelected.onDraftSelected(draftItem.step);
            return true;
        }

        return false;
    }


    public interface DraftSelected {
        void onDraftSelected(EuroprotocolEvents.CurrentStep step);
    }


    /**
     * Section header row. Its text is rendered as HTML, and identity comes from the shared
     * counter.
     */
    public static class DraftHeaderItem extends AbstractHeaderItem<DraftHeaderItem.Holder> {

        private final String text;
        private final int id;

        public DraftHeaderItem(String text) {
            this.text = text;
            // Takes the next value of the counter shared with DraftItem, so header and row ids
            // never collide.
            this.id = ++DraftAdapter.id;
            setDraggable(false);
        }

        @Override
        public boolean equals(Object o) {
            // Equality is by id only, so two headers with the same text stay distinct sections.
            return (o instanceof DraftHeaderItem) && this.id == ((DraftHeaderItem) o).id;
        }

        public int getId() {
            return id;
        }

        @Override
        public int hashCode() {
            return this.id;
        }

        @Override
        public Holder createViewHolder(View view, FlexibleAdapter adapter) {
            return new Holder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, Holder holder, int position, List payloads) {
            holder.bind(this);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_draft_header;
        }


        /**
         * Passes true as the third constructor argument, the sticky-header variant of
         * FlexibleViewHolder.
         */
        static class Holder extends FlexibleViewHolder {

            TextView text;

            Holder(View view, FlexibleAdapter adapter) {
                super(view, adapter, true);
                text = view.findViewById(R.id.text);
            }

            private void bind(DraftHeaderItem item) {
                // Html.fromHtml interprets the <b> and <big> tags built by the caller.
                text.setText(Html.fromHtml(item.text));
            }

        }

    }


    /**
     * Summary row holding HTML text, the step a tap leads to, and an optional image. It belongs to
     * one DraftHeaderItem section.
     */
    public static class DraftItem extends AbstractFlexibleItem<DraftItem.Holder> implements ISectionable<DraftItem.Holder, DraftHeaderItem> {

        private final int id;
        private DraftHeaderItem header;
        private final String text;
        private final EuroprotocolEvents.CurrentStep step;
        /**
         * The only non-final payload field. Among the add* helpers shown, only addScheme sets it,
         * after construction.
         */
        private byte[] image;

        public DraftItem(EuroprotocolEvents.CurrentStep step, String text, DraftHeaderItem header) {
            this.step = step;
            this.text = text;
            this.header = header;
            this.id = ++DraftAdapter.id;
            // Rows are marked selectable, while headers are not made draggable.
            setSelectable(true);
        }

        public EuroprotocolEvents.CurrentStep getStep() {
            return step;
        }

        @Override
        public boolean equals(Object o) {
            return (o instanceof DraftItem) && this.id == ((DraftItem) o).id;
        }

        @Override
        public int hashCode() {
            return this.id;
        }

        @Override
        public Holder createViewHolder(View view, FlexibleAdapter adapter) {
            return new Holder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, Holder holder, int position, List payloads) {
            holder.bind(this);
        }

        @Override
        public DraftHeaderItem getHeader() {
            return header;
        }

        /**
         * Lets the adapter move the row to another section, so header is deliberately not final.
         */
        @Override
        public void setHeader(DraftHeaderItem item) {
            header = item;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_draft;
        }


        static class Holder extends FlexibleViewHolder {

            private final TextView text;
            private final ImageView arrow;
            private final ImageView image;




            Holder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                text = view.findViewById(R.id.text);
                arrow = view.findViewById(R.id.arrow);
                image = view.findViewById(R.id.image);
            }

            /**
             * The arrow shows only for rows with a step, as a hint that tapping navigates. The
             * bitmap is decoded on every bind.
             */
            private void bind(DraftItem item) {
                text.setText(Html.fromHtml(item.text));
                arrow.setVisibility(item.getStep() == null ? View.GONE : View.VISIBLE);
                if (item.image != null && item.image.length > 0) {
                    image.setImageBitmap(EuroprotocolUtils.getBitmap(item.image, image.getResources()));
                    image.setVisibility(View.VISIBLE);
                }
                else {
                    image.setImageBitmap(null);
                    image.setVisibility(View.GONE);
                }
            }
        }

    }


}
