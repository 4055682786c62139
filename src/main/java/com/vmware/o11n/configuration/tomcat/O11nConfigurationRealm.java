/*
 * Authenticates Tomcat logins through UserFactory. It tries the credentials decoded from Base64
 * and then URL-decoded first, and falls back to the credentials as given. Each principal it
 * returns carries the single role REQUIRED_ROLE.
 */
package com.vmware.o11n.configuration.tomcat;

import ch.dunes.log.IgnoredException;
import ch.dunes.vso.configuration.web.commons.login.UserFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.Principal;
import java.util.Collections;

import org.apache.catalina.realm.GenericPrincipal;
import org.apache.catalina.realm.RealmBase;
import org.apache.commons.codec.binary.Base64;

public class O11nConfigurationRealm extends RealmBase {

    /**
     * This is the only role placed on principals built by getPrincipal.
     */
    public static final String REQUIRED_ROLE = "admin";

    @Override
    protected String getName() {
        return "baseRealm";
    }

    @Override
    protected String getPassword(String username) {
        return username;
    }

    @Override
    protected GenericPrincipal getPrincipal(String username) {
        return new GenericPrincipal(username, "Nice try!", Collections.singletonList(REQUIRED_ROLE));
    }

    /**
     * Tries the base64 decoded credentials first, then the credentials as given.
     */
    @Override
    public Principal authenticate(String username, String plainText) {
        // try base 64 decoding
        String decUsername = decode(username);
        String decPlainText = decode(plainText);

        // Only when the decoded pair fails is the raw pair checked, so a login succeeds if either
        // form matches. A null return signals rejection to the realm.
        if (check(decUsername, decPlainText)) {
            return getPrincipal(decUsername);
        } else if (check(username, plainText)) {
            return getPrincipal(username);
        } else {
            return null;
        }
    }

    private String decode(String s) {
        if (s == null) {
            return null;
        }

        byte[] decoded = Base64.decodeBase64(s);

        try {
            // A malformed percent escape makes URLDecoder throw IllegalArgumentException. In that
            // case the caller gets the undecoded input back.
            return URLDecoder.decode(new String(decoded, "UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private boolean check(String username, String plainTextPassword) {
        try {
            // Any exception from the factory is swallowed and counts as a failed check. A null
            // result also means failure.
            return UserFactory.getFactory().authenticate(username, plainTextPassword) != null;
        } catch (Exception e) {
            IgnoredException.ignore(e);
        }
        return false;
    }
}
