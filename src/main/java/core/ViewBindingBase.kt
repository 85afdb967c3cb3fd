package core

import registry.ComponentRegistry

/**
 * Marker type with no members that implements ComponentRegistry.Component.
 */
class ViewBindingBase : ComponentRegistry.Component
