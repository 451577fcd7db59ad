package com.braveria.accordance.ui;

/**
 * Base interface for views that are driven by a presenter.
 */
public interface BaseView<T extends BasePresenter> {

    /**
     * Wires the view to its presenter. T fixes which presenter type is accepted.
     */
    void SetPresenter(T presenter);

}
