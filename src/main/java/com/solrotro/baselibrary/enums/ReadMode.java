/*
 * Three read modes naming where data comes from: cache and network together, cache only, or
 * network only.
 */
package com.solrotro.baselibrary.enums;

public enum ReadMode {
    SIMULTANEOUSLY,
    ONLY_CACHE,
    ONLY_NETWORK,
}
