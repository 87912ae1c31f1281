/*
 * Stand-in for net.tellarel.app.library.IFragment of the tellarel library, which no registry
 * serves. Written from its callers in this project.
 */
package net.tellarel.app.library;

/**
 * A page that IFragmentHelper shows in an activity's container. Implementations are support
 * fragments.
 */
public interface IFragment {

    /**
     * @return true when the page used the Back press itself, so the activity stays open
     */
    boolean onBackPressed();
}
