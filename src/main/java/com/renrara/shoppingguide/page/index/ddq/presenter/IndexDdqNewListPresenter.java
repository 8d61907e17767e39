/*
 * initList must be called before loadData, which uses the list it builds.
 */
package com.renrara.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqNewListPresenter {

    void setCurrentPosition(int position);

    void initList();

    void loadData(int loadType);
}
