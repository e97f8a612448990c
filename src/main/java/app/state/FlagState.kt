package app.state

import livedata.MergedLiveData

/** A merged flag that the post details' enablers set through update. */
typealias FlagState = MergedLiveData<Boolean>
