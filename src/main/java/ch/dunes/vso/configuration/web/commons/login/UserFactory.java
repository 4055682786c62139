package ch.dunes.vso.configuration.web.commons.login;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class UserFactory {

    private static final UserFactory FACTORY = new UserFactory();

    public static UserFactory getFactory() {
        return FACTORY;
    }

    public String authenticate(String username, String password) throws IOException {
        Properties users = new Properties();
        try (InputStream in = UserFactory.class.getResourceAsStream("/users.properties")) {
            users.load(in);
        }
        return password != null && password.equals(users.getProperty(username)) ? username : null;
    }
}
