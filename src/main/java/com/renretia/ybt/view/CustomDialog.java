/*
 * Builds a title-less Dialog around a view the caller inflated and hooks optional callbacks onto
 * two buttons in that view. create attaches click handlers that pass the dialog and the matching
 * BUTTON_ constant to the caller's listener.
 */
package com.renretia.ybt.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.renretia.ybt.R;

/**
 * A dialog whose whole content is a layout the caller inflated. Builder.setPositiveButton /
 * setNegativeButton wire the layout's R.id.positiveButton / R.id.negativeButton views.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final View layout;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context, View layout) {
            this.context = context;
            this.layout = layout;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // The title feature must be requested before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A view can have only one parent, so one Builder's layout can back only one created
            // dialog.
            dialog.setContentView(layout);
            // Once a listener is set, the layout must hold a view with this id; otherwise
            // findViewById returns null and this line throws.
            if (positiveButtonClickListener != null) {
                layout.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click does not dismiss the dialog; the listener gets the dialog so it
                        // can dismiss it.
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            if (negativeButtonClickListener != null) {
                layout.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            return dialog;
        }
    }
}
