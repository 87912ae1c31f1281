/*
 * Builds and shows an AlertDialog whose window is centered, with up to three optional buttons.
 * Every overload leads to the first show, which sets icon, title and message, adds each non-null
 * button, then creates, centers and shows the dialog before returning it. The shorter overloads
 * supply icon 0 and the prompt title. showConfirm adds confirm and cancel buttons, and showMessage
 * adds one positive button. DialogButton pairs a label with an optional listener.
 */
package com.solrotro.baselibrary.compat;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.Window;

import com.solrotro.baselibrary.R;

import net.tellarel.app.library.helper.IAppHelper;

public class AlertDialogCompat {
    public static AlertDialog show(@NonNull Context context, @DrawableRes int iconResId, @StringRes int titleResId, CharSequence message,
                                   @Nullable DialogButton positiveDialogButton,
                                   @Nullable DialogButton negativeDialogButton,
                                   @Nullable DialogButton neutralDialogButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(iconResId);
        builder.setTitle(titleResId);
        builder.setMessage(message);

        // A null DialogButton leaves that button slot off the dialog entirely.
        if (positiveDialogButton != null) {
            builder.setPositiveButton(positiveDialogButton.text, positiveDialogButton.clickListener);
        }

        if (negativeDialogButton != null) {
            builder.setNegativeButton(negativeDialogButton.text, negativeDialogButton.clickListener);
        }

        if (neutralDialogButton != null) {
            builder.setNeutralButton(neutralDialogButton.text, neutralDialogButton.clickListener);
        }

        AlertDialog dialog = builder.create();
        // getWindow can return null, and then the gravity step is skipped and the dialog still
        // shows.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        // The dialog is already showing when returned, so the caller can dismiss it or keep a
        // reference.
        dialog.show();

        return dialog;
    }

    public static AlertDialog show(@NonNull Context context, CharSequence message, @Nullable DialogButton positiveDialogButton,
                                   @Nullable DialogButton negativeDialogButton,
                                   @Nullable DialogButton neutralDialogButton) {
        // The message is used as given; the icon is 0 and the title is the prompt string.
        return show(context, 0, R.string.title_prompt, message, positiveDialogButton, negativeDialogButton, neutralDialogButton);
    }

    public static AlertDialog show(@NonNull Context context, @StringRes int message, @Nullable DialogButton positiveDialogButton,
                                   @Nullable DialogButton negativeDialogButton,
                                   @Nullable DialogButton neutralDialogButton) {
        // The resource is resolved with getText, so any styled spans in the string are kept.
        return show(context, 0, R.string.title_prompt, context.getText(message), positiveDialogButton, negativeDialogButton, neutralDialogButton);
    }

    /**
     * The cancel button has a null listener, so it only closes the dialog.
     */
    public static AlertDialog showConfirm(@NonNull Context context, @StringRes int message, @Nullable DialogInterface.OnClickListener positiveClickListener) {
        return AlertDialogCompat.show(context, message,
                new DialogButton(R.string.btn_confirm, positiveClickListener),
                new DialogButton(R.string.btn_cancel, null), null);
    }

    public static AlertDialog showConfirm(@NonNull Context context, CharSequence message, @Nullable DialogInterface.OnClickListener positiveClickListener) {
        return AlertDialogCompat.show(context, message,
                new DialogButton(R.string.btn_confirm, positiveClickListener),
                new DialogButton(R.string.btn_cancel, null), null);
    }

    public static AlertDialog showMessage(@NonNull Context context, @StringRes int message, @Nullable DialogInterface.OnClickListener positiveClickListener) {
        // Uses the btn_kown label as the single button text.
        return AlertDialogCompat.showMessage(context, message, R.string.btn_kown, positiveClickListener);
    }

    public static AlertDialog showMessage(@NonNull Context context, @StringRes int message, @StringRes int positiveTextResId, @Nullable DialogInterface.OnClickListener positiveClickListener) {
        return AlertDialogCompat.showMessage(context, context.getText(message), positiveTextResId, positiveClickListener);
    }

    /**
     * Only the positive slot is filled; the negative and neutral slots are null.
     */
    public static AlertDialog showMessage(@NonNull Context context, CharSequence message, @StringRes int positiveTextResId, @Nullable DialogInterface.OnClickListener positiveClickListener) {
        return AlertDialogCompat.show(context, message,
                new DialogButton(positiveTextResId, positiveClickListener),
                null,
                null);
    }

    /**
     * Holds a button label and an optional click listener, read by show when it adds the button.
     */
    public static class DialogButton {
        private final CharSequence text;
        @Nullable
        private final DialogInterface.OnClickListener clickListener;

        public DialogButton(@StringRes int textResId, @Nullable DialogInterface.OnClickListener clickListener) {
            // The label is resolved right away through IAppHelper.getContext(), not through the
            // dialog's context.
            this(IAppHelper.getContext().getText(textResId), clickListener);
        }

        public DialogButton(@NonNull CharSequence text, @Nullable DialogInterface.OnClickListener clickListener) {
            this.text = text;
            this.clickListener = clickListener;
        }
    }
}
