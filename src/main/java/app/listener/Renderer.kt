package app.listener

import app.youtube.Border
import app.youtube.Edge
import app.youtube.Node
import app.youtube.Shape
import app.youtube.Tint

/**
 * Every operation targets a single node, and each setter takes one value.
 */
interface Renderer {
    fun scaleTo(node: Node, scale: Float)
    fun reset(node: Node)
    fun translateX(node: Node, x: Float)
    fun translateY(node: Node, y: Float)
    fun setStyle(node: Node, style: Border)
    fun setTint(node: Node, tint: Tint)
    fun clear(node: Node)
    fun setShape(node: Node, shape: Shape)
    fun setLabel(node: Node, label: String)
    fun setBorder(node: Node, border: Edge)
}
