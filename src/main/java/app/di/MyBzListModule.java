package app.di;

import com.android.theme.xiu.app.minebzlist.MyBzListModel;

import mybzlist.MyBzListRepository;
import mybzlist.MyBzListView;

/**
 * Holds the MyBzListView. bindModel exposes MyBzListModel as MyBzListRepository.
 */
public class MyBzListModule {

    private MyBzListView view;

    public MyBzListModule(MyBzListView view) {
        this.view = view;
    }

    MyBzListRepository bindModel(MyBzListModel model) {
        return model;
    }

    MyBzListView getView() {
        return view;
    }
}
