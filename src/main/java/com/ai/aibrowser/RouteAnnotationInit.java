/*
 * Router creates each implementation by reflection and passes it the registry to fill.
 */
package com.ai.aibrowser;

/**
 * Adds a module's routes to the route table.
 */
public interface RouteAnnotationInit {
    void init(RouteRegistry registry);
}
