/*
 * Orders items by the position of their nodes in a node tree. Items that are not focusable sort
 * after focusable ones. Two focusable items are compared by walking both ancestor chains from the
 * root down to the first place they differ, and the companion holds one shared instance.
 */
package focus

import kotlin.math.min
import node.TreeNode
import node.TreeNodes

internal class FocusOrderComparator : Comparator<FocusableItem> {
    override fun compare(a: FocusableItem, b: FocusableItem): Int {
        // Example: a focusable a with a non-focusable b gives -1, the reverse gives 1, and two
        // non-focusable items give 0.
        if (!FocusUtils.isFocusable(a) || !FocusUtils.isFocusable(b))
            return if (FocusUtils.isFocusable(a)) -1 else if (FocusUtils.isFocusable(b)) 1 else 0

        val aNode = TreeNodes.requireNode(a)
        val bNode = TreeNodes.requireNode(b)
        if (aNode != bNode) {
            // Ancestor chains, each ordered from the root down to the node itself
            val aAncestors = ArrayList<TreeNode>()
            var aCurrent: TreeNode? = aNode
            while (aCurrent != null) {
                aAncestors.add(0, aCurrent)
                aCurrent = aCurrent.parentNode()
            }
            val bAncestors = ArrayList<TreeNode>()
            var bCurrent: TreeNode? = bNode
            while (bCurrent != null) {
                bAncestors.add(0, bCurrent)
                bCurrent = bCurrent.parentNode()
            }
            // After the shared prefix, the first differing pair decides the order by placeOrder.
            // If one chain is a prefix of the other, meaning one node is an ancestor of the other,
            // the loop ends without a difference and the exception below is thrown.
            for (i in 0.until(min(aAncestors.size, bAncestors.size))) {
                if (aAncestors[i] != bAncestors[i]) {
                    return aAncestors[i].placeOrder().compareTo(bAncestors[i].placeOrder())
                }
            }
            throw IllegalStateException("Could not find a common ancestor between the two FocusModifiers.")
        }
        return 0
    }

    companion object {
        val instance = FocusOrderComparator()
    }
}
