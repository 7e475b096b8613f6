package activityresult

/**
 * Pairs a contract with the callback that receives its output of type O.
 */
class ResultContractBinding<I, O>(
    @JvmField val contract: f.a_2<I, O>,
    @JvmField val callback: ResultCallback<O>
)
