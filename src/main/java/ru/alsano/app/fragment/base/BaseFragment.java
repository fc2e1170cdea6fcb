/*
 * Base fragment that gives subclasses a shared set of modal dialogs and error handling on top of
 * the Moxy MVP fragment. It registers itself with the app's event bus while its view exists and
 * unregisters when the view is destroyed. Yes/no questions, plain messages and HTML messages are
 * built with MaterialDialog. The many overloads narrow down to three builders, resolving string
 * resources and passing null for an omitted title or callback. Errors become message dialogs, and
 * closing one can log the user out or finish the host activity.
 */
package ru.alsano.app.fragment.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import moxy.MvpAppCompatFragment;

import org.greenrobot.eventbus.Subscribe;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.event.system.DummyEvent;
import ru.alsano.app.event.user.ForceLogoutEvent;
import ru.alsano.app.util.CrashlyticsHelper;
import ru.alsano.app.util.IntelliErrorMessageBuilder;

public class BaseFragment extends MvpAppCompatFragment {
    /**
     * When true (the default), closing an error dialog that was shown without its own callback
     * finishes the host activity; see showError.
     */
    private boolean finishOnError = true;

    public BaseFragment() {

    }

    /**
     * Goes back one step: if the parent manager holds back-stack entries, the top one is popped;
     * otherwise the whole host activity is finished, so a fragment that is its activity's only
     * screen closes it.
     */
    public void finish() {
        FragmentManager manager = getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events arrive only while the
        // fragment has a view.
        App.subscribe(this);
    }

    //отписываемся от шины при уничтожении вью фрагмента
    @Override
    public void onDestroyView() {
        App.unsubscribe(this);
        super.onDestroyView();
    }

    /**
     * Finishes the host activity outright and ignores any back stack, unlike finish().
     */
    public void forceFinish() {
        getActivity().finish();
    }

    public void showQuestion(int question, BaseActivity.QuestionDialogCallback cb) {
        // Shows the question with no title and with the default yes/no button labels.
        showQuestion(null, getString(question), cb);
    }

    public void showQuestion(String title, String question, BaseActivity.QuestionDialogCallback cb) {
        showQuestion(title, question, getString(R.string.generic_dialog_btn_yes), getString(R.string.generic_dialog_btn_no), cb);
    }

    /**
     * A positive click calls onPositiveAnswer, while both the negative button and a cancel such as
     * the back key call onNegativeAnswer, so cb treats a dismissal as a no. A null cb gives a
     * question whose answer is ignored, an empty title is left out, and an empty question becomes
     * empty content.
     */
    public void showQuestion(String title, String question, String positive, String negative, BaseActivity.QuestionDialogCallback cb) {
        MaterialDialog.Builder b = new MaterialDialog.Builder(getActivity());
        if (!TextUtils.isEmpty(title)) {
            b.title(title);
        }
        b.content(TextUtils.isEmpty(question) ? "" : question);
        b.positiveText(positive);
        b.negativeText(negative);
        b.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (cb != null) {
                    cb.onPositiveAnswer();
                }
            }
        });
        b.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (cb != null) {
                    cb.onNegativeAnswer();
                }
            }
        });
        b.cancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                if (cb != null) {
                    cb.onNegativeAnswer();
                }
            }
        });
        // Taps outside the dialog do not dismiss it, so it closes only through a button or a
        // cancel such as back.
        b.canceledOnTouchOutside(false).show();
    }

    public void showQuestion(String q, BaseActivity.QuestionDialogCallback cb) {
        showQuestion(null, q, cb);
    }

    public void showQuestion(int title, int q, BaseActivity.QuestionDialogCallback cb) {
        showQuestion(getString(title), getString(q), cb);
    }

    public void showMessage(int message) {
        showMessage(null, getString(message), null);
    }

    /**
     * Has a single OK button; both OK and a cancel call cb.onDialogClosed, so the caller learns of
     * any dismissal the same way, and cb may be null.
     */
    public void showMessage(String title, String message, final BaseActivity.DialogCloseCallback cb) {
        MaterialDialog.Builder b = new MaterialDialog.Builder(getActivity());
        if (!TextUtils.isEmpty(title)) {
            b.title(title);
        }
        if (!TextUtils.isEmpty(message)) {
            b.content(message);
        } else {
            b.content("");
        }
        b.positiveText(R.string.generic_dialog_btn_ok);
        b.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (cb != null) {
                    cb.onDialogClosed();
                }
            }
        });
        b.cancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                if (cb != null) {
                    cb.onDialogClosed();
                }
            }
        });
        b.show();
    }

    public boolean isFinishOnError() {
        return finishOnError;
    }

    public void setFinishOnError(boolean finishOnError) {
        this.finishOnError = finishOnError;
    }

    public void showMessage(int title, int message, final BaseActivity.DialogCloseCallback cb) {
        showMessage(getString(title), getString(message), cb);
    }

    public void showError(AppError error) {
        showError(error, null);
    }

    public void showError(AppError error, BaseActivity.DialogCloseCallback onCloseCallback) {
        // A 403 code is treated as needing a new login: the relogin text is shown and closing it
        // posts ForceLogoutEvent. onCloseCallback is not used on this path and nothing is logged.
        if (error.getCode() == 403) {
            showMessage(R.string.relogin_required, new BaseActivity.DialogCloseCallback() {
                @Override
                public void onDialogClosed() {
                    App.postEvent(new ForceLogoutEvent());
                }
            });
        } else {
            // Only errors that carry a local exception are reported to the crash logger before the
            // message is shown.
            if (error.getLocalException() != null) {
                CrashlyticsHelper.logException(error.getLocalException());
            }
            // The text comes from IntelliErrorMessageBuilder. Without a caller callback, the
            // default one finishes the host activity when finishOnError is set; for example,
            // showError(err) on a fragment left at the default true closes the activity after OK.
            showMessage(IntelliErrorMessageBuilder.build(App.getContext(), error), onCloseCallback == null ? new BaseActivity.DialogCloseCallback() {
                public void onDialogClosed() {
                    if (finishOnError) {
                        getActivity().finish();
                    }
                }
            } : onCloseCallback);
        }
    }

    public void showMessage(int message, final BaseActivity.DialogCloseCallback cb) {
        showMessage(null, getString(message), cb);
    }

    public void showMessage(String message, final BaseActivity.DialogCloseCallback cb) {
        showMessage(null, message, cb);
    }

    public void showMessage(String message) {
        showMessage(null, message, null);
    }

    public void showHtmlMessage(String message) {
        showHtmlMessage(null, message, null);
    }

    public void showHtmlMessage(String title, String message, final BaseActivity.DialogCloseCallback cb) {
        showHtmlMessage(title, message, false, cb);
    }

    /**
     * The content is first set as plain text, then replaced on the built dialog's content view
     * with Html.fromHtml(message), so markup is rendered; useLink adds Linkify.ALL auto-linking.
     */
    public void showHtmlMessage(String title, String message, boolean useLink, final BaseActivity.DialogCloseCallback cb) {
        MaterialDialog.Builder b = new MaterialDialog.Builder(getActivity());
        if (!TextUtils.isEmpty(title)) {
            b.title(title);
        }
        if (!TextUtils.isEmpty(message)) {
            b.content(message);
        } else {
            b.content("");
        }
        b.positiveText(R.string.generic_dialog_btn_ok);
        b.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (cb != null) {
                    cb.onDialogClosed();
                }
            }
        });
        b.cancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                if (cb != null) {
                    cb.onDialogClosed();
                }
            }
        });
        MaterialDialog dialog = b.build();
        if (useLink) {
            // The mask is set before setText because a TextView applies auto-linking when its text
            // is set.
            int flags = Linkify.ALL;
            dialog.getContentView().setAutoLinkMask(flags);
        }
        dialog.getContentView().setText(Html.fromHtml(message));
        dialog.show();
    }

    @Subscribe
    public void onDummyEvent(DummyEvent event) {
        //заглушка для обработки общих событий
    }
}
