/*
 * Base ViewModel that runs a suspend request as a one-value flow. The flow runs block on the IO
 * dispatcher and passes its result to success on the launching coroutine's dispatcher. Any failure
 * goes through handleError, which logs it, may show a toast, and on an API 401 clears the
 * signed-in user. Callbacks run in a fixed order: flowBlock first, then onCollect and success or
 * onFailure, then onComplete. A static companion wrapper lets Java callers choose the default
 * scope.
 */
package app.base

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.api.ApiException
import com.dratedor.oversea.comic.api.FlowException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.showToast as toast
import config.AppConfigHolder
import comic.api.service.NetworkException
import settings.dataStore
import resource.string
import base.AppContext
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

open class RequestViewModel : ViewModel() {

    /**
     * Runs on whatever context caught the failure, and is suspend only because the 401 branch
     * writes the DataStore. Every branch that shows a toast does so only when showToast is set.
     */
    private suspend fun handleError(e: Exception, showToast: Boolean) {
        e.printStackTrace()
        when {
            e is JsonParseException -> {
                if (showToast) {
                    R.string.json_error_toast.string().toast()
                }
            }
            e is ConnectException || e is SocketTimeoutException || e is UnknownHostException || e is NetworkException
                    || e is InterruptedIOException || e is SocketException -> {
                if (showToast) {
                    R.string.network_error_toast.string().toast()
                }
            }
            e is ApiException -> {
                if (e.code == 401) {
                    // Session expired: drop the cached user and its stored copy
                    AppConfigHolder.user = null
                    AppConfigHolder.userLiveData.postValue(null)
                    AppContext.getContext().dataStore.edit {
                        // The key stays in the store with an empty value rather than being
                        // removed.
                        it[stringPreferencesKey("s_app_user_info")] = ""
                    }
                    if (showToast) {
                        R.string.app_comic_login_expiration.string().toast()
                    }
                } else {
                    // For example, code 500 with msg "busy" shows the toast "500:busy".
                    if (showToast) {
                        "${e.code}:${e.msg}".toast()
                    }
                }
            }
            // Only the stack trace is printed, so failures that launchRequest's catch stage wraps
            // in FlowException never show a toast.
            e is FlowException -> {

            }
            e is CancellationException -> {

            }
            else -> {
                if (showToast) {
                    "${R.string.other_error_toast.string()} : ${e.message}".toast()
                }
            }
        }
    }

    fun <T> launchRequest(
        block: suspend () -> T,
        success: suspend (T) -> Unit,
        flowBlock: (suspend () -> Unit)? = null,
        onComplete: (suspend () -> Unit)? = null,
        onCollect: (suspend () -> Unit)? = null,
        onFailure: (suspend (FlowException) -> Unit)? = null,
        showToast: Boolean = false,
        scope: CoroutineScope = viewModelScope
    ): Job = scope.launch {
        // The caller's context without its Job, so withContext below runs onFailure on the
        // caller's dispatcher while staying a child of the flow's own coroutine.
        val callerContext = coroutineContext.minusKey(Job)
        flow {
            // Failures of block are handled here, not in catch below. Returning without emitting
            // skips success and onCollect, while onComplete still runs.
            val result = try {
                block()
            } catch (e: Exception) {
                handleError(e, showToast)
                withContext(callerContext) {
                    onFailure?.invoke(FlowException(e.message ?: e.toString()))
                }
                return@flow
            }
            emit(result)
        }
            .flowOn(Dispatchers.IO) // the request off the main thread, the callbacks on the caller's (LiveData.setValue)
            .onStart { flowBlock?.invoke() }
            .catch {
                it.printStackTrace()
                val e = FlowException(it.message ?: it.toString())
                handleError(e, showToast)
                onFailure?.invoke(e)
            }
            .onCompletion { onComplete?.invoke() }
            .collect {
                onCollect?.invoke()
                success(it)
            }
    }

    /**
     * Only bit 7 of defaults is read, and the other arguments pass through as given. With defaults
     * 0x80 the scope argument is ignored; with 0 it must be non-null, or scope!! throws.
     */
    companion object {
        /**
         * [launchRequest] for Java callers, in its defaults form: a set bit of [defaults] (bit 0 the first parameter)
         * leaves that parameter at its default; the scope's (bit 7) is [viewModel]'s own.
         */
        @JvmStatic
        fun <T> launchRequest(
            viewModel: RequestViewModel,
            block: suspend () -> T,
            success: suspend (T) -> Unit,
            flowBlock: (suspend () -> Unit)?,
            onComplete: (suspend () -> Unit)?,
            onCollect: (suspend () -> Unit)?,
            onFailure: (suspend (FlowException) -> Unit)?,
            showToast: Boolean,
            scope: CoroutineScope?,
            defaults: Int
        ): Job = viewModel.launchRequest(
            block, success, flowBlock, onComplete, onCollect, onFailure, showToast,
            if (defaults and 0x80 != 0) viewModel.viewModelScope else scope!!
        )
    }

}
