package com.solrotro.baselibrary.entity;

/**
 * Request body for changing the status of one message (2 deletes it from the list).
 */
public class ModifyMessageStatusParams {

    public ModifyMessageStatusParams(String id, int status) {
        this.id = id;
        this.status = status;
    }

    /**
     * The message id.
     */
    private String id;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
