/*
 * Binds a RelativeLayout-rooted list-item layout with ten children: nine TextViews, three of which
 * carry the btn prefix (btnAdd, btnCancel, btnDownload), and one ImageView, icon. Either inflate
 * overload inflates R.layout.listitem_gletter_item and passes the root to bind. bind checks all
 * ten ids in a fixed order before calling the private constructor, so every child field of a
 * returned binding is non-null. Callers can also use bind on a row inflated elsewhere.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemGletterItemBinding implements ViewBinding {
    public final TextView btnAdd;
    public final TextView btnCancel;
    public final TextView btnDownload;
    public final TextView dateTime;
    public final TextView dateTimeCreate;
    public final ImageView icon;
    public final TextView insuredName;
    public final TextView lpuInfo;
    public final TextView service;
    public final TextView statusName;
    private final RelativeLayout rootView;

    /**
     * Parameters follow the same order as the field declarations and the lookups in bind. Because
     * nine of them are TextViews, swapping two would still compile but would store each view in
     * the other's field.
     */
    private ListitemGletterItemBinding(RelativeLayout rootView, TextView btnAdd, TextView btnCancel, TextView btnDownload, TextView dateTime, TextView dateTimeCreate, ImageView icon, TextView insuredName, TextView lpuInfo, TextView service, TextView statusName) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnCancel = btnCancel;
        this.btnDownload = btnDownload;
        this.dateTime = dateTime;
        this.dateTimeCreate = dateTimeCreate;
        this.icon = icon;
        this.insuredName = insuredName;
        this.lpuInfo = lpuInfo;
        this.service = service;
        this.statusName = statusName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ListitemGletterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, and attaching is a separate addView. This keeps the row root as
     * the view passed to bind, and it requires a non-null parent when attachToParent is true.
     */
    public static ListitemGletterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_gletter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order btnAdd, btnCancel, btnDownload, dateTime, dateTimeCreate, icon,
     * insuredName, lpuInfo, service, statusName, each only after all earlier ones were found. The
     * first absent id goes into missingId and ends the search. For example, a layout lacking both
     * lpuInfo and service reports lpuInfo after seven successful lookups.
     */
    public static ListitemGletterItemBinding bind(View rootView) {
        String missingId;
        TextView btnAdd = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnAdd);
        if (btnAdd == null) {
            missingId = rootView.getResources().getResourceName(R.id.btnAdd);
        } else {
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnCancel);
            if (btnCancel == null) {
                missingId = rootView.getResources().getResourceName(R.id.btnCancel);
            } else {
                TextView btnDownload = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnDownload);
                if (btnDownload == null) {
                    missingId = rootView.getResources().getResourceName(R.id.btnDownload);
                } else {
                    TextView dateTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateTime);
                    if (dateTime == null) {
                        missingId = rootView.getResources().getResourceName(R.id.dateTime);
                    } else {
                        TextView dateTimeCreate = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateTimeCreate);
                        if (dateTimeCreate == null) {
                            missingId = rootView.getResources().getResourceName(R.id.dateTimeCreate);
                        } else {
                            // icon is the only ImageView among the children. A view of another
                            // type under this id makes the cast throw ClassCastException instead
                            // of producing the missing-view message.
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
                            if (icon == null) {
                                missingId = rootView.getResources().getResourceName(R.id.icon);
                            } else {
                                TextView insuredName = (TextView) ViewBindings.findChildViewById(rootView, R.id.insuredName);
                                if (insuredName == null) {
                                    missingId = rootView.getResources().getResourceName(R.id.insuredName);
                                } else {
                                    TextView lpuInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.lpuInfo);
                                    if (lpuInfo == null) {
                                        missingId = rootView.getResources().getResourceName(R.id.lpuInfo);
                                    } else {
                                        TextView service = (TextView) ViewBindings.findChildViewById(rootView, R.id.service);
                                        if (service == null) {
                                            missingId = rootView.getResources().getResourceName(R.id.service);
                                        } else {
                                            TextView statusName = (TextView) ViewBindings.findChildViewById(rootView, R.id.statusName);
                                            if (statusName != null) {
                                                return new ListitemGletterItemBinding((RelativeLayout) rootView, btnAdd, btnCancel, btnDownload, dateTime, dateTimeCreate, icon, insuredName, lpuInfo, service, statusName);
                                            }
                                            missingId = rootView.getResources().getResourceName(R.id.statusName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null, so missingId is assigned on every path that
        // gets here. The message joins the fixed prefix with the full resource name of that id,
        // and the exception type is NullPointerException even though it reports a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
