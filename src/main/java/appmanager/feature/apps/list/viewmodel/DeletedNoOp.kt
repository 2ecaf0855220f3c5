package appmanager.feature.apps.list.viewmodel

import kotlinx.coroutines.CoroutineScope

// Suspend block that does nothing when run
internal val deletedNoOp: suspend CoroutineScope.() -> Unit = {
}
