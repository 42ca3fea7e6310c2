/*
 * Static entry points Java can call: launch forwards to CoroutineScope.launch, swapping nulls for
 * EmptyCoroutineContext and CoroutineStart.DEFAULT, and the returned Job can cancel the block.
 * lifecycleScope gives the owner's scope, which is cancelled when its Lifecycle is destroyed.
 */
package coroutines

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Java's way into kotlinx-coroutines' launch and lifecycle-runtime-ktx's lifecycleScope. */
object CoroutineUtils {
    /** A null context or start takes launch's default; mask marks the arguments the caller left out. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
               block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /**
     * The same owner gives the same scope on every call, tied to its Lifecycle.
     */
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
