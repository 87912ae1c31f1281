// Stand-in for com.baidaojuhe.library.baidaolibrary.util.Base64Utils (the baidao base library), written from the app's callers.
package com.baidaojuhe.library.baidaolibrary.util;

/**
 * Base of the app's Base64 helpers (com.solrotro.baselibrary.util.Base64Utils adds the methods
 * the app uses).
 */
public class Base64Utils {
}
