package extras

import registry.ComponentRegistry

/**
 * Marker with no body; it adds no members to ComponentRegistry.Component.
 */
class ExtrasModule : ComponentRegistry.Component
