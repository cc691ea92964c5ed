/*
 * Returns the current process name by delegating to SlaApplication.getProcessName().
 */
package com.bellatix.iaudio.utils;

import com.bellatix.iaudio.application.SlaApplication;

public final class ProcessNameHelper {
    public static String getProcessName() {
        return SlaApplication.getProcessName();
    }
}
