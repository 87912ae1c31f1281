// Stand-in for com.baidaojuhe.library.baidaolibrary.impl.LoadPromptImpl (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.impl;

/**
 * A view that tells the user how a list load ended: success, or an error (no data, network...).
 */
public interface LoadPromptImpl {

    void setError(Throwable throwable, boolean isFirstPage);

    void setSuccess();
}
