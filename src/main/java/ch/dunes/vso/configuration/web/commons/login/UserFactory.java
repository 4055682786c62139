/*
 * Checks a username and password against name-to-password pairs from a classpath properties file,
 * which is loaded into the one shared instance on first use.
 */
package ch.dunes.vso.configuration.web.commons.login;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class UserFactory {

    private static final UserFactory FACTORY = new UserFactory();

    private final Properties users = new Properties();

    public static UserFactory getFactory() {
        return FACTORY;
    }

    /**
     * Synchronized so the lazy load cannot overlap with lookups from other threads.
     */
    public synchronized String authenticate(String username, String password) throws IOException {
        // The file is read only while the table is empty, so a file with no entries is reread on
        // every call.
        if (users.isEmpty()) {
            try (InputStream in = UserFactory.class.getResourceAsStream("/users.properties")) {
                users.load(in);
            }
        }
        // Returns the username on a match and null otherwise; a null password never matches.
        return password != null && password.equals(users.getProperty(username)) ? username : null;
    }
}
