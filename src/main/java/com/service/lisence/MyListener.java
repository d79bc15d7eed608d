/*
 * Servlet context listener that builds a PoolHandler once when the web application starts and does
 * nothing on shutdown.
 */
package com.service.lisence;

import com.elnenia.basic.jdbc.PoolHandler;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class MyListener  implements ServletContextListener{
	@Override
	public void contextDestroyed(ServletContextEvent arg0){
		
	}

	@Override
	public void contextInitialized(ServletContextEvent arg0){
		// 在项目发布的时候初始化连接池
		new PoolHandler();
    }
}
