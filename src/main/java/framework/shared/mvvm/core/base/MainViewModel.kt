package framework.shared.mvvm.core.base

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The main screen's view model. */
class MainViewModel : BaseViewModel()
