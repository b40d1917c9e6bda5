/*
 * Loads a placement's ads through an AdManager. When they arrive, shows the first ad's title in a
 * dialog over the activity that asked. A block set per activity with setOnDismiss runs when that
 * dialog closes. exit releases the latest manager, then runs its block.
 */
package popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;

import com.androidpaper.projects.imagine.R;
import com.widgets.dialogs.confirm.listener.ConfirmListener;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.adconfig.AdCallback;
import app.adconfig.AdManager;
import logging.AdLog;
import model.CachedAd;

/** Shows a placement's ad in a popup over an activity, and the exit confirmation. */
public final class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();
    /**
     * Weak keys let a destroyed activity's entry drop once nothing else refers to that activity.
     */
    private final Map<Activity, Runnable> dismissBlocks = new WeakHashMap<>();
    private AdManager adManager;
    private Context context;

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public void load(Activity activity, String placementId) {
        context = activity.getApplicationContext();
        // Each load makes a fresh manager and listener; only the latest one is kept for exit.
        adManager = new AdManager();
        adManager.setListener(new PopupListener(activity));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        adManager.loadAd(activity, placementId, 1, metrics.widthPixels, metrics.heightPixels);
    }

    public void setOnDismiss(Activity activity, Runnable block) {
        dismissBlocks.put(activity, block);
    }

    /**
     * Back or an outside tap calls neither callback, because the dialog stays cancelable and has
     * no cancel listener.
     */
    public void showExitConfirm(Activity activity, ConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_confirm)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancel())
                .show();
    }

    /** The exit step: releases the ads loaded for the popup, then runs block. */
    public void exit(Runnable block) {
        // The null check and the reset make a second exit skip release; block runs either way.
        if (adManager != null) {
            adManager.release(context);
            adManager = null;
        }
        block.run();
    }

    private final class PopupListener implements AdCallback.Listener {
        private final Activity activity;

        PopupListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdsLoaded(List<CachedAd> ads) {
            // No dialog is shown for an empty list, or when the activity is finishing or
            // destroyed, since a dialog needs a live window.
            if (ads.isEmpty() || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setMessage(ads.get(0).title)
                    .setOnDismissListener(dialog -> {
                        // The block is looked up at dismiss time, so a block registered after load
                        // still runs.
                        Runnable block = dismissBlocks.get(activity);
                        if (block != null) {
                            block.run();
                        }
                    })
                    .show();
        }

        @Override
        public void onError(int code, String msg) {
            AdLog.d("popup ad error " + code + " " + msg);
        }
    }
}
