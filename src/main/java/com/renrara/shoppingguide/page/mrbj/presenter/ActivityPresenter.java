/*
 * One setup call that loads the half-price rounds into the page.
 */
package com.renrara.shoppingguide.page.mrbj.presenter;

public interface ActivityPresenter {

    void init();
}
