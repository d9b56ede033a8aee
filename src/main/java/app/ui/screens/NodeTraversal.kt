/*
 * Searches the Compose modifier-node tree around an attached TraversableNode for nodes with the
 * same traverse key and the same runtime type. It can search upward through ancestors, down to the
 * nearest matches in each branch, or down through the whole subtree. All three walks skip a node
 * whose kindSet lacks the traversable bit, and a layout subtree whose aggregateChildKindSet lacks
 * it. All three open a DelegatingNode the same way: a lone traversable delegate is followed
 * directly, and several are pushed onto a forking stack created only when needed. The suppression
 * lets this code call Compose UI internals such as requireLayoutNode, addLayoutNodeChildren and
 * pop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.areObjectsOfSameType
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutNode

// Kind-set bit carried by nodes that implement TraversableNode.
private const val TraversableNodeKind = 0x40000

/**
 * Calls [callback] for each ancestor of [receiver] that has the same traverse key and type,
 * nearest first, until it returns false.
 */
fun visitAncestors(
    receiver: TraversableNode,
    callback: (TraversableNode) -> Boolean,
) {
    // check throws IllegalStateException with this message for a detached receiver; all three
    // walks share this precondition.
    check(receiver.node.isAttached) {
        "visitAncestors called on an unattached node"
    }
    // The walk begins at the receiver's parent in its own chain, so the receiver itself never
    // reaches callback.
    var nodeParent: Modifier.Node? = receiver.node.parent
    var layoutNodeParent: LayoutNode? = receiver.requireLayoutNode()
    while (layoutNodeParent != null) {
        // The head's aggregateChildKindSet covers this layout node's whole chain, so a layout node
        // with no traversable modifier is passed over without walking its chain.
        if (layoutNodeParent.nodes.head.aggregateChildKindSet and TraversableNodeKind != 0) {
            while (nodeParent != null) {
                if (nodeParent.kindSet and TraversableNodeKind != 0) {
                    var delegatingNode: DelegatingNode? = null
                    var node: Modifier.Node? = nodeParent
                    var forkingStack: MutableVector<Modifier.Node>? = null
                    while (node != null) {
                        var shouldContinue = true
                        if (node is TraversableNode) {
                            // A match needs an equal traverseKey and the same runtime class; other
                            // traversable nodes get no callback but do not stop the walk.
                            if (receiver.traverseKey == node.traverseKey && areObjectsOfSameType(receiver, node)) {
                                shouldContinue = callback(node)
                            }
                            if (!shouldContinue) return
                            // pop takes the next pending delegate branch; once it yields null,
                            // this node's inner loop ends and the walk moves to the next parent.
                            node = forkingStack.pop()
                        } else if (node.kindSet and TraversableNodeKind != 0 && node is DelegatingNode) {
                            delegatingNode = node
                            // Example: with traversable delegates A, B and C, A is first held in
                            // node. At B, A is pushed and then B is pushed. C is pushed next,
                            // leaving the stack as A, B, C, so pop visits C, then B, then A.
                            var traversableChildren = 0
                            var delegate: Modifier.Node? = delegatingNode.delegate
                            while (delegate != null) {
                                if (delegate.kindSet and TraversableNodeKind != 0) {
                                    traversableChildren++
                                    if (traversableChildren == 1) node = delegate
                                    else {
                                        if (forkingStack == null) forkingStack = mutableVectorOf()
                                        if (node != null) {
                                            forkingStack.add(node)
                                            node = null
                                        }
                                        forkingStack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // continue reruns the loop on the single delegate already stored in
                            // node; with zero traversable delegates pop ends this branch.
                            node = if (traversableChildren == 1) continue else forkingStack.pop()
                        } else node = forkingStack.pop()
                    }
                }
                nodeParent = nodeParent.parent
            }
        }
        layoutNodeParent = layoutNodeParent.parent
        // At each parent layout node the walk starts from the tail of its chain and moves toward
        // the head, so nearer modifiers come first.
        nodeParent = layoutNodeParent?.nodes?.tail
    }
}

/**
 * Traverses the direct children of the given node, and as many levels of
 * proxied/multichild children nodes as necessary, until [callback] returns false.
 */
fun visitChildren(receiver: TraversableNode, callback: (TraversableNode) -> Boolean) {
    check(receiver.node.isAttached) {
        "visitChildren called on an unattached node"
    }
    val stack = mutableVectorOf<Modifier.Node>()
    // When the receiver is last in its chain, the stack is seeded with its layout node's children
    // instead.
    receiver.node.child?.let {
        stack += it
    } ?: stack.addLayoutNodeChildren(receiver.node, false)

    while (stack.isNotEmpty()) {
        val next = stack.removeAt(stack.size - 1)
        if (next.aggregateChildKindSet and TraversableNodeKind == 0) {
            // Next subtree has no traversable nodes.
            // Skip it and try to look at the next one.
            stack.addLayoutNodeChildren(next, false)
            continue
        }

        // Only the first node in the chain with the traversable bit is examined. Neither the rest
        // of the chain nor this layout node's children are queued afterwards, so each branch stops
        // at its nearest traversable level.
        var child: Modifier.Node? = next
        while (child != null) {
            if (child.kindSet and TraversableNodeKind != 0) break
            child = child.child
        }
        var delegatingNode: DelegatingNode? = null
        var forkingStack: MutableVector<Modifier.Node>? = null
        while (child != null) {
            if (child is TraversableNode) {
                if (receiver.traverseKey == child.traverseKey && areObjectsOfSameType(receiver, child)) {
                    // A false result ends the whole traversal, discarding entries still on the
                    // outer stack.
                    if (!callback(child)) return
                }
                child = forkingStack.pop()
            } else if (child.kindSet and TraversableNodeKind != 0 && child is DelegatingNode) {
                delegatingNode = child
                var traversableChildren = 0
                var delegate: Modifier.Node? = delegatingNode.delegate
                while (delegate != null) {
                    if (delegate.kindSet and TraversableNodeKind != 0) {
                        traversableChildren++
                        if (traversableChildren == 1) child = delegate
                        else {
                            if (forkingStack == null) forkingStack = mutableVectorOf()
                            if (child != null) {
                                forkingStack.add(child)
                                child = null
                            }
                            forkingStack.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                child = if (traversableChildren == 1) continue else forkingStack.pop()
            } else child = forkingStack.pop()
        }
    }
}

/**
 * Traverses all children and grandchildren of the given node, depth first.
 * [callback] decides whether to continue, skip the current subtree or cancel.
 */
fun visitSubtreeIf(receiver: TraversableNode, callback: (TraversableNode) -> TraverseDescendantsAction) {
    check(receiver.node.isAttached) {
        "visitSubtreeIf called on an unattached node"
    }
    val stack = mutableVectorOf<Modifier.Node>()
    receiver.node.child?.let {
        stack += it
    } ?: stack.addLayoutNodeChildren(receiver.node, false)

    outerLoop@ while (stack.isNotEmpty()) {
        // removeAt(size - 1) takes the most recently queued entry, giving depth-first order.
        val next = stack.removeAt(stack.size - 1)
        if (next.aggregateChildKindSet and TraversableNodeKind == 0) {
            // Next subtree has no traversable nodes. Skip it and try to look at the next one.
            stack.addLayoutNodeChildren(next, false)
            continue
        }

        var chainNode: Modifier.Node? = next
        while (chainNode != null) {
            // Unlike visitChildren, every node in the chain that has the traversable bit is
            // examined.
            if (chainNode.kindSet and TraversableNodeKind != 0) {
                var child: Modifier.Node? = chainNode
                var delegatingNode: DelegatingNode? = null
                var forkingStack: MutableVector<Modifier.Node>? = null

                while (child != null) {
                    if (child is TraversableNode) {
                        val action = if (receiver.traverseKey == child.traverseKey && areObjectsOfSameType(receiver, child)) {
                            callback(child)
                        } else {
                            // Nodes with another key or type never reach callback and cannot prune
                            // or cancel.
                            TraverseDescendantsAction.ContinueTraversal
                        }

                        when (action) {
                            // This also skips the rest of this chain, any pending delegate
                            // branches, and the queuing of this layout node's children below.
                            TraverseDescendantsAction.SkipSubtreeAndContinueTraversal -> continue@outerLoop
                            TraverseDescendantsAction.CancelTraversal -> break@outerLoop
                            else -> Unit
                        }
                        child = forkingStack.pop()
                    } else if (child.kindSet and TraversableNodeKind != 0 && child is DelegatingNode) {
                        delegatingNode = child
                        var traversableChildren = 0
                        var delegate: Modifier.Node? = delegatingNode.delegate
                        while (delegate != null) {
                            if (delegate.kindSet and TraversableNodeKind != 0) {
                                traversableChildren++
                                if (traversableChildren == 1) child = delegate
                                else {
                                    if (forkingStack == null) forkingStack = mutableVectorOf()
                                    if (child != null) {
                                        forkingStack.add(child)
                                        child = null
                                    }
                                    forkingStack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        child = if (traversableChildren == 1) continue else forkingStack.pop()
                    } else child = forkingStack.pop()
                }
            }
            chainNode = chainNode.child
        }

        // Children are queued only after the whole chain was walked without a skip.
        stack.addLayoutNodeChildren(next, false)
    }
}
