// Stand-in for Firebase installations' registrar: Firebase can't be had here, so no installation can be made.
package com.google.firebase.installations;

import unnamed.ComponentLookup;

public final class FirebaseInstallationsRegistrar {
    public static Object createInstallations(ComponentLookup lookup) {
        // Always throws; Firebase's registrar builds an installations instance.
        throw new UnsupportedOperationException("Firebase installations are not available");
    }
}
