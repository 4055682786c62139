/*
 * Tests the realm's authenticate method with three cases: an encoded pair, a plain pair and
 * refused inputs.
 */
package com.vmware.o11n.configuration.tomcat;

import static org.junit.Assert.*;

import org.apache.catalina.realm.GenericPrincipal;
import org.junit.Test;

public class O11nConfigurationRealmTest {

    private final O11nConfigurationRealm realm = new O11nConfigurationRealm();

    @Test
    public void encodedPairIsLetInWithDecodedNameAndAdminRole() {
        // Base64 of the URL-encoded "admin" and "s3cret!"
        GenericPrincipal principal = (GenericPrincipal) realm.authenticate("YWRtaW4=", "czNjcmV0JTIx");
        // The principal carries the decoded name, not the encoded form that was passed in.
        assertEquals("admin", principal.getName());
        assertTrue(principal.hasRole("admin"));
    }

    @Test
    public void plainPairIsLetIn() {
        // The realm also accepts credentials that are not encoded.
        assertEquals("admin", realm.authenticate("admin", "s3cret!").getName());
    }

    @Test
    public void wrongPasswordAndNullUserAreRefused() {
        assertNull(realm.authenticate("admin", "wrong"));
        // The cast selects the String overload of authenticate for the null argument, which must
        // return null rather than throw.
        assertNull(realm.authenticate((String) null, null));
    }
}
