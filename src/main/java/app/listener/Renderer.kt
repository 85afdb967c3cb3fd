package app.listener

import f5.a_2
import f5.b_2
import f5.c_2
import f5.d_2
import f5.e_2

/**
 * Every operation targets a single e_2 node, and each setter takes one value.
 */
interface Renderer {
    fun scaleTo(node: e_2, scale: Float)
    fun reset(node: e_2)
    fun translateX(node: e_2, x: Float)
    fun translateY(node: e_2, y: Float)
    fun setStyle(node: e_2, style: a_2)
    fun setTint(node: e_2, tint: b_2)
    fun clear(node: e_2)
    fun setShape(node: e_2, shape: c_2)
    fun setLabel(node: e_2, label: String)
    fun setBorder(node: e_2, border: d_2)
}
