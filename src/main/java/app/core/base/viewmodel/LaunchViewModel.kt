package app.core.base.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 *
 * 自定义的协程异常捕获
 */
open class LaunchViewModel : ViewModel(), LifecycleObserver {


    /**
     * 扩展的自定义协程异常捕获
     * @param block  协程体
     * @param onError 异常回调
     * @param onFinally 执行协程体之后执行的操作
     * @param  handleCancellation  取消异常是否也交给 onError 处理
     * */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,//协程
        onError: suspend CoroutineScope.(Throwable) -> Unit = { },//异常回调
        onFinally: suspend CoroutineScope.() -> Unit = { },//完成
        handleCancellation: Boolean = false
    ) {

        //使用 ViewModel 的扩展属性 viewModelScope 启动协程
        viewModelScope.launch {
            runTryCatch(block, onError, onFinally, handleCancellation)
        }


    }
    /**
     * 在 IO 调度器上执行的 launch
     *
     * */
    fun launchIO(
        block: suspend CoroutineScope.() -> Unit,//协程
        onError: suspend CoroutineScope.(Throwable) -> Unit = { },//异常回调
        onFinally: suspend CoroutineScope.() -> Unit = { },//完成
        handleCancellation: Boolean = false
    ) {

        //指定调度器的线程
        viewModelScope.launch(Dispatchers.IO) {
            runTryCatch(block, onError, onFinally, handleCancellation)
        }

    }
        /**
       * runTryCatch 的代码
       * @param block  协程体
       * @param onError 异常回调
       * @param onFinally 最终执行的操作
       * @param handleCancellation 取消异常是否也交给 onError 处理
       *
       *  */
     private suspend fun runTryCatch(
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(Throwable) -> Unit,
        onFinally: suspend CoroutineScope.() -> Unit,
        handleCancellation: Boolean
    ) {
        coroutineScope {
            try {

                block()//带入协程体
            } catch (e: Exception) {//捕获异常
                if (e !is CancellationException || handleCancellation) {
                    onError(e)

                } else {

                    throw e
                }

            } finally {
                onFinally()
            }
        }
    }


}
