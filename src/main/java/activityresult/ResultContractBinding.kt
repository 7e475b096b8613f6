/*
 * Pairs a result contract with the callback that receives its output, so the input and output
 * types stay tied together.
 */
package activityresult

class ResultContractBinding<I, O>(
    @JvmField val contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
    @JvmField val callback: androidx.activity.result.ActivityResultCallback<O>
)
