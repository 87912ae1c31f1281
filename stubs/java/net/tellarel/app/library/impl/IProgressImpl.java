/*
 * Stand-in for net.tellarel.app.library.impl.IProgressImpl of the tellarel library, which no
 * registry serves. Written from its callers in this project.
 */
package net.tellarel.app.library.impl;

/**
 * A loading indicator that a screen hands out from showLoad(); callers show it.
 */
public interface IProgressImpl {

    void show();
}
