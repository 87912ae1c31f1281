/*
 * Stand-in for me.box.retrofit.impl.RetrofitProgressImpl of the me.box retrofit wrapper, which no registry serves.
 * Written from its callers in this project.
 */
package me.box.retrofit.impl;

/**
 * The loading indicator a RetrofitContext hands out; HttpConfig shows it when a request starts.
 */
public interface RetrofitProgressImpl {

    void show();
}
