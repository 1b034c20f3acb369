// Stand-in for the OneSignal push SDK (not the real library): the "nothing to do afterwards" continuation.
package com.onesignal;

public final class Continue {
    private static final Continue NONE = new Continue();

    private Continue() {
    }

    public static Continue none() {
        return NONE;
    }
}
