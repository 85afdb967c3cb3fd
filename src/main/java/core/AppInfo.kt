/*
 * Marker type with no members that implements ComponentRegistry.Component.
 */
package core

import registry.ComponentRegistry

class AppInfo : ComponentRegistry.Component
