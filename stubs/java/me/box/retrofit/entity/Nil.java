/*
 * Stand-in for me.box.retrofit.entity.Nil of the me.box retrofit wrapper, which no registry serves.
 * Written from its callers in this project.
 */
package me.box.retrofit.entity;

/**
 * The value of a request whose answer carries no data: one Nil is emitted when it succeeds.
 */
public final class Nil {

    @Override
    public String toString() {
        return "Nil";
    }
}
