package shared.kit.tools.common;

import android.app.Activity;
import android.app.AlertDialog;

import app.ui.privacy.binding.PrivacyAgreementBinding;

public final class DialogHelper {
    /**
     * Agree dismisses the dialog and calls back true; cancel only dismisses it, so it shows again
     * on the next launch.
     */
    public static void showMainPrivacyDialog(Activity activity, ResultCallback<Boolean> callback) {
        PrivacyAgreementBinding binding = PrivacyAgreementBinding.inflate(activity.getLayoutInflater());
        // The dialog is not cancelable, so back or a tap outside cannot close it. Only the two
        // texts can.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).setCancelable(false).create();
        binding.agreeText.setOnClickListener(v -> {
            dialog.dismiss();
            callback.call(true);
        });
        // callback is never called with false. On cancel it is not called at all.
        binding.cancelText.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
