/* Stand-in for the JetpackMvvm library (served by no registry here): its view model base. */
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
