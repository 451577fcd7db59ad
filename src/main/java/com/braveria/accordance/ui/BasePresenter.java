package com.braveria.accordance.ui;

/**
 * Base interface for presenters.
 */
public interface BasePresenter {

    void Start();

    void Stop();

    /**
     * Hands r to the presenter to run. When it runs is up to the implementation.
     */
    void Post(Runnable r);

}
