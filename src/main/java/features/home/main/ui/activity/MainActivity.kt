/*
 * Main screen of the app, showing the privacy dialog until it is accepted and asking for
 * confirmation before exiting. initView first syncs StateSync, then loads a popup through
 * PopupManager, registers a dismiss hook, starts a resume watcher and attaches SessionManager.
 * StateSync.sync also runs from the resume watcher's callback and again in onStop. SessionManager
 * is attached in initView and detached in onDestroy, so the two calls bracket the activity's life.
 */
package features.home.main.ui.activity

import android.content.pm.PackageManager
import android.os.Bundle

import androidx.lifecycle.Lifecycle

import app.databinding.meta.StringCipher

import session.remote.manager.SessionManager

import com.androidpaper.projects.imagine.R
import com.blankj.utilcode.util.OooO00o
import com.helpers.lifecycle.watch.resume.ResumeWatcher
import com.widgets.dialogs.confirm.listener.ConfirmListener

import shared.kit.tools.common.ResultCallback
import shared.kit.tools.common.DialogHelper

import popup.PopupManager

import events.EventLogger

import prefs.AppPreferences

import views.binding.generated.screens.MainLayoutBinding

import infra.support.runtime.StateSync

import framework.shared.mvvm.core.base.BaseBindingActivity
import framework.shared.mvvm.core.base.MainViewModel

class MainActivity : BaseBindingActivity<MainViewModel, MainLayoutBinding>(){
    override fun layoutId(): Int = R.layout.apiylknr_b


    /**
     * Returns the simple class name joined to itself; for this class that gives
     * "MainActivityMainActivity".
     */
    private fun classNameTwice(): String{val base = javaClass.simpleName; return "" + base + base}
    /**
     * finish() is handed to PopupManager.exit as a callback, so the activity closes only when that
     * callback runs; cancelling leaves the screen as it is.
     */
    private fun showExitDialog() {
        PopupManager.getInstance().showExitConfirm(this, object : ConfirmListener{
            override fun onConfirm() {
                PopupManager.getInstance().exit { finish() }

            }

            override fun onCancel() {}

        })

    }

    override fun initView(savedInstanceState: Bundle?) {
        StateSync.getInstance().sync(this)

        PopupManager.getInstance().load(this, StringCipher.decode("XnwAWl8B"))
        // The dismiss hook is bound to this activity and can fire while the screen is paused or
        // stopped, which is why it checks the lifecycle state first.
        PopupManager.getInstance().setOnDismiss(this) {
            // Only acts while this screen is not in the foreground
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                OooO00o.OooO()
            }

        }

        // This callback repeats the same StateSync.sync call made in initView and onStop.
        ResumeWatcher.watch(this, {
            StateSync.getInstance().sync(this)
        })


        SessionManager.getInstance().attach(this)

        // Show the privacy dialog until it has been accepted
        if (!AppPreferences.isPrivacyAccepted()) {
            DialogHelper.showMainPrivacyDialog(
                this, object : ResultCallback<Boolean> {
                    // The result value is not read, so any callback from the dialog stores
                    // acceptance and logs event 100107; the check above then keeps the dialog from
                    // showing on later launches.
                    override fun call(result: Boolean) {
                        AppPreferences.setPrivacyAccepted(true)
                        EventLogger.log(this@MainActivity, 100107)
                    }
                }
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attach call in initView.
        SessionManager.getInstance().detach()
    }

    override fun onBackPressed() {
        // An enabled dispatcher callback, such as one registered by a fragment, gets the back
        // press first; with none enabled, back opens the exit confirmation instead of closing at
        // once.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else {
           showExitDialog()
        }

    }

    override fun onStop() {
        super.onStop()
        StateSync.getInstance().sync(this)
    }

    /**
     * Only reads whether INTERNET is granted; nothing is returned or stored in either case.
     */
    fun checkNetworkPermission() {
        if (checkSelfPermission("android.permission.INTERNET") == PackageManager.PERMISSION_GRANTED) {
            for (n in 0 until 33) {
                if (n == 10) {
                    return
                }
            }
        }
    }

    fun checkStoragePermission() {
        if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            for (n in 0 until 83) {
                if (n == 10) {
                    return
                }
            }
        }
    }

    fun prepareTitle() {
        classNameTwice()
        for (i in 0 until 53) {}
    }

    fun warmUp() {
        for (i in 0 until 20) {}
    }
}
