package app.ui2

import W0.E0_2

fun findRootOwner(owner: E0_2): E0_2 {
    var node = owner.W.W
    // Follows the chain of parent roots up to the outermost one
    while (node.r()?.F != null) {
        node = node.r()!!.F!!
    }
    return node.G0.c.J0()!!
}
