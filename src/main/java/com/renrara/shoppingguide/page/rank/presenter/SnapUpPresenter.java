/*
 * One setup call that loads the rank categories into tabs.
 */
package com.renrara.shoppingguide.page.rank.presenter;

public interface SnapUpPresenter {

    void init();
}
