// Stands in for the phone's telecom service (a shadow of TelecomManager): Robolectric's own one
// neither ends nor accepts the ringing call, nor records it; this one keeps what it was asked to do.
package com.bellatix.iaudio.host;

import android.telecom.TelecomManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

import java.util.ArrayList;
import java.util.List;

@Implements(TelecomManager.class)
public class Telecom extends ShadowTelecomManager {
    /** What was done with the ringing call, in order: "accept" or "end". */
    public static final List<String> done = new ArrayList<>();

    /**
     * Always true and ends nothing, even with no call ringing, unlike TelecomManager.
     */
    @Implementation
    @Override
    public boolean endCall() {
        done.add("end");
        return true;
    }

    @Implementation
    @Override
    protected void acceptRingingCall() {
        done.add("accept");
    }
}
