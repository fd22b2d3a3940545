package com.huxq17.floatball.libarary;

/**
 * Called when a float ball shown by PJYFloatballControl is tapped.
 */
public interface PJYFBListener {
    void goBackHome();
}
