/*
 * Hooks into the servlet container's web application lifecycle, receiving one callback when the
 * application starts and one when it stops.
 */
package com.melnoro.web.context;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 监听项目启动加载。需在配置文件中进行配置
 */
public class JytServletContextListener implements ServletContextListener {

    /**
     * The container calls this when it shuts the application down.
     */
    @Override
    public void contextDestroyed(ServletContextEvent event) {

    }

    /**
     * The container calls this at startup, before any filters or servlets are initialized.
     */
    @Override
    public void contextInitialized(ServletContextEvent event) {

    }
}
