/*
 * Contract for a widget editor: build its view, set defaults, accept two kinds of data change,
 * report its config.
 */
package com.android.theme.xiu.app.themewidget.widget.widgeteditview;

import android.view.View;

public interface EditViewInterface {


     public   View createView();


     public   void initDefaultView();


     public   void setDataChanged(String data);


    void setDataTwoChanged(String name);

    public String getConfigInfo();


}
