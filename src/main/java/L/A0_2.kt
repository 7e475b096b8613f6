/*
 * Runs an endless suspend loop for an owner B0_2, holding a set of lists and l.H sets that are
 * created once per invoke and reused on every pass. Each pass waits until owner.v() is true,
 * parking the continuation in owner.o under owner.b otherwise. If B0_2.q(owner) passes, it hands a
 * z0_2 built from those collections to frameClock.e, then drains owner.k and owner.l under the
 * same lock. The companion helpers also lock owner.b, and forEachElement walks an l.H's packed
 * slot arrays.
 */
package L

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("UNUSED_VARIABLE")
class A0_2(val owner: B0_2) : suspend (kotlinx.coroutines.L_2, X_2) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.L_2, frameClock: X_2) {
        val workList = ArrayList<Any?>()
        val insertList = ArrayList<Any?>()
        val applyList = ArrayList<Any?>()
        val workSet = l.H()
        val lateSet = l.H()
        val changeSet = l.H()
        val changeSetView: Set<Any?> = N.f_2(changeSet)
        val doneSet = l.H()

        while (true) {
            synchronized(owner.b) {
                // no-op
            }

            // The unlocked check skips suspending in the common case; it is repeated under
            // owner.b, so a change between the two checks resumes at once instead of parking.
            if (!owner.v()) {
                suspendCancellableCoroutine<Unit> { cont ->
                    // Re-check under the lock; either resume at once or park the continuation.
                    synchronized(owner.b) {
                        if (owner.v()) {
                            cont
                        } else {
                            // owner.o holds one continuation; storing this one replaces any
                            // earlier value.
                            owner.o = cont
                            null
                        }
                    }?.resume(Unit)
                }
            }

            // On false the frame is skipped and the loop returns to the wait.
            if (!B0_2.q(owner)) {
                continue
            }
            frameClock.e(
                z0_2(owner, changeSet, doneSet, workList, insertList, workSet, applyList, lateSet, changeSetView)
            )

            val pairs: List<Pair<a0_2, Z_2?>>
            synchronized(owner.b) {
                // Keys from every list in owner.k are flattened and paired with their owner.l
                // entry, which may be null, and both are cleared in the same lock as the snapshot.
                pairs = if (owner.k.isNotEmpty()) {
                    val keys = owner.k.values.flatten()
                    owner.k.clear()
                    val data = keys.map { it to owner.l[it] }
                    owner.l.clear()
                    data
                } else {
                    emptyList()
                }
            }

            for (pair in pairs) {
                val key = pair.first
                val bucket = pair.second
            }
        }
    }

    companion object {
        /**
         * Every v_2 in compositions, compositionSet and lateCompositionSet gets a() then owner.B,
         * while notifySet entries only get g(). All lists and sets end empty, and an entry that is
         * not a v_2 throws ClassCastException.
         */
        @JvmStatic
        fun discardAll(
            owner: B0_2,
            listToClear: MutableList<Any?>,
            otherListToClear: MutableList<Any?>,
            compositions: MutableList<Any?>,
            compositionSet: l.H,
            notifySet: l.H,
            setToClear: l.H,
            lateCompositionSet: l.H
        ) {
            synchronized(owner.b) {
                listToClear.clear()
                otherListToClear.clear()
                for (index in 0 until compositions.size) {
                    val composition = compositions[index] as v_2
                    composition.a()
                    owner.B(composition)
                }
                compositions.clear()
                compositionSet.forEachElement { element ->
                    val composition = element as v_2
                    composition.a()
                    owner.B(composition)
                }
                compositionSet.b()
                notifySet.forEachElement { element ->
                    (element as v_2).g()
                }
                notifySet.b()
                setToClear.b()
                lateCompositionSet.forEachElement { element ->
                    val composition = element as v_2
                    composition.a()
                    owner.B(composition)
                }
                lateCompositionSet.b()
            }
        }

        /**
         * target is cleared before the lock is taken, then gets owner.j's entries in order, each
         * cast to a0_2, and owner.j is cleared in the same lock.
         */
        @JvmStatic
        fun moveQueuedReferences(target: MutableList<Any?>, owner: B0_2) {
            target.clear()
            synchronized(owner.b) {
                val queued = owner.j
                for (index in 0 until queued.size) {
                    target.add(queued[index] as a0_2)
                }
                owner.j.clear()
            }
        }

        // Walks the set's slot groups: each metadata byte below 0x80 marks a filled slot.
        private inline fun l.H.forEachElement(action: (Any?) -> Unit) {
            val elements = b
            val metadata = a
            // With fewer than two metadata longs lastIndex is negative and nothing is visited.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var slots = metadata[groupIndex]
                    // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080
                    if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // Before the last group the difference is negative, inv() is non-negative
                        // and the shift gives 0, so count is 8. At the last group inv() of 0 is -1
                        // and count is 7, so lastIndex 2 visits 8 + 8 + 7 slots.
                        val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        for (slotIndex in 0 until count) {
                            if ((slots and 0xffL) < 0x80L) {
                                action(elements[(groupIndex shl 3) + slotIndex])
                            }
                            slots = slots shr 8
                        }
                        // Only the last group has a short count, so the walk ends there.
                        if (count != 8) {
                            break
                        }
                    }
                    if (groupIndex == lastIndex) {
                        break
                    }
                    groupIndex++
                }
            }
        }
    }
}
