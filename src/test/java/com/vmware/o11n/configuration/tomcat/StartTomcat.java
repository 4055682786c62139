/*
 * Runs an embedded Tomcat on port 8080 that serves src/test/webapp at the root context, and keeps
 * running until the server shuts down.
 */
package com.vmware.o11n.configuration.tomcat;

import java.io.File;

import org.apache.catalina.startup.Tomcat;

public class StartTomcat {

    public static void main(String[] args) throws Exception {
        Tomcat tomcat = new Tomcat();
        tomcat.setPort(8080);
        tomcat.setBaseDir("target/tomcat");
        // Webapp classes load through this class's loader, so classes on the test classpath are
        // visible.
        tomcat.getServer().setParentClassLoader(StartTomcat.class.getClassLoader());
        // Only the webapp's own web.xml applies, without Tomcat's default servlets.
        tomcat.setAddDefaultWebXmlToWebapp(false);
        tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
        tomcat.start();
        tomcat.getServer().await();
    }
}
