package framework.shared.mvvm.core.base

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Screen base: sets the content from layoutId(), then lets the screen set itself up in initView.
 */
abstract class BaseBindingActivity<VM : BaseViewModel, DB : ViewBinding> : ComponentActivity() {
    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must be set before initView runs, so the screen can find its views there.
        setContentView(layoutId())
        initView(savedInstanceState)
    }
}
