/*
 * Registers ResDownloadServiceImpl as the ResDownloadService implementation under the key
 * /resdownload/bundle, with priority Integer.MAX_VALUE and the flag false.
 */
package com.sankuai.waimai.router.generated.service;

import com.ai.aibrowser.ServiceRegistry;
import com.ai.aibrowser.ResDownloadService;
import com.ai.aibrowser.ResDownloadServiceImpl;

public class ServiceInit_6b621b631cc59bb3d0d00cda46449887 {
    public static void init() {
        ServiceRegistry.registerServiceWithPriority(ResDownloadService.class, "/resdownload/bundle", ResDownloadServiceImpl.class, false, Integer.MAX_VALUE);
    }
}
