/*
 * Registers the generated UriAnnotationInit class in ServiceRegistry as a RouteAnnotationInit
 * implementation, keyed by its own fully qualified name, with the final flag false.
 */
package com.sankuai.waimai.router.generated.service;

import com.ai.aibrowser.RouteAnnotationInit;
import com.ai.aibrowser.ServiceRegistry;
import com.sankuai.waimai.router.generated.UriAnnotationInit_a45abf2cfd4d496a6d42f21f7c2f7639;

public class ServiceInit_642d6f02f9a21c754820b026507a1be3 {
    public static void init() {
        ServiceRegistry.registerService(RouteAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_a45abf2cfd4d496a6d42f21f7c2f7639", UriAnnotationInit_a45abf2cfd4d496a6d42f21f7c2f7639.class, false);
    }
}
