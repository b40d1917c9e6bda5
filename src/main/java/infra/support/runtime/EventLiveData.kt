package infra.support.runtime

import androidx.lifecycle.MutableLiveData

/** Live data for one-off events. */
class EventLiveData<T> : MutableLiveData<T>()
