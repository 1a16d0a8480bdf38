/*
 * One-method callback that hands over a single value of type T.
 */
package com.cytalia.qoutations.listeners;

public interface GenCallback<T> {
    void onCallback(T t);
}
