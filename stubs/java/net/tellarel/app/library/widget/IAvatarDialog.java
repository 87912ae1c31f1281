/*
 * Stand-in for net.tellarel.app.library.widget.IAvatarDialog of the tellarel library, which no
 * registry serves. Written from its callers in this project, which use only its listener.
 */
package net.tellarel.app.library.widget;

/**
 * The avatar chooser's contract: a listener told the local path of the picture to save.
 */
public final class IAvatarDialog {

    private IAvatarDialog() {
    }

    public interface OnSaveListener {
        /**
         * @param localPath the path of the picked picture on the device
         */
        void onSave(String localPath);
    }
}
