/*
 * Registers a component that keeps the interface's empty default onStart.
 */
package plugins

import registry.ComponentRegistry

class PluginModule : ComponentRegistry.Component
