/*
 * Registers two URI paths into the given RouteRegistry, each mapped to an activity by a class-name
 * string.
 */
package com.sankuai.waimai.router.generated;

import com.ai.aibrowser.RouteAnnotationInit;
import com.ai.aibrowser.RouteRegistry;

public class UriAnnotationInit_a45abf2cfd4d496a6d42f21f7c2f7639 implements RouteAnnotationInit {
    @Override
    public void init(RouteRegistry registry) {
        // Both entries pass empty strings as the first two arguments and false as the last.
        registry.register("", "", "/download/activity/wastatus", "com.filespro.downloader.web.main.whatsapp.OnlineWhatsAppSaverActivity", false);
        registry.register("", "", "/download/activity/wastatus_list", "com.filespro.downloader.web.main.whatsapp.WhatsAppActivity", false);
    }
}
