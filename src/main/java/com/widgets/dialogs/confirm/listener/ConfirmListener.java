/*
 * Callbacks for a two-button dialog: onConfirm for OK and onCancel for cancel.
 */
package com.widgets.dialogs.confirm.listener;

public interface ConfirmListener {
    void onConfirm();

    void onCancel();
}
