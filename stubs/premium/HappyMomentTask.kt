/*
 * Stand-in for the premium helper's happy-moment task (the helper is not served): after the delay
 * it marks the happy moment as handled and logs it. The last three arguments carry nothing it uses.
 * It is launched as a coroutine block: the scope comes in as its argument.
 */
package premium

import android.app.Activity
import android.util.Log
import com.zipoapps.premiumhelper.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HappyMomentTask(
    private val delayMillis: Int,
    private val premiumHelper: e_2,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") requestCode: Int,
    @Suppress("UNUSED_PARAMETER") callback: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis.toLong())
        premiumHelper.n.h_3 = false
        Log.i("HappyMomentTask", "happy moment handled for " + activity.javaClass.simpleName)
    }
}
