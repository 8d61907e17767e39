/*
 * Contract through which the flash-sale page asks for its rounds.
 */
package com.renrara.shoppingguide.page.index.ddq.presenter;

public interface DdqPresenter {

    void loadData();
}
